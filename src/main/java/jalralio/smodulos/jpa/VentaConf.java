/*
 * A JPA entity holding one settings row under an Integer key, with a single boolean flag reached
 * through plain getters and setters; the boolean getter uses the get prefix rather than is.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;

/**
 * Sales settings; mailEnvJALRALIO shows the "sent from" line in the mails.
 */
@Entity
public class VentaConf implements Serializable {

    @Id
    private Integer id;
    private boolean mailEnvJALRALIO;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean getMailEnvJALRALIO() {
        return mailEnvJALRALIO;
    }

    public void setMailEnvJALRALIO(boolean mailEnvJALRALIO) {
        this.mailEnvJALRALIO = mailEnvJALRALIO;
    }
}
