/*
 * Reads the sales settings row by id, and changes one flag on the row with id 1 in a transaction
 * of its own.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.VentaConf;

public class VentaConfController extends JpaController {

    public VentaConf find(Integer id) {
        return find(VentaConf.class, id);
    }

    /**
     * Sets the flag on the settings row with id 1.
     */
    public void updateMailEnviadoDesdeJALRALIO(boolean mailEnvJALRALIO) {
        enTransaccion(em -> {
            // The entity found is managed, so the commit in enTransaccion writes the change
            // without a merge.
            em.find(VentaConf.class, 1).setMailEnvJALRALIO(mailEnvJALRALIO);
            return null;
        });
    }
}
