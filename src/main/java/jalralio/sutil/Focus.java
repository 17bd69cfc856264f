package jalralio.sutil;

import java.awt.Color;
import java.awt.event.FocusEvent;

import javax.swing.UIManager;

/**
 * The look every text field shares: a light yellow background while it has the focus.
 */
public class Focus {

    public static final Color COLOR_FOCO = new Color(255, 255, 204);

    public static void gainFocus(FocusEvent evt) {
        evt.getComponent().setBackground(COLOR_FOCO);
    }

    public static void looseFocus(FocusEvent evt) {
        evt.getComponent().setBackground(UIManager.getColor("TextField.background"));
    }
}
