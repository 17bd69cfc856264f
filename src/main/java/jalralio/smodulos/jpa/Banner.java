/*
 * Entity for one banner slot: its id, the referencia text and the image bytes, kept as a large
 * object.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;

/**
 * An e-mail banner slot: the URL it links to and its image.
 */
@Entity
public class Banner implements Serializable {

    /**
     * Not generated: rows keep the id they are given, and BannerController.findAll orders by it.
     */
    @Id
    private Integer id;
    private String referencia;
    @Lob
    private byte[] imagen;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getReferencia() {
        return referencia;
    }

    public void setReferencia(String referencia) {
        this.referencia = referencia;
    }

    public byte[] getImagen() {
        return imagen;
    }

    public void setImagen(byte[] imagen) {
        this.imagen = imagen;
    }
}
