/*
 * Tests the dialog that sets the company's line of business (giro). Each test starts from a stored
 * giro of FARMACIA and no API key, then drives the dialog from the test thread. Calls that open
 * the modal dialog are queued with luego, and the test then waits for the window and checks both
 * the text field tfGiro on the panel and the stored Empresa row.
 */
package jalralio.seempresa;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

import jalralio.smodulos.jpa.Empresa;

public class GiroTest extends Ui {

    private JTextField tfGiro;

    /**
     * Runs before each test so none of them depends on the giro an earlier test saved, and takes
     * the panel's private tfGiro field by reflection.
     */
    @Before
    public void giroFarmacia() throws Exception {
        giroYClave("FARMACIA", "");
        tfGiro = campo(panel, "tfGiro");
    }

    @Test
    public void elegirUnGiroLoGuardaYElCampoLoMuestra() throws Exception {
        luego(panel::giro);
        DGiro d = ventana(DGiro.class);
        // The combo opens preselected with the stored giro.
        assertEquals("FARMACIA", d.cbGiro.getSelectedItem());
        edt(() -> d.cbGiro.setSelectedItem("FERRETERÍA"));
        luego(d.bGuardar::doClick);
        esperar(() -> "FERRETERÍA".equals(tfGiro.getText()));
        assertEquals("FERRETERÍA", empresa().getGiro());

        // The second opening goes through the panel's own button and reuses the same DGiro
        // instance, which is why the test waits on d rather than looking it up again.
        JButton bGiro = campo(panel, "bGiro");
        luego(bGiro::doClick);
        esperar(() -> d.isShowing());
        // The free-text field stays disabled until OTRO is chosen.
        assertFalse(d.tfOtro.isEnabled());
        edt(() -> {
            d.cbGiro.setSelectedItem(DGiro.OTRO);
            d.tfOtro.setText("Venta de bicicletas");
        });
        luego(d.bGuardar::doClick);
        esperar(() -> "Venta de bicicletas".equals(tfGiro.getText()));
        // With OTRO, the stored giro is the OTRO marker and the text goes to otroGiro, while
        // tfGiro shows the text itself.
        assertEquals(DGiro.OTRO, empresa().getGiro());
        assertEquals("Venta de bicicletas", empresa().getOtroGiro());
    }

    @Test
    public void cerrarElDialogoNoGuardaNada() throws Exception {
        luego(panel::giro);
        DGiro d = ventana(DGiro.class);
        edt(() -> {
            d.cbGiro.setSelectedItem("PAPELERÍA");
            // Escape on the combo must close the dialog without saving the selection.
            d.cbGiro.dispatchEvent(new KeyEvent(d.cbGiro, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
        });
        esperar(() -> !d.isShowing());
        luego(panel::giro);
        esperar(() -> d.isShowing());
        edt(() -> {
            d.cbGiro.setSelectedItem("PAPELERÍA");
            d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
        });
        esperar(() -> !d.isShowing());
        // Drains the event queue so that any save the closing might trigger has run before the
        // asserts.
        edt(() -> {
        });
        assertEquals("FARMACIA", empresa().getGiro());
        assertEquals("FARMACIA", tfGiro.getText());
    }

    @Test
    public void alEntrarSePideElGiroSoloSiHayClaveApiYNoHayGiro() throws Exception {
        giroYClave("", "");
        luego(panel::login);
        giroYClave("FARMACIA", "clave-1");
        luego(panel::login);
        // Lets both queued logins finish before checking that neither showed the dialog: a blank
        // giro without an API key, and a giro with a key.
        edt(() -> {
        });
        assertFalse(java.util.Arrays.stream(java.awt.Window.getWindows()).anyMatch(w -> w instanceof DGiro && w.isShowing()));

        giroYClave("", "clave-1");
        luego(panel::login);
        DGiro d = ventana(DGiro.class);
        edt(() -> d.setVisible(false));

        // A null giro counts as missing, just like an empty one.
        giroYClave(null, "clave-1");
        luego(panel::login);
        esperar(d::isShowing);
        edt(() -> d.setVisible(false));
    }

    /**
     * Always blanks otroGiro, stores the row, then reloads the panel on the event thread so the
     * panel matches what the next step reads.
     */
    private static void giroYClave(String giro, String claveApi) throws Exception {
        Empresa e = empresa();
        e.setGiro(giro);
        e.setOtroGiro("");
        e.setClaveApi(claveApi);
        guardarEmpresa(e);
        edt(panel::recargar);
    }
}
