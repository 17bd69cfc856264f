package jalralio.selemento;

import javax.swing.JComponent;

/**
 * An element of the main program's status bar.
 */
public interface ElementoEstado {

    JComponent getComponent();

    int getPosicion();

    int getTipo();

    void setMensaje(String mensaje);
}
