package jalralio.selemento;

import javax.persistence.EntityManagerFactory;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceFactory;
import org.osgi.framework.ServiceRegistration;

/**
 * Registers a panel element whose instance is made on its first request.
 */
public class LazyElement {

    /**
     * Registers the class as a PanelElement service. The first request makes the element and
     * initialises it with the EntityManagerFactory registered in the framework; later requests get
     * the same element.
     */
    public static void registerServiceAndInit(final BundleContext bc, final Class<? extends PanelElement> clase) {
        bc.registerService(PanelElement.class, new ServiceFactory<PanelElement>() {

            private PanelElement element;

            @Override
            public synchronized PanelElement getService(Bundle bundle, ServiceRegistration<PanelElement> registration) {
                if (element == null) {
                    try {
                        element = clase.getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException ex) {
                        throw new IllegalStateException(ex);
                    }
                    element.inicializar(bc.getService(bc.getServiceReference(EntityManagerFactory.class)));
                }
                return element;
            }

            @Override
            public void ungetService(Bundle bundle, ServiceRegistration<PanelElement> registration, PanelElement service) {
            }
        }, null);
    }
}
