package jalralio.smodulos.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * A bank that a CuentaBancaria can belong to.
 */
@Entity
public class Banco implements Serializable {

    @Id
    private Integer id;
    private String nombre;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    // Equal by id, so a bank read again from the database selects the same combo box entry.
    @Override
    public boolean equals(Object o) {
        return o instanceof Banco && id != null && id.equals(((Banco) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public String toString() {
        return nombre;
    }
}
