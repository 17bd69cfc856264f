/*
 * When the bundle starts, passes its context and the PEmpresas class to
 * LazyElement.registerServiceAndInit. Stopping the bundle does nothing.
 */
package jalralio.seempresa;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

import jalralio.selemento.LazyElement;

public class EmpresaActivator implements BundleActivator{

    @Override
    public void start(BundleContext bc) throws Exception {
        LazyElement.registerServiceAndInit(bc, PEmpresas.class);
    }

    @Override
    public void stop(BundleContext bc) throws Exception {
       
    }
    
}
