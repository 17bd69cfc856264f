/*
 * Stand-in for the vendor's web-service client: the company data sent to the service.
 */
package mx.jalralio.cliente;

import java.util.Arrays;

public class WSEmpresa {

    private final String[] datos;

    public WSEmpresa(String nombreFiscal, String nombre, String rfc, String domicilio, String noExt,
            String noInt, String colonia, String codigoPostal, String localidad, String estado,
            String pais, String telefono, String celular, String mail, String claveApi) {
        datos = new String[]{nombreFiscal, nombre, rfc, domicilio, noExt, noInt, colonia, codigoPostal,
            localidad, estado, pais, telefono, celular, mail, claveApi};
    }

    @Override
    public String toString() {
        return Arrays.toString(datos);
    }
}
