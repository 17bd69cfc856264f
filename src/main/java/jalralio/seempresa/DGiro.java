/*
 * Sets the business line of the company row with id 1. abrir reads the row and shows its giro in
 * the combo box. guardar reads the row again, writes the chosen giro and the free text, and merges
 * the row. The text field is enabled only while OTRO is selected, kept so by the combo listener
 * and again by abrir.
 */
package jalralio.seempresa;

import java.awt.Frame;

import javax.persistence.EntityManagerFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import jalralio.smodulos.controller.EmpresaController;
import jalralio.smodulos.jpa.Empresa;
import jalralio.sutil.Dialogo;

/**
 * Dialog that picks the business line (giro) of company 1. Picking 'OTRO' stores the typed text as
 * otroGiro. Closing the dialog stores nothing.
 */
public class DGiro extends JDialog {

    static final String OTRO = "OTRO";
    private static final String[] GIROS = {"ABARROTES", "FARMACIA", "FERRETERÍA", "PAPELERÍA",
        "REFACCIONARIA", "RESTAURANTE", "ROPA Y CALZADO", OTRO};

    private final EmpresaController empresaController = new EmpresaController();
    final JComboBox<String> cbGiro = new JComboBox<>(GIROS);
    final JTextField tfOtro = new JTextField(30);
    final JButton bGuardar = new JButton("Guardar");

    public DGiro(Frame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        empresaController.setEntityManagerFactory(emf);
        // Runs on each selection change, including the setSelectedItem in abrir.
        cbGiro.addActionListener(evt -> tfOtro.setEnabled(OTRO.equals(cbGiro.getSelectedItem())));
        bGuardar.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/save16.png")));
        bGuardar.addActionListener(evt -> guardar());
        Dialogo.formulario(this, "Giro Comercial", bGuardar, "Giro Comercial:", cbGiro, "Otro Giro:", tfOtro);
    }

    /**
     * Shows the giro stored on company 1 and blocks, the dialog being modal, until it is closed.
     */
    public void abrir() {
        Empresa e = empresaController.find(1);
        // A null or empty giro shows the first entry, ABARROTES.
        cbGiro.setSelectedItem(e.getGiro() == null || e.getGiro().equals("") ? GIROS[0] : e.getGiro());
        tfOtro.setText(e.getOtroGiro());
        // Set directly from the selection as shown, so the field's state is right whatever the
        // listener did.
        tfOtro.setEnabled(OTRO.equals(cbGiro.getSelectedItem()));
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    private void guardar() {
        // Read again instead of kept from abrir, so the other columns are stored as they are in
        // the database now.
        Empresa e = empresaController.find(1);
        e.setGiro((String) cbGiro.getSelectedItem());
        // Any giro but OTRO clears otroGiro to an empty string. For example, FARMACIA with
        // "VIVERO" typed stores giro FARMACIA and otroGiro "".
        e.setOtroGiro(OTRO.equals(e.getGiro()) ? tfOtro.getText().trim() : "");
        empresaController.edit(e);
        setVisible(false);
    }
}
