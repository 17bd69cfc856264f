/*
 * Edits one bank account in a form dialog. nuevo hands editar a new CuentaBancaria, and editar
 * copies the account into the fields, reloads the bank list from the controller and shows the
 * dialog. The Guardar button runs guardar, which writes the fields back into that same account
 * object and merges it. The account is held in cuenta between the two steps, so editar must have
 * run before the button can act.
 */
package jalralio.seempresa;

import javax.persistence.EntityManagerFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTextField;

import jalralio.smodulos.controller.CuentaBancariaController;
import jalralio.smodulos.jpa.Banco;
import jalralio.smodulos.jpa.CuentaBancaria;
import jalralio.sutil.Dialogo;

/**
 * Dialog that adds a bank account (nuevo) or changes one (editar). Closing it stores nothing.
 */
public class DCuentaBancaria extends JDialog {

    /**
     * Each dialog owns its controller; the constructor gives it the factory before any read is
     * made.
     */
    private final CuentaBancariaController cuentaBancariaController = new CuentaBancariaController();
    /**
     * Set only by editar, and guardar writes into this very object, so a caller that passed an
     * account sees the typed values in it afterwards.
     */
    private CuentaBancaria cuenta;
    final JTextField tfCuenta = new JTextField(20);
    final JTextField tfSucursal = new JTextField(20);
    final JTextField tfClabe = new JTextField(20);
    final JComboBox<Banco> cbBanco = new JComboBox<>();
    final JButton bGuardar = new JButton("Guardar");

    public DCuentaBancaria(JFrame parent, boolean modal, EntityManagerFactory emf) {
        super(parent, modal);
        cuentaBancariaController.setEntityManagerFactory(emf);
        bGuardar.setIcon(new ImageIcon(getClass().getResource("/jalralio/seempresa/resources/save16.png")));
        bGuardar.addActionListener(evt -> guardar());
        Dialogo.formulario(this, "Cuenta Bancaria", bGuardar, "Cuenta:", tfCuenta, "Sucursal:", tfSucursal,
                "Clabe:", tfClabe, "Banco:", cbBanco);
    }

    /**
     * Opens the dialog empty for a new account.
     */
    public void nuevo() {
        editar(new CuentaBancaria());
    }

    /**
     * Opens the dialog on the account given; saving stores the changes into it.
     */
    public void editar(CuentaBancaria cuenta) {
        this.cuenta = cuenta;
        tfCuenta.setText(cuenta.getCuenta());
        tfSucursal.setText(cuenta.getSucursal());
        tfClabe.setText(cuenta.getClabe());
        // Cleared first so that each opening lists the banks once, not once more per opening.
        cbBanco.removeAllItems();
        for (Banco b : cuentaBancariaController.findBancos()) {
            cbBanco.addItem(b);
        }
        // Banco equality is by id, so the account's bank matches the entry read again here. With
        // no bank, the combo box keeps the first bank added selected, or nothing if there are no
        // banks.
        if (cuenta.getBanco() != null) {
            cbBanco.setSelectedItem(cuenta.getBanco());
        }
        setLocationRelativeTo(getParent());
        setVisible(true);
    }

    private void guardar() {
        // Every field is trimmed, and an empty field is stored as an empty string, not null.
        cuenta.setCuenta(tfCuenta.getText().trim());
        cuenta.setSucursal(tfSucursal.getText().trim());
        cuenta.setClabe(tfClabe.getText().trim());
        cuenta.setBanco((Banco) cbBanco.getSelectedItem());
        // merge inserts the account when it has no id yet, the id being generated, or updates the
        // row with its id.
        cuentaBancariaController.edit(cuenta);
        setVisible(false);
    }
}
