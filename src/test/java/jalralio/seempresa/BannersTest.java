/*
 * UI tests for the banner dialog, driven through helpers inherited from Ui. Before each test every
 * stored banner gets a reference ending in its id, only banner 2 keeps a 650x167 image, the mail
 * flag is cleared, and then the dialog opens. The tests cover what is shown on opening; choosing,
 * dropping and removing images; saving banners and the flag; a database failure that leaves the
 * dialog open; and Escape closing the dialog without saving.
 */
package jalralio.seempresa;

import static org.junit.Assert.*;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jalralio.seempresa.ban.DBanners;
import jalralio.smodulos.comp.JPImg;
import jalralio.smodulos.controller.BannerController;
import jalralio.smodulos.controller.VentaConfController;
import jalralio.smodulos.jpa.Banner;

public class BannersTest extends Ui {

    private final BannerController bannerController = new BannerController();
    private final VentaConfController ventaConfController = new VentaConfController();
    private DBanners d;

    @Before
    public void bannersGuardados() throws Exception {
        bannerController.setEntityManagerFactory(emf);
        ventaConfController.setEntityManagerFactory(emf);
        // The size a picked image is expected to end up with in
        // lasImagenesSeEligenSeSueltanYSeQuitan.
        byte[] png = Files.readAllBytes(imagen(650, 167).toPath());
        for (Banner b : bannerController.findAll()) {
            b.setReferencia("http://tienda.example/" + b.getId());
            // Every banner except id 2 loses its image, so abrirMuestraLosBannersEnOrdenYLaLeyenda
            // expects an image in slot 2 only.
            b.setImagen(b.getId() == 2 ? png : null);
            bannerController.editar(b);
        }
        ventaConfController.updateMailEnviadoDesdeJALRALIO(false);
        d = abrir();
    }

    @After
    public void cerrar() throws Exception {
        edt(() -> d.setVisible(false));
    }

    @Test
    public void abrirMuestraLosBannersEnOrdenYLaLeyenda() throws Exception {
        for (int i = 1; i <= 4; i++) {
            assertEquals("http://tienda.example/" + i, texto(i).getText());
            assertEquals(i == 2, img(i).getImagen() != null);
        }
        assertFalse(((JCheckBox) campo(d, "chbEnvSIC")).isSelected());
    }

    @Test
    public void lasImagenesSeEligenSeSueltanYSeQuitan() throws Exception {
        clic(img(1).lEdi);
        JFileChooser fc = componente(JFileChooser.class);
        File grande = imagen(1300, 500);
        edt(() -> {
            fc.setSelectedFile(grande);
            fc.approveSelection();
        });
        esperar(() -> img(1).getImagen() != null);
        // The result is exactly 650x167, not in proportion: 1300x500 scaled to a width of 650
        // would be 650x250, so the slot uses a fixed width and height.
        assertEquals(650, leer(img(1).getImagen().getImagen()).getWidth());
        assertEquals(167, leer(img(1).getImagen().getImagen()).getHeight());

        clic(img(1).lEdi);
        File txt = File.createTempFile("nota", ".txt");
        edt(() -> {
            fc.setSelectedFile(txt);
            fc.approveSelection();
        });
        // Approving a .txt file ends in this error message.
        assertEquals("Error al leer el archivo de imagen", responder());

        Transferable archivo = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                // Every flavour is reported as supported, so the handler's flavour check passes
                // for the file list.
                return true;
            }

            public Object getTransferData(DataFlavor flavor) {
                return List.of(grande);
            }
        };
        JPImg tres = img(3);
        // Calling importData directly on the event thread stands in for a drop; the dropped file
        // ends up with the same 167 height as one picked in the chooser.
        assertTrue(edt(() -> tres.getTransferHandler().importData(new TransferHandler.TransferSupport(tres, archivo))));
        assertEquals(167, leer(tres.getImagen().getImagen()).getHeight());

        clic(img(2).lDel);
        // Removal asks first; answering yes clears slot 2.
        responder(JOptionPane.YES_OPTION);
        assertNull(img(2).getImagen());
    }

    @Test
    public void guardarAlmacenaCadaEspacioYLaLeyenda() throws Exception {
        JTextField uno = texto(1);
        JPImg dos = img(2);
        JCheckBox chbEnvSIC = campo(d, "chbEnvSIC");
        JButton bGuardar = campo(d, "bGuardar");
        edt(() -> {
            uno.setText("http://otra.example");
            dos.setImagen(null);
            chbEnvSIC.setSelected(true);
        });
        luego(bGuardar::doClick);
        // A successful save ends in this message, and the dialog then closes.
        assertEquals("Los banners y la configuración ha sido guardada", responder());
        esperar(() -> !d.isShowing());

        List<Banner> guardados = bannerController.findAll();
        assertEquals("http://otra.example", guardados.get(0).getReferencia());
        // The index assumes findAll lists the banners by id, so index 1 is banner 2, whose image
        // was cleared.
        assertNull(guardados.get(1).getImagen());
        assertTrue(ventaConfController.find(1).getMailEnvJALRALIO());
        d = abrir();
        assertEquals("http://otra.example", texto(1).getText());
        assertTrue(chbEnvSIC.isSelected());
    }

    @Test
    public void unBannerQueNoSeGuardaSeAvisaYElDialogoSigueAbierto() throws Exception {
        JTextField uno = texto(1);
        JButton bGuardar = campo(d, "bGuardar");
        sql("ALTER TABLE BANNER ADD CONSTRAINT REFERENCIA_CORTA CHECK (CHAR_LENGTH(REFERENCIA) < 30)");
        try {
            edt(() -> uno.setText("http://tienda.example/muy-larga"));
            luego(bGuardar::doClick);
            assertEquals("Error al guardar los banners", responder());
        } finally {
            // Dropped in finally so later tests, which use the same database, do not meet the
            // constraint.
            sql("ALTER TABLE BANNER DROP CONSTRAINT REFERENCIA_CORTA");
        }
        assertTrue(d.isShowing());
        assertEquals("http://tienda.example/muy-larga", uno.getText());
        // The stored reference is unchanged, so the failed save wrote nothing for banner 1 while
        // the field keeps what was typed.
        assertEquals("http://tienda.example/1", bannerController.findAll().get(0).getReferencia());
    }

    @Test
    public void escapeCierraSinGuardar() throws Exception {
        JTextField uno = texto(1);
        edt(() -> {
            uno.setText("no se guarda");
            // The key is sent to the text field, not to the dialog, so the dialog closing shows
            // that the Escape binding reaches it from a child.
            uno.dispatchEvent(new KeyEvent(uno, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
        });
        assertFalse(d.isShowing());
        assertEquals("http://tienda.example/1", bannerController.findAll().get(0).getReferencia());
    }

    private static void sql(String sentencia) throws Exception {
        // Connects by name to the in-memory H2 database "pruebas"; the constraint test relies on
        // this being the database behind emf.
        try (Connection c = DriverManager.getConnection("jdbc:h2:mem:pruebas", "sa", "")) {
            c.createStatement().execute(sentencia);
        }
    }

    private static DBanners abrir() throws Exception {
        luego(panel::banners);
        return ventana(DBanners.class);
    }

    private JTextField texto(int i) throws ReflectiveOperationException {
        return campo(d, "jTextField" + i);
    }

    private JPImg img(int i) throws ReflectiveOperationException {
        return campo(d, "jPImg" + i);
    }
}
