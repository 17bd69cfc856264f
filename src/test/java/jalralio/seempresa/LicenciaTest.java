/*
 * Tests the license flow through the shared JalralioWS singleton: the status link, activation,
 * deactivation and stopping the framework. The tests switch the singleton on or off on the event
 * thread and read the Gemisi table through a GemisiController. @After puts both back to an
 * inactive license and an empty table. In this setup every server call is refused with RECHAZO, so
 * the tests check that each dialog validates its fields first and leaves the state unchanged after
 * a refusal.
 */
package jalralio.seempresa;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jdesktop.swingx.JXHyperlink;
import org.junit.After;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.launch.Framework;

import jalralio.host.Lanzador;
import jalralio.sacciones.ActionService;
import jalralio.seempresa.lic.DDesWS;
import jalralio.seempresa.lic.DLicWS;
import jalralio.selemento.ElementoEstado;
import jalralio.smodulos.controller.GemisiController;
import jalralio.smodulos.jpa.Gemisi;
import jalralio.ssicarws.JalralioWS;

public class LicenciaTest extends Ui {

    /**
     * The message shown whenever a request does reach the license server; both activation and
     * deactivation expect it.
     */
    private static final String RECHAZO = "El servidor de licencias no está disponible en esta instalación";

    /**
     * The singleton and the in-memory database outlive each test, so without this reset an
     * activation from one test would leak into the next.
     */
    @After
    public void licenciaInactiva() throws Exception {
        edt(() -> {
            JalralioWS.jalralioWS.setActive(false);
            JalralioWS.jalralioWS.setUsuario(null);
        });
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        em.createQuery("DELETE FROM Gemisi g").executeUpdate();
        em.getTransaction().commit();
        em.close();
    }

    @Test
    public void elEnlaceDeEstadoSigueALaLicencia() throws Exception {
        ElementoEstado ee = bc.getService(bc.getServiceReference(ElementoEstado.class));
        JXHyperlink link = (JXHyperlink) ee.getComponent();
        // The status element's component is the same link that sits in the frame's bottom status
        // panel, which is child 2 of the content pane.
        assertSame(link, buscar(frame.getContentPane().getComponent(2), JXHyperlink.class));
        assertEquals("Activar", link.getText());
        assertTrue(link.getToolTipText().contains("Activa tu licencia"));

        // The link has no refresh call: its text and tooltip follow the singleton's user and
        // active flag by the time the event-thread call returns.
        edt(() -> {
            JalralioWS.jalralioWS.setUsuario("ana");
            JalralioWS.jalralioWS.setActive(true);
        });
        assertEquals("ana", link.getText());
        assertTrue(link.getToolTipText().contains("Accede a tu cuenta"));
    }

    @Test
    public void elEnlaceInactivoAbreLaActivacionYMuestraAvisos() throws Exception {
        ElementoEstado ee = bc.getService(bc.getServiceReference(ElementoEstado.class));
        // Queued with luego because the activation dialog is modal and would block the test
        // thread.
        luego(() -> ((JXHyperlink) ee.getComponent()).doClick());
        DLicWS d = ventana(DLicWS.class);
        edt(() -> d.setVisible(false));

        // setMensaje shows its text in some window, so the wait below searches the labels of every
        // showing window.
        edt(() -> ee.setMensaje("Respaldo terminado"));
        esperar(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w.isShowing() && conTexto(w, "Respaldo terminado")));
    }

    @Test
    public void laActivacionPideLosDatosYElServidorLaRechaza() throws Exception {
        luego(panel::licencia);
        DLicWS d = ventana(DLicWS.class);
        JButton bActivar = campo(d, "bActivar");
        luego(bActivar::doClick);
        // With both fields empty, the dialog refuses before contacting the server.
        assertEquals("Debes completar el usuario y la clave de activación", responder());

        JTextField tfUsuario = campo(d, "tfUsuario");
        JTextField tfClave = campo(d, "tfClave");
        edt(() -> {
            tfUsuario.setText("ana");
            tfClave.setText("ABC-123");
        });
        luego(bActivar::doClick);
        assertEquals(RECHAZO, responder());
        // A refused activation leaves the license inactive and stores no Gemisi row.
        assertFalse(JalralioWS.jalralioWS.isActive());
        assertEquals(0, gemisi().findAll().size());
        edt(() -> d.setVisible(false));

        edt(() -> JalralioWS.jalralioWS.setActive(true));
        luego(panel::licencia);
        // Once the license is active, the licencia action shows a message instead of the dialog.
        assertEquals("La licencia ya está activada", responder());
    }

    @Test
    public void laDesactivacionPideSuFilaYSuCodigoYElServidorLaRechaza() throws Exception {
        edt(() -> JalralioWS.jalralioWS.setActive(true));
        luego(panel::desactivar);
        DDesWS d = ventana(DDesWS.class);
        JButton bSol = campo(d, "bSol");
        JButton bSig = campo(d, "bSig");
        luego(bSol::doClick);
        // With no Gemisi row, a deactivation code cannot be requested.
        assertEquals("No es posible solicitar un código de desactivación", responder());

        Gemisi gem = new Gemisi();
        // A row keyed by the installation's uuid is what lets the request go on to the server.
        gem.setDiu(JalralioWS.uuid);
        gem.setAktif("261216");
        gemisi().editar(gem);
        luego(bSol::doClick);
        assertEquals(RECHAZO, responder());

        luego(bSig::doClick);
        assertEquals("Debes completar el código de desactivación", responder());
        JTextField tfCodDes = campo(d, "tfCodDes");
        edt(() -> tfCodDes.setText("AB12CD34"));
        luego(bSig::doClick);
        assertEquals(RECHAZO, responder());
        // A refused deactivation keeps the row's aktif value and the active flag.
        assertEquals("261216", gemisi().findAll().get(0).getAktif());
        assertTrue(JalralioWS.jalralioWS.isActive());
        edt(() -> d.setVisible(false));
    }

    @Test
    public void cerrarElMarcoLoDetiene() throws Exception {
        // Lanzador.iniciar hands the new framework's context to ActionService, so closeFramework
        // stops this second framework and not the shared one.
        Framework otro = Lanzador.iniciar(emf);
        try {
            ActionService.closeFramework();
            otro.waitForStop(10000);
            // A stopped framework returns to RESOLVED; waitForStop gives it up to 10 seconds.
            assertEquals(Bundle.RESOLVED, otro.getState());
        } finally {
            // Points ActionService back at the shared framework so later tests act on it.
            ActionService.setBundleContext(bc);
        }
    }

    /**
     * Makes a new controller bound to the shared factory on every call, so each read goes to the
     * database.
     */
    private static GemisiController gemisi() {
        GemisiController c = new GemisiController();
        c.setEntityManagerFactory(emf);
        return c;
    }

    /**
     * Walks the tree depth-first and matches any JLabel whose text contains the wanted text, at
     * any depth.
     */
    private static boolean conTexto(Component c, String texto) {
        if (c instanceof JLabel && ((JLabel) c).getText().contains(texto)) {
            return true;
        }
        return c instanceof Container && Arrays.stream(((Container) c).getComponents()).anyMatch(h -> conTexto(h, texto));
    }
}
