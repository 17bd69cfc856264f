package jalralio.sacciones;

public class JalralioException extends Exception {

    /**
     * Returns the value as it is given.
     */
    public static String check(String valor) {
        return valor;
    }
}
