package jalralio.smodulos.comp;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jalralio.smodulos.jpa.Imagen;

/**
 * Shows an image scaled to fit, with a bar of labels under it that its owner listens to: edit,
 * delete and zoom, and a selection box. The labels sit in the bar, so their
 * getParent().getParent() is this panel.
 */
public class JPImg extends JPanel {

    public final JLabel lEdi = etiqueta("Editar");
    public final JLabel lDel = etiqueta("Quitar");
    public final JLabel lZoo = etiqueta("Ver");
    public final JCheckBox chbSel = new JCheckBox();
    private Imagen imagen;
    private BufferedImage vista;

    public JPImg() {
        super(new BorderLayout());
        setBackground(Color.WHITE);
        setBorder(BorderFactory.createLineBorder(new Color(204, 204, 204)));
        JPanel barra = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 0));
        barra.setOpaque(false);
        chbSel.setOpaque(false);
        barra.add(chbSel);
        barra.add(lEdi);
        barra.add(lDel);
        barra.add(lZoo);
        add(barra, BorderLayout.SOUTH);
    }

    private static JLabel etiqueta(String texto) {
        JLabel l = new JLabel(texto);
        l.setFont(new Font("Lucida Sans", 1, 10));
        l.setForeground(new Color(0, 0, 102));
        l.setCursor(new Cursor(Cursor.HAND_CURSOR));
        return l;
    }

    public Imagen getImagen() {
        return imagen;
    }

    /**
     * Shows the image's bytes. An image without bytes is no image: the panel is left empty and
     * getImagen returns null, as after setImagen(null).
     */
    public void setImagen(Imagen imagen) {
        this.imagen = imagen != null && imagen.getImagen() != null ? imagen : null;
        vista = null;
        if (this.imagen != null) {
            try {
                vista = ImageIO.read(new ByteArrayInputStream(imagen.getImagen()));
            } catch (IOException ex) {
                Logger.getLogger(JPImg.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
        repaint();
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (vista != null) {
            int alto = getHeight() - getComponent(0).getHeight();
            double escala = Math.min(1, Math.min((double) getWidth() / vista.getWidth(), (double) alto / vista.getHeight()));
            int w = (int) (vista.getWidth() * escala);
            int h = (int) (vista.getHeight() * escala);
            g.drawImage(vista, (getWidth() - w) / 2, (alto - h) / 2, w, h, null);
        }
    }
}
