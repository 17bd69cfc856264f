/*
 * Tests the module as the host shows it. Checks the fields and labels the panel fills from the
 * stored company, the toolbar actions and the status link. Also checks that each action opens its
 * dialog or shows its validation message. The last test opens a file database twice to show that
 * the first open creates and seeds it and the second keeps the edits. acciones and boton read the
 * toolbar, whose buttons the host adds in sorted action-name order.
 */
package jalralio.seempresa;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.jdesktop.swingx.JXHyperlink;
import org.junit.Test;

import jalralio.seempresa.ban.DBanners;
import jalralio.seempresa.lic.DLicWS;
import jalralio.smodulos.jpa.Empresa;

public class ModuloTest extends Ui {

    @Test
    public void elHostMuestraLaEmpresaSusAccionesYLaLicencia() throws Exception {
        Empresa e = empresa();
        e.setNombre("Abarrotes Lupita");
        guardarEmpresa(e);
        // onSelected loads the stored company into the panel's fields.
        edt(() -> panel.onSelected());

        assertEquals("Abarrotes Lupita", ((JTextField) campo(panel, "tfNom")).getText());
        assertEquals("R.F.C.:", ((JLabel) campo(panel, "lRFC")).getText());
        assertEquals("C.U.R.P.:", ((JLabel) campo(panel, "lCurp")).getText());
        // The order is alphabetical because the host sorts the action names before adding them to
        // the toolbar.
        assertEquals(List.of("banners", "cuentasBanco", "desactivar", "giro", "guardar", "licencia", "recargar"), acciones());
        assertEquals("Activar", buscar(frame.getContentPane().getComponent(2), JXHyperlink.class).getText());
    }

    @Test
    public void cadaAccionDeLaBarraHaceLoQueSuMetodo() throws Exception {
        Empresa e = empresa();
        // A blank name makes guardar fail validation further down.
        e.setNombre("");
        guardarEmpresa(e);
        edt(() -> panel.onSelected());

        Map<String, Class<? extends JDialog>> dialogos = Map.of("banners", DBanners.class,
                "cuentasBanco", DListaCuentasBancarias.class, "giro", DGiro.class, "licencia", DLicWS.class);
        // Each dialog is modal, so the click is queued and the test thread then waits for the
        // window of the expected class and hides it.
        for (Map.Entry<String, Class<? extends JDialog>> accion : dialogos.entrySet()) {
            luego(() -> boton(accion.getKey()).doClick());
            JDialog d = ventana(accion.getValue());
            edt(() -> d.setVisible(false));
        }
        // The license is inactive here, so desactivar only shows a message.
        luego(() -> boton("desactivar").doClick());
        assertEquals("La licencia no puede ser desactivada", responder());
        luego(() -> boton("guardar").doClick());
        assertEquals("Debes completar el nombre de la empresa", responder());
    }

    @Test
    public void losCierresDeLasAccionesCorrenSuCuerpo() throws Exception {
        JTextField tfNom = campo(panel, "tfNom");
        edt(() -> tfNom.setText("sin guardar"));
        // Running the action's closure with the panel as its first argument must reset the name
        // field from the stored company, throwing away the unsaved text.
        edt(() -> new PEmpresas$AjcClosure7(new Object[]{panel, null}).run(null));
        assertEquals(empresa().getNombre(), tfNom.getText());
    }

    @Test
    public void laBaseDeArchivoSeCreaUnaVezYGuardaLoQueSeEdita() throws Exception {
        // A new directory each run, so the first factory finds no database and has to create and
        // seed one.
        File dir = Files.createTempDirectory("bd").toFile();
        Map<String, String> url = Map.of("javax.persistence.jdbc.url", "jdbc:h2:" + dir + "/empresa");
        EntityManagerFactory f = Persistence.createEntityManagerFactory("jalralioPU", url);
        EntityManager em = f.createEntityManager();
        em.getTransaction().begin();
        em.find(Empresa.class, 1).setNombre("Guardada");
        em.getTransaction().commit();
        em.close();
        f.close();

        // Reopening the same URL must keep the saved name and not reseed the data; JPQL COUNT
        // returns Long, hence 4L and 0L.
        f = Persistence.createEntityManagerFactory("jalralioPU", url);
        em = f.createEntityManager();
        assertEquals("Guardada", em.find(Empresa.class, 1).getNombre());
        assertEquals("", em.find(Empresa.class, 1).getGiro());
        assertEquals(4L, em.createQuery("SELECT COUNT(b) FROM Banner b").getSingleResult());
        assertTrue((Long) em.createQuery("SELECT COUNT(b) FROM Banco b").getSingleResult() > 0);
        assertEquals(0L, em.createQuery("SELECT COUNT(g) FROM Gemisi g").getSingleResult());
        assertNotNull(em.find(jalralio.smodulos.jpa.VentaConf.class, 1));
        em.close();
        f.close();
    }

    /**
     * Reads each toolbar button's Action name in component order. JToolBar.add(Action) adds a
     * JButton, which is what makes the cast hold.
     */
    static List<String> acciones() {
        List<String> nombres = new ArrayList<>();
        for (java.awt.Component c : buscar(frame, JToolBar.class).getComponents()) {
            nombres.add((String) ((JButton) c).getAction().getValue(Action.NAME));
        }
        return nombres;
    }

    /**
     * The name's position in acciones is the button's index. An unknown name gives -1, and
     * getComponent then throws ArrayIndexOutOfBoundsException.
     */
    static JButton boton(String accion) {
        JToolBar tb = buscar(frame, JToolBar.class);
        return (JButton) tb.getComponent(acciones().indexOf(accion));
    }
}
