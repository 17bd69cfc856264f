/*
 * Static helpers that turn a JDialog into a simple form. formulario sets the title, the close
 * behaviour and the layout, then calls addEscapeListener so that Escape raises the same
 * WINDOW_CLOSING event as the window button. Labels and components come in as alternating pairs
 * and fill a two-column grid. Text fields among them get the shared focus colour from Focus.
 */
package jalralio.sutil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class Dialogo {

    /**
     * Escape closes the dialog as its window button does, through its default close operation.
     */
    public static void addEscapeListener(final JDialog dialog) {
        // WHEN_IN_FOCUSED_WINDOW makes Escape work while any child of the dialog has the focus,
        // not only when the root pane has it.
        dialog.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "cerrar");
        dialog.getRootPane().getActionMap().put("cerrar", new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // A closing event is dispatched rather than calling dispose, so the default close
                // operation and any window listeners decide what happens; after formulario that is
                // DISPOSE_ON_CLOSE.
                dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
            }
        });
    }

    /**
     * Lays the dialog out as a form: each label beside its component, the button below, the
     * shared focus look on the text fields; Escape and the window button close it.
     */
    public static void formulario(JDialog dialog, String titulo, JButton boton, Object... etiquetasYCampos) {
        dialog.setTitle(titulo);
        dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        dialog.setResizable(false);
        addEscapeListener(dialog);
        // Style 1 is Font.BOLD; the same bold font is applied to every label, component and the
        // button.
        Font fuente = new Font("Lucida Sans", 1, 12);
        // Zero rows lets the grid grow as needed in two columns, so four label and component pairs
        // give four rows.
        JPanel pCont = new JPanel(new GridLayout(0, 2, 6, 6));
        pCont.setBackground(Color.WHITE);
        pCont.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        // Arguments must alternate a String and a JComponent; an odd count makes i + 1 run past
        // the end (ArrayIndexOutOfBoundsException), and a wrong type throws ClassCastException.
        for (int i = 0; i < etiquetasYCampos.length; i += 2) {
            JLabel etiqueta = new JLabel((String) etiquetasYCampos[i]);
            etiqueta.setFont(fuente);
            JComponent campo = (JComponent) etiquetasYCampos[i + 1];
            campo.setFont(fuente);
            // Only text fields get the focus listener; other components keep their background.
            if (campo instanceof JTextField) {
                campo.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent evt) {
                        Focus.gainFocus(evt);
                    }

                    public void focusLost(FocusEvent evt) {
                        Focus.looseFocus(evt);
                    }
                });
            }
            pCont.add(etiqueta);
            pCont.add(campo);
        }
        boton.setFont(fuente);
        JPanel pBotones = new JPanel(new FlowLayout());
        pBotones.add(boton);
        dialog.add(pCont, BorderLayout.CENTER);
        dialog.add(pBotones, BorderLayout.SOUTH);
        // pack sizes the dialog to the grid and the button row, and because setResizable(false)
        // was called earlier, that size stays.
        dialog.pack();
    }
}
