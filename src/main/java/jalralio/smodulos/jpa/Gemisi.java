package jalralio.smodulos.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Licence data of one machine, keyed by the machine's uuid (diu). aktif is set while the
 * licence of that machine is active.
 */
@Entity
public class Gemisi implements Serializable {

    @Id
    private String diu;
    private String aktif;
    private String epyt;

    public String getDiu() {
        return diu;
    }

    public void setDiu(String diu) {
        this.diu = diu;
    }

    public String getAktif() {
        return aktif;
    }

    public void setAktif(String aktif) {
        this.aktif = aktif;
    }

    public String getEpyt() {
        return epyt;
    }

    public void setEpyt(String epyt) {
        this.epyt = epyt;
    }
}
