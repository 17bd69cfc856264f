/*
 * Stand-in for the vendor's web/licence service client, which cannot be had: the refusal the
 * service answers with.
 */
package jalralio.ssicarws;

public class JalralioExceptionWS extends Exception {

    private final String mensajeError;

    public JalralioExceptionWS(String mensajeError) {
        super(mensajeError);
        this.mensajeError = mensajeError;
    }

    public String getMensajeError() {
        return mensajeError;
    }
}
