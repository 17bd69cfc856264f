package jalralio.sutil;

import java.awt.event.KeyEvent;

import javax.swing.JTextField;

/**
 * Keeps typed text within the field's column count, which is the length of its data column.
 */
public class Limite {

    /**
     * Drops a typed character that would make the text longer than the columns; control keys and
     * a character that replaces a selection pass.
     */
    public static void limitar(KeyEvent evt) {
        JTextField tf = (JTextField) evt.getComponent();
        int seleccion = tf.getSelectionEnd() - tf.getSelectionStart();
        if (!Character.isISOControl(evt.getKeyChar())
                && tf.getColumns() > 0 && tf.getText().length() - seleccion >= tf.getColumns()) {
            evt.consume();
        }
    }
}
