/*
 * Activates the licence from a user and an activation key. activar checks both fields, then sends
 * them to the web service with the machine id JalralioWS.uuid and the claveApi of company 1. On
 * success it stores a Gemisi row for this machine and marks the service object active with the
 * user. A failed call shows either the service's message or a connection message, and the dialog
 * stays open with the text still typed. abrir empties both fields before showing the dialog.
 */
package jalralio.seempresa.lic;

import java.awt.Frame;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import jalralio.sacciones.JalralioException;
import jalralio.smodulos.controller.EmpresaController;
import jalralio.smodulos.controller.GemisiController;
import jalralio.smodulos.jpa.Empresa;
import jalralio.smodulos.jpa.Gemisi;
import jalralio.ssicarws.JalralioExceptionWS;
import jalralio.ssicarws.JalralioWS;
import jalralio.sutil.Dialogo;

/**
 * Dialog that sends the licence activation of this machine (JalralioWS.uuid) to the web service.
 */
public final class DLicWS extends JDialog {

    /**
     * Read only for the claveApi of company 1.
     */
    private final EmpresaController empresaController = new EmpresaController();
    /**
     * Writes the Gemisi row once the service has accepted the activation.
     */
    private final GemisiController gemisiController = new GemisiController();
    final JTextField tfUsuario = new JTextField(20);
    final JTextField tfClave = new JTextField(20);
    final JButton bActivar = new JButton("Activar");

    public DLicWS(Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        empresaController.setEntityManagerFactory(emf);
        gemisiController.setEntityManagerFactory(emf);
        // Enter in a field does what the button does.
        tfUsuario.addActionListener(evt -> activar());
        tfClave.addActionListener(evt -> activar());
        bActivar.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/license20.png")));
        bActivar.addActionListener(evt -> activar());
        Dialogo.formulario(this, "Activación", bActivar, "Usuario:", tfUsuario, "Clave de Activación:", tfClave);
    }

    /**
     * Both fields are emptied on each opening, so text from an earlier attempt is not sent again.
     */
    public void abrir() {
        tfUsuario.setText("");
        tfClave.setText("");
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    /**
     * An empty field is told to the user and nothing is sent. Only once the service accepts the
     * activation is the Gemisi row of this machine stored and the licence made active.
     */
    void activar() {
        String usuario = tfUsuario.getText().trim();
        String clave = tfClave.getText().trim();
        // Checked after trimming, so a field of only spaces counts as empty.
        if (usuario.equals("") || clave.equals("")) {
            JOptionPane.showMessageDialog(this, "Debes completar el usuario y la clave de activación", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        Empresa e = empresaController.find(1);
        try {
            // The service's reply is kept as epyt on the row. If the call throws, nothing after it
            // runs: no row is stored and the active flag is left as it was.
            String epyt = JalralioWS.jalralioWS.activarLicencia(JalralioWS.uuid, usuario, clave, JalralioException.check(e.getClaveApi()));
            Gemisi gem = new Gemisi();
            gem.setDiu(JalralioWS.uuid);
            // Six digits, two each for year, month and day of the day the licence is activated.
            gem.setAktif(new SimpleDateFormat("yyMMdd").format(new Date()));
            gem.setEpyt(epyt);
            // merge updates the row with this diu, or inserts one when there is none.
            gemisiController.editar(gem);
            // The user and active flag are set only after the row has been stored.
            JalralioWS.jalralioWS.setUsuario(usuario);
            JalralioWS.jalralioWS.setActive(true);
            JOptionPane.showMessageDialog(this, "La licencia ha sido activada", "Mensaje", JOptionPane.INFORMATION_MESSAGE);
            setVisible(false);
        } catch (RemoteException ex) {
            Logger.getLogger(DLicWS.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, "Verifica tu conexión a Internet", "Mensaje", JOptionPane.ERROR_MESSAGE);
        } catch (JalralioExceptionWS ex) {
            Logger.getLogger(DLicWS.class.getName()).log(Level.SEVERE, null, ex);
            JOptionPane.showMessageDialog(this, ex.getMensajeError(), "Mensaje", JOptionPane.ERROR_MESSAGE);
        }
    }
}
