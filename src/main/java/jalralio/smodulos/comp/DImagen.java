/*
 * Shows image bytes in a scrolling dialog sized to the image. The dialog is disposed on close, and
 * it takes Dialogo's escape listener.
 */
package jalralio.smodulos.comp;

import java.awt.Frame;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

import jalralio.sutil.Dialogo;

/**
 * Shows an image at its own size.
 */
public class DImagen extends JDialog {

    private final JLabel lImagen = new JLabel();

    public DImagen(Frame parent, boolean modal) {
        super(parent, modal);
        setTitle("Imagen");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        Dialogo.addEscapeListener(this);
        lImagen.setHorizontalAlignment(JLabel.CENTER);
        add(new JScrollPane(lImagen));
    }

    public void abrir(byte[] imagen) {
        lImagen.setIcon(new ImageIcon(imagen));
        // pack runs after the icon is set, so the dialog takes the image's size.
        pack();
        setLocationRelativeTo(getParent());
        setVisible(true);
    }
}
