package jalralio.selemento;

/**
 * An element that has something to do once the user has logged in.
 */
public interface LoginJalralio {

    void login();
}
