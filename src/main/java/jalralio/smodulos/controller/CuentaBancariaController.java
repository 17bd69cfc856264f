package jalralio.smodulos.controller;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.List;

import javax.persistence.EntityManager;

import jalralio.smodulos.jpa.Banco;
import jalralio.smodulos.jpa.CuentaBancaria;

/**
 * The bank accounts that match busqueda, and the changes to them.
 */
public class CuentaBancariaController extends JpaController {

    public static final String PROP_BUSQUEDA = "busqueda";
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);
    private String busqueda;
    private List<CuentaBancaria> listaCuentas;

    public String getBusqueda() {
        return busqueda;
    }

    /**
     * Sets the search text and reads the accounts that match it.
     */
    public void setBusqueda(String busqueda) {
        String oldBusqueda = this.busqueda;
        this.busqueda = busqueda;
        updateListaCuentas();
        propertyChangeSupport.firePropertyChange(PROP_BUSQUEDA, oldBusqueda, busqueda);
    }

    public void inicializarBusqueda() {
        setBusqueda("");
    }

    public List<CuentaBancaria> getListaCuentas() {
        return listaCuentas;
    }

    /**
     * Reads again the accounts whose cuenta, sucursal, clabe or bank name holds busqueda; an empty
     * busqueda matches them all.
     */
    public void updateListaCuentas() {
        EntityManager em = getEntityManager();
        try {
            listaCuentas = em.createQuery("SELECT c FROM CuentaBancaria c LEFT JOIN c.banco b"
                    + " WHERE UPPER(c.cuenta) LIKE :b OR UPPER(c.sucursal) LIKE :b OR UPPER(c.clabe) LIKE :b"
                    + " OR UPPER(b.nombre) LIKE :b ORDER BY c.id", CuentaBancaria.class)
                    .setParameter("b", "%" + (busqueda == null ? "" : busqueda.toUpperCase()) + "%")
                    .getResultList();
        } finally {
            em.close();
        }
    }

    /**
     * Adds the account when it is new, or stores its changes.
     */
    public void edit(CuentaBancaria cuenta) {
        merge(cuenta);
    }

    public void removeDetached(CuentaBancaria cuenta) {
        enTransaccion(em -> {
            em.remove(em.find(CuentaBancaria.class, cuenta.getId()));
            return null;
        });
    }

    public List<Banco> findBancos() {
        return findAll(Banco.class, "nombre");
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }
}
