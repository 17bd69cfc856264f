/*
 * UI tests for the company panel. Before each test the stored company is reset to the name "Mi
 * Tienda" with empty addresses and API key and no logo, and the panel reloads. Saving runs behind
 * a glass-pane cover, and esperarGuardado waits until that cover is hidden. The tests cover
 * reloads discarding edits, the checks on name and address, the report sent when an API key is
 * set, copying the fiscal address, choosing, dropping, deleting and viewing the logo, and the
 * typing limit and focus colour of text fields.
 */
package jalralio.seempresa;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.TransferHandler;

import org.junit.Before;
import org.junit.Test;

import jalralio.smodulos.comp.DImagen;
import jalralio.smodulos.comp.JPImg;
import jalralio.smodulos.jpa.Empresa;
import jalralio.smodulos.jpa.Imagen;
import jalralio.ssicarws.JalralioWS;
import jalralio.sutil.Focus;

public class EmpresaTest extends Ui {

    private JPImg jPImg;

    @Before
    public void empresaInicial() throws Exception {
        Empresa e = empresa();
        e.setNombre("Mi Tienda");
        e.setDomicilioFiscal("");
        e.setDomicilioUbi("");
        e.setClaveApi("");
        e.setLogo(null);
        guardarEmpresa(e);
        edt(panel::recargar);
        // The logo panel, read from the panel's field by reflection.
        jPImg = campo(panel, "jPImg");
    }

    @Test
    public void recargarYSeleccionarDescartanLoNoGuardado() throws Exception {
        escribir("tfNom", "cambio");
        edt(panel::recargar);
        assertEquals("Mi Tienda", texto("tfNom"));
        escribir("tfNom", "otro cambio");
        // onSelected discards unsaved text just as recargar does.
        edt(panel::onSelected);
        assertEquals("Mi Tienda", texto("tfNom"));
    }

    @Test
    public void guardarAlmacenaLosCamposDetrasDelCristal() throws Exception {
        // The spaces around the name are trimmed on save: the name is stored and shown again as
        // "Ferretería El Clavo".
        escribir("tfNom", "  Ferretería El Clavo ");
        escribir("tfDom", "Av. Juárez 10");
        escribir("tfRFC", "FEC010101AAA");
        escribir("tfDomF", "Calle Uno");
        escribir("tfDomUbi", "Calle Dos");
        escribir("tfCuenta", "Cuenta 99");
        // The cover's label is read in the same event-thread task as guardar, so it is captured
        // before done can put the previous glass pane back.
        JLabel cubierta = edt(() -> {
            panel.guardar();
            return buscar(frame.getRootPane().getGlassPane(), JLabel.class);
        });
        // The cover text ends with a space.
        assertEquals("Guardando... ", cubierta.getText());
        esperarGuardado();

        Empresa e = empresa();
        assertEquals("Ferretería El Clavo", e.getNombre());
        assertEquals("Av. Juárez 10", e.getDomicilio());
        assertEquals("FEC010101AAA", e.getRfc());
        assertEquals("Calle Uno", e.getDomicilioFiscal());
        assertEquals("Calle Dos", e.getDomicilioUbi());
        assertEquals("Cuenta 99", e.getCuenta());
        assertEquals("Ferretería El Clavo", texto("tfNom"));
    }

    @Test
    public void unNombreDeEspaciosNoSeGuarda() throws Exception {
        // A name of only spaces counts as empty, and nothing is saved, the address included.
        escribir("tfNom", "   ");
        escribir("tfDom", "No se guarda");
        luego(panel::guardar);
        assertEquals("Debes completar el nombre de la empresa", responder());
        assertEquals("Mi Tienda", empresa().getNombre());
        assertNotEquals("No se guarda", empresa().getDomicilio());
    }

    @Test
    public void unDomicilioFiscalSinElDeExpedicionNoSeGuarda() throws Exception {
        escribir("tfDomF", "Calle Uno");
        luego(panel::guardar);
        // A fiscal address without a place-of-issue address is refused, and the panel switches
        // tpDom to tab 1.
        assertTrue(responder().startsWith("Debes completar el domicilio en lugar de expedición"));
        assertEquals(1, ((JTabbedPane) campo(panel, "tpDom")).getSelectedIndex());
        assertEquals("", empresa().getDomicilioFiscal());
    }

    @Test
    public void unDomicilioNuloSinTocarSeGuardaVacio() throws Exception {
        Empresa e = empresa();
        e.setDomicilioFiscal(null);
        e.setDomicilioUbi(null);
        guardarEmpresa(e);
        edt(panel::recargar);
        // The null addresses are loaded and saved without being touched, and the fiscal one is
        // expected back as an empty string.
        edt(panel::guardar);
        esperarGuardado();
        assertEquals("", empresa().getDomicilioFiscal());
    }

    @Test
    public void conClaveApiElGuardadoEnviaLaEmpresaAlServicio() throws Exception {
        Empresa e = empresa();
        e.setClaveApi("clave-7");
        guardarEmpresa(e);
        edt(panel::recargar);
        // A synchronized list, since the record may be published from the save worker's thread
        // while the test reads it.
        List<String> registros = new Vector<>();
        Handler h = new Handler() {
            public void publish(LogRecord r) {
                registros.add(r.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // Held here: a logger that nothing holds can be collected, and its handler with it.
        Logger log = Logger.getLogger(JalralioWS.class.getName());
        log.addHandler(h);
        try {
            edt(panel::guardar);
            esperarGuardado();
        } finally {
            log.removeHandler(h);
        }
        // Exactly one record is expected, and its message must carry both the company name and the
        // key.
        assertTrue(registros.toString(), registros.size() == 1 && registros.get(0).contains("Mi Tienda") && registros.get(0).contains("clave-7"));
    }

    @Test
    public void copiarDesdeUbicacionFiscalLlenaElLugarDeExpedicion() throws Exception {
        String[] fiscal = {"tfDomF", "tfExt", "tfInt", "tfCol", "tfLoc", "tfCPF", "tfCiuF", "tfEstF", "tfPais"};
        for (String f : fiscal) {
            // Each field gets the two letters after "tf": "tfDomF" gets "Do" and "tfCPF" gets
            // "CP".
            escribir(f, f.substring(2, 4));
        }
        JButton bCopy = campo(panel, "bCopy");
        // The copy is expected to fill the nine place-of-issue fields in the same order as the
        // fiscal ones, as the stored values below show.
        edt(() -> bCopy.doClick());
        edt(panel::guardar);
        esperarGuardado();

        Empresa e = empresa();
        assertArrayEquals(new String[]{"Do", "Ex", "In", "Co", "Lo", "CP", "Ci", "Es", "Pa"},
                new String[]{e.getDomicilioUbi(), e.getNoExtUbi(), e.getNoIntUbi(), e.getColoniaUbi(), e.getLocalidadUbi(),
                    e.getCodigoPostalUbi(), e.getCiudadUbi(), e.getEstadoUbi(), e.getPaisUbi()});
    }

    @Test
    public void elLogoSeEligeSeEscalaYSeGuarda() throws Exception {
        JFileChooser fc = abrirSelector();
        // The chooser's filter ignores case: "a.JPEG" and "a.gif" pass and "a.txt" does not.
        assertTrue(fc.getFileFilter().accept(new File("a.JPEG")) && fc.getFileFilter().accept(new File("a.gif")));
        assertFalse(fc.getFileFilter().accept(new File("a.txt")));
        File png = imagen(640, 320);
        edt(() -> {
            fc.setSelectedFile(png);
            fc.approveSelection();
        });
        esperar(() -> jPImg.getImagen() != null);
        // The result fits a 320 square with proportions kept: for 640x320 the scale is
        // min(320/640, 320/320) = 0.5, which gives 320x160.
        assertEquals(320, leer(jPImg.getImagen().getImagen()).getWidth());
        assertEquals(160, leer(jPImg.getImagen().getImagen()).getHeight());

        edt(panel::guardar);
        esperarGuardado();
        assertEquals(320, leer(empresa().getLogo()).getWidth());
    }

    @Test
    public void unArchivoQueNoEsImagenDejaElLogoAnterior() throws Exception {
        // The logo type from the jpa package, whose constructor keeps only the bytes.
        Imagen anterior = new Imagen(null, java.nio.file.Files.readAllBytes(imagen(10, 10).toPath()), true);
        edt(() -> jPImg.setImagen(anterior));
        JFileChooser fc = abrirSelector();
        File txt = File.createTempFile("nota", ".txt");
        edt(() -> {
            fc.setSelectedFile(txt);
            fc.approveSelection();
        });
        assertEquals("Error al leer el archivo de imagen", responder());
        // assertSame requires the very same object, so a failed read leaves the previous logo
        // untouched.
        assertSame(anterior, jPImg.getImagen());
    }

    @Test
    public void soltarUnaImagenLaCargaComoLogo() throws Exception {
        File png = imagen(100, 400);
        Transferable archivos = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[]{DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                // The folder comes first and the PNG second, and the logo still loads, so the drop
                // skips the directory. For 100x400 the scale is min(3.2, 0.8) = 0.8, which gives
                // 80x320.
                return List.of(new File(png.getParent()), png);
            }
        };
        assertTrue(edt(() -> jPImg.getTransferHandler().importData(new TransferHandler.TransferSupport(jPImg, archivos))));
        assertEquals(320, leer(jPImg.getImagen().getImagen()).getHeight());
    }

    @Test
    public void eliminarPreguntaYElLogoSeGuardaVacio() throws Exception {
        Empresa e = empresa();
        e.setLogo(java.nio.file.Files.readAllBytes(imagen(10, 10).toPath()));
        guardarEmpresa(e);
        edt(panel::recargar);

        clic(jPImg.lDel);
        // Answering no keeps the logo; answering yes clears it, and saving then stores no logo.
        responder(JOptionPane.NO_OPTION);
        assertNotNull(jPImg.getImagen());
        clic(jPImg.lDel);
        responder(JOptionPane.YES_OPTION);
        assertNull(jPImg.getImagen());
        edt(panel::guardar);
        esperarGuardado();
        assertNull(empresa().getLogo());
    }

    @Test
    public void verAbreLaImagenSoloSiHayUna() throws Exception {
        // With no image this click opens nothing; windows are counted after hiding, so a count of
        // 1 shows that only the second click opened a viewer.
        clic(jPImg.lZoo);
        Imagen img = new Imagen(null, java.nio.file.Files.readAllBytes(imagen(50, 40).toPath()), true);
        edt(() -> jPImg.setImagen(img));
        clic(jPImg.lZoo);
        DImagen d = ventana(DImagen.class);
        edt(() -> d.setVisible(false));
        assertEquals(1, java.util.Arrays.stream(java.awt.Window.getWindows()).filter(w -> w instanceof DImagen).count());
    }

    @Test
    public void elTecleoSeDetieneEnLasColumnasYElFocoSeMarca() throws Exception {
        JTextField tfCP = campo(panel, "tfCP");
        edt(() -> {
            tfCP.setText("");
            // Twelve characters are typed but only the first ten stay, because the extra key
            // events are consumed once the field's limit is reached.
            for (char c : "123456789012".toCharArray()) {
                tfCP.dispatchEvent(new KeyEvent(tfCP, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c));
            }
        });
        assertEquals("1234567890", tfCP.getText());

        // The focus events are dispatched directly, so the background changes without any real
        // change of focus.
        edt(() -> tfCP.dispatchEvent(new FocusEvent(tfCP, FocusEvent.FOCUS_GAINED)));
        assertEquals(Focus.COLOR_FOCO, tfCP.getBackground());
        edt(() -> tfCP.dispatchEvent(new FocusEvent(tfCP, FocusEvent.FOCUS_LOST)));
        assertNotEquals(Focus.COLOR_FOCO, tfCP.getBackground());
    }

    private void escribir(String campo, String texto) throws Exception {
        JTextField tf = campo(panel, campo);
        edt(() -> tf.setText(texto));
    }

    private String texto(String campo) throws Exception {
        return ((JTextField) campo(panel, campo)).getText();
    }

    private JFileChooser abrirSelector() throws Exception {
        clic(jPImg.lEdi);
        return componente(JFileChooser.class);
    }

    static void esperarGuardado() throws Exception {
        // Waits until the save worker's done has hidden the glass pane again.
        esperar(() -> !frame.getRootPane().getGlassPane().isVisible());
        // An empty task on the event thread lets the events queued before it run before the test
        // reads anything.
        edt(() -> {
        });
    }
}
