package jalralio.system;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.Timer;
import javax.swing.UIManager;

/**
 * Small notices that show beside a component for a few seconds and go away by themselves.
 */
public class NotificationSystem {

    public static final Icon INFO_ICO = UIManager.getIcon("OptionPane.informationIcon");
    private static final int DURACION = 4000;

    /**
     * Shows the message, with the title in bold before it, just above the component; a component
     * that is not on the screen shows nothing.
     */
    public static void show(Component comp, String mensaje, String titulo, Icon icono) {
        if (!comp.isShowing()) {
            return;
        }
        JLabel aviso = new JLabel("<html><b>" + titulo + "</b> " + mensaje + "</html>", icono, JLabel.LEFT);
        aviso.setFont(new Font("Lucida Sans", 1, 12));
        aviso.setOpaque(true);
        aviso.setBackground(new Color(255, 255, 225));
        aviso.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createLineBorder(new Color(153, 153, 153)),
                BorderFactory.createEmptyBorder(4, 6, 4, 6)));
        Point p = comp.getLocationOnScreen();
        final Popup popup = PopupFactory.getSharedInstance().getPopup(comp, aviso,
                p.x, p.y - aviso.getPreferredSize().height - 2);
        popup.show();
        Timer timer = new Timer(DURACION, e -> popup.hide());
        timer.setRepeats(false);
        timer.start();
    }
}
