package jalralio.sacciones;

import java.util.Dictionary;

import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;

/**
 * The running framework as the modules reach it: its service registry, and its end.
 */
public class ActionService {

    private static BundleContext bundleContext;

    /**
     * The main program hands over the framework's context when it starts.
     */
    public static void setBundleContext(BundleContext bc) {
        bundleContext = bc;
    }

    public static void registerService(String clase, Object servicio, Dictionary<String, ?> propiedades) {
        bundleContext.registerService(clase, servicio, propiedades);
    }

    /**
     * Stops the framework, which closes the program.
     */
    public static void closeFramework() throws BundleException {
        bundleContext.getBundle(0).stop();
    }
}
