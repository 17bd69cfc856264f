/*
 * Reads a company row by id and stores changes to one, through JpaController.
 */
package jalralio.smodulos.controller;

import jalralio.smodulos.jpa.Empresa;

public class EmpresaController extends JpaController {

    public Empresa find(Integer id) {
        return find(Empresa.class, id);
    }

    public void edit(Empresa empresa) {
        merge(empresa);
    }
}
