/*
 * Lets an implementing class's Empresa be read and replaced through a getter and a setter.
 */
package jalralio.seempresa;

import jalralio.smodulos.jpa.Empresa;

public interface IEmpresa {
    public void setEmpresa(Empresa empresa);
    public Empresa getEmpresa();
}
