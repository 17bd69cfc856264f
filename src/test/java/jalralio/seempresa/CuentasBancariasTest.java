/*
 * UI tests for the bank account list and the dialog that edits one account. Each test starts from
 * exactly two accounts stored directly through JPA, 1111 with bank 1 and 2222 with bank 4, and
 * from a list opened with an empty search. Table reads go through the event thread. The tests
 * cover the listed columns with bank names, searching with Enter, the search field and controller
 * following each other, adding, editing by button and by double click, deleting after
 * confirmation, and the warning when no row is selected.
 */
package jalralio.seempresa;

import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jalralio.smodulos.controller.CuentaBancariaController;
import jalralio.smodulos.jpa.Banco;
import jalralio.smodulos.jpa.CuentaBancaria;

public class CuentasBancariasTest extends Ui {

    private DListaCuentasBancarias d;
    private JTable tabla;

    @Before
    public void dosCuentas() throws Exception {
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        // The JPQL bulk delete removes accounts left by earlier tests, so the list holds exactly
        // the two stored below.
        em.createQuery("DELETE FROM CuentaBancaria c").executeUpdate();
        // Banks 1 and 4 are expected to show as Banamex and HSBC in the list.
        em.persist(cuenta("1111", "Centro", "002180011110001", em.find(Banco.class, 1)));
        em.persist(cuenta("2222", "Norte", "021180022220002", em.find(Banco.class, 4)));
        em.getTransaction().commit();
        em.close();
        d = abrir();
        // The dialog keeps its search and its list between openings: start from an empty search.
        edt(() -> d.getCuentaBancariaController().setBusqueda(""));
        // Closed and opened again so that the list loads with the cleared search.
        edt(() -> d.setVisible(false));
        d = abrir();
        tabla = campo(d, "tCuentasBanco");
    }

    @After
    public void cerrar() throws Exception {
        edt(() -> d.setVisible(false));
    }

    @Test
    public void laListaMuestraCadaCuentaConSuBanco() throws Exception {
        assertEquals(2, filas());
        assertArrayEquals(new Object[]{"1111", "Centro", "002180011110001", "Banamex"}, fila(0));
        // Row 1, column 3 is the bank of account 2222.
        assertEquals("HSBC", valor(1, 3));
    }

    @Test
    public void buscarConEnterFiltraYElCampoSigueAlControlador() throws Exception {
        JTextField tfBuscar = campo(d, "tfBuscar");
        CuentaBancariaController c = d.getCuentaBancariaController();
        edt(() -> tfBuscar.setText("norte"));
        // Typing reaches the controller at once, but the table filters only on the action event
        // that Enter raises; "norte" matches the branch "Norte" despite the case.
        assertEquals("norte", c.getBusqueda());
        edt(() -> tfBuscar.postActionEvent());
        assertEquals(1, filas());
        assertEquals("2222", valor(0, 0));

        edt(() -> c.setBusqueda("x"));
        // The binding also works the other way: a value set in the controller shows in the field.
        assertEquals("x", tfBuscar.getText());
        edt(() -> {
            tfBuscar.setText("");
            tfBuscar.postActionEvent();
        });
        // An empty search brings both accounts back.
        assertEquals(2, filas());
    }

    @Test
    public void agregarGuardaUnaCuentaNueva() throws Exception {
        luego(() -> boton("bAgregar").doClick());
        DCuentaBancaria dc = ventana(DCuentaBancaria.class);
        assertEquals("", dc.tfCuenta.getText());
        edt(() -> {
            dc.tfCuenta.setText("3333");
            dc.tfSucursal.setText("Sur");
            dc.tfClabe.setText("072180033330003");
            dc.cbBanco.setSelectedIndex(2);
        });
        // Read before saving, so the expected bank name comes from the item at combo index 2.
        Banco banco = (Banco) dc.cbBanco.getSelectedItem();
        luego(dc.bGuardar::doClick);
        // The new account is expected as the third row, after the two stored in setup.
        esperar(() -> filas() == 3);
        assertArrayEquals(new Object[]{"3333", "Sur", "072180033330003", banco.getNombre()}, fila(2));
    }

    @Test
    public void editarConElBotonOConDobleClicCambiaLaCuenta() throws Exception {
        edt(() -> tabla.setRowSelectionInterval(0, 0));
        luego(() -> boton("bEditar").doClick());
        DCuentaBancaria dc = ventana(DCuentaBancaria.class);
        assertEquals("1111", dc.tfCuenta.getText());
        assertEquals("Banamex", ((Banco) dc.cbBanco.getSelectedItem()).getNombre());
        edt(() -> dc.tfSucursal.setText("Poniente"));
        luego(dc.bGuardar::doClick);
        esperar(() -> "Poniente".equals(valor(0, 1)));

        edt(() -> tabla.setRowSelectionInterval(1, 1));
        // A MOUSE_CLICKED event with a click count of 2 at (5, 25) stands for a double click; row
        // 1 is selected first.
        luego(() -> tabla.dispatchEvent(new MouseEvent(tabla, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 25, 2, false)));
        // The wait is on the dialog object from the first edit, so the test expects that dialog to
        // be reused and reloaded with account 2222.
        esperar(() -> dc.isShowing() && "2222".equals(dc.tfCuenta.getText()));
        edt(() -> dc.tfClabe.setText("999"));
        luego(dc.bGuardar::doClick);
        esperar(() -> "999".equals(valor(1, 2)));
    }

    @Test
    public void eliminarPreguntaYSoloQuitaConSi() throws Exception {
        edt(() -> tabla.setRowSelectionInterval(0, 0));
        luego(() -> boton("bEliminar").doClick());
        // Answering no leaves both rows; the confirmation is HTML with the account number in bold.
        assertTrue(responder(JOptionPane.NO_OPTION).contains("Desea eliminar la cuenta<br><b>1111"));
        assertEquals(2, filas());
        luego(() -> boton("bEliminar").doClick());
        responder(JOptionPane.YES_OPTION);
        assertEquals(1, filas());
        assertEquals("2222", valor(0, 0));
    }

    @Test
    public void editarOEliminarSinSeleccionLoAvisan() throws Exception {
        edt(() -> tabla.clearSelection());
        luego(() -> boton("bEditar").doClick());
        assertEquals("Debe seleccionar una cuenta", responder());
        luego(() -> boton("bEliminar").doClick());
        assertEquals("Debe seleccionar una cuenta", responder());
    }

    private static DListaCuentasBancarias abrir() throws Exception {
        luego(panel::cuentasBanco);
        return ventana(DListaCuentasBancarias.class);
    }

    private static CuentaBancaria cuenta(String numero, String sucursal, String clabe, Banco banco) {
        CuentaBancaria c = new CuentaBancaria();
        c.setCuenta(numero);
        c.setSucursal(sucursal);
        c.setClabe(clabe);
        c.setBanco(banco);
        return c;
    }

    private Object[] fila(int r) throws Exception {
        return new Object[]{valor(r, 0), valor(r, 1), valor(r, 2), valor(r, 3)};
    }

    /**
     * Read on the event thread, which changes the table.
     */
    private Object valor(int r, int c) throws Exception {
        // A row past the end gives null instead of throwing, so esperar conditions can poll while
        // the row count changes.
        return edt(() -> r < tabla.getRowCount() ? tabla.getValueAt(r, c) : null);
    }

    private int filas() throws Exception {
        return edt(() -> tabla.getRowCount());
    }

    private JButton boton(String nombre) {
        try {
            return campo(d, nombre);
        } catch (ReflectiveOperationException ex) {
            // The reflective failure becomes unchecked, so boton can be called inside the lambdas
            // above without handling it.
            throw new IllegalStateException(ex);
        }
    }
}
