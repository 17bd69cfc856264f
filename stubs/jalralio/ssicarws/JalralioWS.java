/*
 * Stand-in for the vendor's web/licence service client, which cannot be had. The licence is
 * inactive and every licence call is refused; nothing here makes it active.
 */
package jalralio.ssicarws;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.UUID;
import java.util.logging.Logger;

import mx.jalralio.cliente.WSEmpresa;

public class JalralioWS {

    public static final JalralioWS jalralioWS = new JalralioWS();
    /**
     * Identifies this machine: the same on every start for the same user.
     */
    public static final String uuid = UUID.nameUUIDFromBytes((System.getProperty("user.name") + "@"
            + System.getProperty("user.home")).getBytes(StandardCharsets.UTF_8)).toString();
    static final String REFUSAL = "El servidor de licencias no está disponible en esta instalación";

    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private boolean active;
    private String usuario;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        boolean oldActive = this.active;
        this.active = active;
        propertyChangeSupport.firePropertyChange("active", oldActive, active);
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        String oldUsuario = this.usuario;
        this.usuario = usuario;
        propertyChangeSupport.firePropertyChange("usuario", oldUsuario, usuario);
    }

    public String activarLicencia(String diu, String usuario, String clave, String claveApi) throws RemoteException, JalralioExceptionWS {
        throw new JalralioExceptionWS(REFUSAL);
    }

    public void solicitudDesactivacion(String diu, String claveApi) throws RemoteException, JalralioExceptionWS {
        throw new JalralioExceptionWS(REFUSAL);
    }

    public void desactivarLicencia(String diu, String claveApi, String codigo) throws RemoteException, JalralioExceptionWS {
        throw new JalralioExceptionWS(REFUSAL);
    }

    /**
     * Logs the company data it receives.
     */
    public void actualizarEmpresa(WSEmpresa empresa) throws RemoteException, JalralioExceptionWS {
        Logger.getLogger(JalralioWS.class.getName()).info("actualizarEmpresa: " + empresa);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
