/*
 * A SwingWorker base whose four-argument execute replaces the window's glass pane with a painted
 * cover that shows a centred message, then starts the work. done puts the previous glass pane
 * back, hidden. The root pane and the previous glass pane are kept in fields between these two
 * calls, so each instance serves one run. A failure in doInBackground comes out in done through
 * get and is logged.
 */
package jalralio.sutil.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * A worker that covers the window of a component with a colour and a message while
 * doInBackground runs, and uncovers it when the work is done.
 */
public abstract class GlassPaneWorker extends SwingWorker<Object, Object> {

    private JRootPane rootPane;
    private Component glassPaneAnterior;

    public void execute(final Color color, Component comp, String mensaje, Icon icono) {
        // A null component, or one not yet inside a window, gives no root pane; the work then runs
        // without a cover.
        rootPane = comp == null ? null : SwingUtilities.getRootPane(comp);
        if (rootPane != null) {
            JPanel cubierta = new JPanel(new GridBagLayout()) {

                @Override
                protected void paintComponent(Graphics g) {
                    g.setColor(color);
                    g.fillRect(0, 0, getWidth(), getHeight());
                }
            };
            // Left non-opaque so Swing also paints what lies behind it; paintComponent fills the
            // area with the given colour, so a colour with alpha lets the form show through.
            cubierta.setOpaque(false);
            // Catches the clicks, so the covered form can't be used meanwhile.
            cubierta.addMouseListener(new MouseAdapter() {
            });
            JLabel lMensaje = new JLabel(mensaje, icono, JLabel.CENTER);
            lMensaje.setFont(new Font("Lucida Sans", 1, 16));
            cubierta.add(lMensaje);
            // Kept so that done can restore it; done then hides it again.
            glassPaneAnterior = rootPane.getGlassPane();
            rootPane.setGlassPane(cubierta);
            cubierta.setVisible(true);
        }
        // Started only after the cover is visible, so the cover is in place before doInBackground
        // begins.
        execute();
    }

    @Override
    protected void done() {
        if (rootPane != null) {
            rootPane.setGlassPane(glassPaneAnterior);
            glassPaneAnterior.setVisible(false);
            rootPane.repaint();
        }
        // get rethrows a failure of doInBackground wrapped in an ExecutionException; it is only
        // logged here, so nothing reaches the caller.
        try {
            get();
        } catch (Exception ex) {
            Logger.getLogger(GlassPaneWorker.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
