package jalralio.smodulos.jpa;

/**
 * Holds the bytes of an image shown by the image panels. It is not stored: the owners copy the
 * bytes into their own entity when they save.
 */
public class Imagen {

    private Integer id;
    private byte[] imagen;
    private boolean nueva;

    public Imagen(Integer id, byte[] imagen, boolean nueva) {
        this.id = id;
        this.imagen = imagen;
        this.nueva = nueva;
    }

    public byte[] getImagen() {
        return imagen;
    }

    public void setImagen(byte[] imagen) {
        this.imagen = imagen;
    }
}
