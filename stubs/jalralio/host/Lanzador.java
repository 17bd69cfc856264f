/*
 * Stand-in for the main program that loads the module, which is not part of this repository. It
 * makes the EntityManagerFactory, starts an embedded Felix framework, runs the module's activator
 * and shows its panel in a window with a toolbar of the panel's actions and its status element.
 */
package jalralio.host;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.ActionMap;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

import org.apache.felix.framework.Felix;
import org.jdesktop.application.Application;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;
import org.osgi.framework.launch.Framework;

import jalralio.sacciones.ActionService;
import jalralio.seempresa.EmpresaActivator;
import jalralio.selemento.ElementoEstado;
import jalralio.selemento.LoginJalralio;
import jalralio.selemento.PanelElement;

public class Lanzador {

    /**
     * Runs until the framework stops: the window's close button, or ActionService.closeFramework.
     * The system properties override the persistence unit's, e.g. javax.persistence.jdbc.url.
     */
    public static void main(String[] args) throws Exception {
        EntityManagerFactory emf = Persistence.createEntityManagerFactory("jalralioPU", System.getProperties());
        Framework framework = iniciar(emf);
        SwingUtilities.invokeAndWait(() -> mostrar(framework.getBundleContext()).setVisible(true));
        framework.waitForStop(0);
        emf.close();
        System.exit(0);
    }

    /**
     * Starts the framework, hands it to ActionService, registers the factory and starts the
     * module.
     */
    public static Framework iniciar(EntityManagerFactory emf) throws Exception {
        Framework framework = new Felix(Map.of(
                Constants.FRAMEWORK_STORAGE, Files.createTempDirectory("felix").toString(),
                Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT));
        framework.start();
        BundleContext bc = framework.getBundleContext();
        ActionService.setBundleContext(bc);
        bc.registerService(EntityManagerFactory.class, emf, null);
        new EmpresaActivator().start(bc);
        return framework;
    }

    /**
     * Builds the window of the PanelElement service; once it is shown the element is selected
     * and its login runs.
     */
    public static JFrame mostrar(final BundleContext bc) {
        final PanelElement panel = bc.getService(bc.getServiceReference(PanelElement.class));
        JToolBar toolBar = new JToolBar();
        toolBar.setFloatable(false);
        ActionMap acciones = Application.getInstance().getContext().getActionMap(panel);
        Object[] nombres = acciones.keys();
        Arrays.sort(nombres);
        for (Object nombre : nombres) {
            toolBar.add(acciones.get(nombre));
        }
        JPanel estado = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        estado.add(bc.getService(bc.getServiceReference(ElementoEstado.class)).getComponent());

        JFrame frame = new JFrame("Empresa");
        frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        frame.addWindowListener(new WindowAdapter() {

            @Override
            public void windowOpened(WindowEvent e) {
                panel.onSelected();
                ((LoginJalralio) panel).login();
            }

            @Override
            public void windowClosing(WindowEvent e) {
                try {
                    ActionService.closeFramework();
                } catch (Exception ex) {
                    Logger.getLogger(Lanzador.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        });
        frame.add(toolBar, BorderLayout.NORTH);
        frame.add(panel, BorderLayout.CENTER);
        frame.add(estado, BorderLayout.SOUTH);
        frame.setSize(1000, 720);
        frame.setLocationRelativeTo(null);
        return frame;
    }
}
