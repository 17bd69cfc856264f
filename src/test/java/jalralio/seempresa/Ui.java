/*
 * Starts the whole program once per JVM through Lanzador, on an in-memory H2 database, and keeps
 * the factory, framework, frame and panel in static fields that all test classes share. Uncaught
 * exceptions, and repaints requested off the event thread, go into erroresEdt, and the @After
 * turns them into a failure. Tests run UI code on the event thread either synchronously with edt
 * or queued with luego when it would block in a modal dialog. They then poll with esperar, ventana
 * or responder until a window or message appears. campo reads private fields by reflection.
 */
package jalralio.seempresa;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

import jalralio.host.Lanzador;
import jalralio.smodulos.controller.EmpresaController;
import jalralio.smodulos.jpa.Empresa;

/**
 * The base of the tests: the program as the host starts it, once for all the tests (on an
 * in-memory database), and the helpers that drive its windows.
 */
abstract class Ui {

    /**
     * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so every
     * controller sees the same data.
     */
    static EntityManagerFactory emf;
    static Framework framework;
    static BundleContext bc;
    static JFrame frame;
    /**
     * The CENTER child of the content pane, since the host adds the toolbar, the panel and the
     * status panel in that order.
     */
    static PEmpresas panel;
    /**
     * What the event thread threw, and the components changed off it, which the tests' @After
     * reports.
     */
    static final List<Throwable> erroresEdt = new Vector<>();

    @BeforeClass
    public static synchronized void iniciar() throws Exception {
        if (frame != null) {
            return;
        }
        // Exceptions thrown on the event thread reach the default handler, so they are collected
        // here instead of only being printed.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> erroresEdt.add(e));
        // A component changed off the event thread is reported like what the event thread threw.
        RepaintManager.setCurrentManager(new RepaintManager() {
            @Override
            public void addDirtyRegion(JComponent c, int x, int y, int w, int h) {
                if (!SwingUtilities.isEventDispatchThread()) {
                    erroresEdt.add(new IllegalStateException("Fuera del hilo de eventos: " + c));
                }
                super.addDirtyRegion(c, x, y, w, h);
            }
        });
        emf = Persistence.createEntityManagerFactory("jalralioPU",
                Map.of("javax.persistence.jdbc.url", "jdbc:h2:mem:pruebas;DB_CLOSE_DELAY=-1"));
        framework = Lanzador.iniciar(emf);
        bc = framework.getBundleContext();
        // Making the window visible fires windowOpened, which runs the panel's onSelected and then
        // its login.
        frame = edt(() -> Lanzador.mostrar(bc));
        panel = (PEmpresas) frame.getContentPane().getComponent(1);
        edt(() -> frame.setVisible(true));
    }

    @After
    public void sinErroresEnEdt() throws Exception {
        // Drains queued events first so errors they raise count against the test that queued them.
        edt(() -> {
        });
        // Copies and clears the list so one test's errors do not fail the next; comparing with an
        // empty list prints each error.
        List<Throwable> errores = new ArrayList<>(erroresEdt);
        erroresEdt.clear();
        assertEquals("Errores en el hilo de eventos", List.of(), errores);
    }

    static void clic(JComponent c) {
        // Queued with luego, because a click that opens a modal dialog would otherwise block the
        // caller.
        luego(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 1, 1, 1, false)));
    }

    /**
     * Each call uses a new controller, so the test reads company row 1 as it is stored, not as the
     * panel holds it.
     */
    static Empresa empresa() {
        EmpresaController c = new EmpresaController();
        c.setEntityManagerFactory(emf);
        return c.find(1);
    }

    static void guardarEmpresa(Empresa e) {
        EmpresaController c = new EmpresaController();
        c.setEntityManagerFactory(emf);
        c.edit(e);
    }

    /**
     * Runs the work on the event thread and waits for it. An exception thrown by the work is
     * caught there and rethrown on the calling thread, and its result comes back the same way.
     */
    static <T> T edt(Callable<T> trabajo) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.set(trabajo.call());
            } catch (Exception ex) {
                error.set(ex);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return r.get();
    }

    /**
     * invokeAndWait wraps anything the work throws in an InvocationTargetException; an empty body
     * just drains the events queued before it.
     */
    static void edt(Runnable trabajo) throws Exception {
        SwingUtilities.invokeAndWait(trabajo);
    }

    /**
     * For what blocks in a modal dialog: runs it later on the event thread.
     */
    static void luego(Runnable trabajo) {
        SwingUtilities.invokeLater(trabajo);
    }

    /**
     * Polls on the test thread every 50 ms for up to 10 seconds; a condition already true returns
     * without sleeping.
     */
    static void esperar(Callable<Boolean> condicion) throws Exception {
        long fin = System.currentTimeMillis() + 10000;
        while (!condicion.call()) {
            if (System.currentTimeMillis() > fin) {
                throw new AssertionError("Se agotó la espera");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Waits for a showing window of the type and returns it.
     */
    static <T extends Window> T ventana(Class<T> tipo) throws Exception {
        return esperarEn(w -> tipo.isInstance(w) ? tipo.cast(w) : null);
    }

    /**
     * Waits for a component of the type in a showing window and returns it.
     */
    static <T extends Component> T componente(Class<T> tipo) throws Exception {
        return esperarEn(w -> buscar(w, tipo));
    }

    /**
     * Scans the windows in Window.getWindows order and keeps the first showing one where the
     * search finds something. The search runs once more to get the value it returns.
     */
    private static <T> T esperarEn(Function<Window, T> busqueda) throws Exception {
        AtomicReference<T> r = new AtomicReference<>();
        esperar(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && busqueda.apply(w) != null) {
                    r.set(busqueda.apply(w));
                    return true;
                }
            }
            return false;
        });
        return r.get();
    }

    /**
     * Waits for a message or question, answers it with the value and returns its text.
     */
    static String responder(int valor) throws Exception {
        JOptionPane op = componente(JOptionPane.class);
        // String.valueOf turns a null message into "null" instead of failing.
        String texto = String.valueOf(op.getMessage());
        // Setting the value is what makes the option pane's dialog close, as a button press would.
        edt(() -> op.setValue(valor));
        esperar(() -> !op.isShowing());
        // Lets the code that showed the message go on before the test looks.
        edt(() -> {
        });
        return texto;
    }

    static String responder() throws Exception {
        return responder(JOptionPane.OK_OPTION);
    }

    /**
     * Depth-first, checking c itself before its children; returns null if nothing in the tree
     * matches.
     */
    static <T extends Component> T buscar(Component c, Class<T> tipo) {
        if (tipo.isInstance(c)) {
            return tipo.cast(c);
        }
        if (c instanceof Container) {
            for (Component hijo : ((Container) c).getComponents()) {
                T r = buscar(hijo, tipo);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T campo(Object o, String nombre) throws ReflectiveOperationException {
        Field f = o.getClass().getDeclaredField(nombre);
        f.setAccessible(true);
        return (T) f.get(o);
    }

    static File imagen(int ancho, int alto) throws IOException {
        File f = File.createTempFile("img", ".png");
        f.deleteOnExit();
        // A new BufferedImage is all zeros, so the file holds a black picture of the requested
        // size.
        ImageIO.write(new BufferedImage(ancho, alto, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /**
     * ImageIO.read returns null when no reader recognises the bytes.
     */
    static BufferedImage leer(byte[] bytes) throws IOException {
        return ImageIO.read(new java.io.ByteArrayInputStream(bytes));
    }
}
