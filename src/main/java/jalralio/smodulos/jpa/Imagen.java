package jalralio.smodulos.jpa;

/**
 * Holds the bytes of an image shown by the image panels. It is not stored: the owners copy the
 * bytes into their own entity when they save.
 */
public class Imagen {

    private byte[] imagen;

    /**
     * The id of a stored image and whether it is new are not kept: no job here stores an Imagen.
     */
    public Imagen(Integer id, byte[] imagen, boolean nueva) {
        this.imagen = imagen;
    }

    public byte[] getImagen() {
        return imagen;
    }

    public void setImagen(byte[] imagen) {
        this.imagen = imagen;
    }
}
