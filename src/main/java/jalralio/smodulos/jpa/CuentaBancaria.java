/*
 * Entity for one bank account and its bank. The id is generated on insert, so merging a new object
 * with a null id adds a row.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

/**
 * A bank account of the company.
 */
@Entity
public class CuentaBancaria implements Serializable {

    /**
     * Null until the row is stored. removeDetached finds the row to delete by this id.
     */
    @Id
    @GeneratedValue
    private Integer id;
    private String cuenta;
    private String sucursal;
    private String clabe;
    /**
     * Many accounts may share one Banco. A null bank is still listed by the LEFT JOIN in
     * CuentaBancariaController.
     */
    @ManyToOne
    private Banco banco;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getSucursal() {
        return sucursal;
    }

    public void setSucursal(String sucursal) {
        this.sucursal = sucursal;
    }

    public String getClabe() {
        return clabe;
    }

    public void setClabe(String clabe) {
        this.clabe = clabe;
    }

    public Banco getBanco() {
        return banco;
    }

    public void setBanco(Banco banco) {
        this.banco = banco;
    }
}
