/*
 * Entity for the company. It holds the name and contact data, a fiscal address block, a second
 * address block whose fields end in Ubi, an account text, the business line, claveApi and a logo.
 * DGiro reads and writes giro and otroGiro on the row with empId 1, and DLicWS reads claveApi from
 * that row. The class only holds values: no setter checks or trims what it is given, so lengths
 * and formats are left to the callers and the database.
 */
package jalralio.smodulos.jpa;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;

/**
 * The company record. The column lengths are the column counts of the company panel's fields.
 */
@Entity
public class Empresa implements Serializable {

    /**
     * Not generated. DGiro and DLicWS find the row by 1, so that row must exist before either
     * opens.
     */
    @Id
    private Integer empId;
    /**
     * The lengths only size the database columns. Nothing in the entity cuts a longer value.
     */
    @Column(length = 120)
    private String nombre;
    @Column(length = 120)
    private String domicilio;
    @Column(length = 120)
    private String ciudad;
    @Column(length = 45)
    private String estado;
    /**
     * Postal codes get ten characters; the fiscal and Ubi postal codes use the same length.
     */
    @Column(length = 10)
    private String codigoPostal;
    @Column(length = 45)
    private String telefono;
    @Column(length = 45)
    private String celular;
    /**
     * mail and claveApi are the widest text columns, at 255.
     */
    @Column(length = 255)
    private String mail;
    /**
     * nombreFiscal through paisFiscal make up the fiscal data.
     */
    @Column(length = 120)
    private String nombreFiscal;
    @Column(length = 45)
    private String rfc;
    @Column(length = 45)
    private String curp;
    @Column(length = 120)
    private String regimen;
    @Column(length = 120)
    private String domicilioFiscal;
    @Column(length = 45)
    private String noExt;
    @Column(length = 45)
    private String noInt;
    @Column(length = 120)
    private String coloniaFiscal;
    @Column(length = 120)
    private String localidad;
    @Column(length = 10)
    private String codigoPostalFiscal;
    @Column(length = 120)
    private String ciudadFiscal;
    @Column(length = 45)
    private String estadoFiscal;
    @Column(length = 45)
    private String paisFiscal;
    /**
     * The Ubi fields repeat the parts of the fiscal address for a second address.
     */
    @Column(length = 120)
    private String domicilioUbi;
    @Column(length = 45)
    private String noExtUbi;
    @Column(length = 45)
    private String noIntUbi;
    @Column(length = 120)
    private String coloniaUbi;
    @Column(length = 120)
    private String localidadUbi;
    @Column(length = 10)
    private String codigoPostalUbi;
    @Column(length = 120)
    private String ciudadUbi;
    @Column(length = 45)
    private String estadoUbi;
    @Column(length = 45)
    private String paisUbi;
    /**
     * A text column of its own, with no link to the CuentaBancaria rows.
     */
    @Column(length = 120)
    private String cuenta;
    /**
     * DGiro stores one of its GIROS entries here. otroGiro holds text only when this is OTRO.
     */
    @Column(length = 120)
    private String giro;
    @Column(length = 120)
    private String otroGiro;
    /**
     * DLicWS sends this to the activation service in each request, passed through
     * JalralioException.check.
     */
    @Column(length = 255)
    private String claveApi;
    /**
     * Kept as a large object, so the logo bytes are not bound by a column length.
     */
    @Lob
    private byte[] logo;

    public Integer getEmpId() {
        return empId;
    }

    /**
     * Changing it and then merging writes to the row with the new id, or inserts that row, and
     * leaves the old row as it was.
     */
    public void setEmpId(Integer empId) {
        this.empId = empId;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getDomicilio() {
        return domicilio;
    }

    public void setDomicilio(String domicilio) {
        this.domicilio = domicilio;
    }

    public String getCiudad() {
        return ciudad;
    }

    public void setCiudad(String ciudad) {
        this.ciudad = ciudad;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public String getNombreFiscal() {
        return nombreFiscal;
    }

    public void setNombreFiscal(String nombreFiscal) {
        this.nombreFiscal = nombreFiscal;
    }

    public String getRfc() {
        return rfc;
    }

    public void setRfc(String rfc) {
        this.rfc = rfc;
    }

    public String getCurp() {
        return curp;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    public String getRegimen() {
        return regimen;
    }

    public void setRegimen(String regimen) {
        this.regimen = regimen;
    }

    public String getDomicilioFiscal() {
        return domicilioFiscal;
    }

    public void setDomicilioFiscal(String domicilioFiscal) {
        this.domicilioFiscal = domicilioFiscal;
    }

    public String getNoExt() {
        return noExt;
    }

    public void setNoExt(String noExt) {
        this.noExt = noExt;
    }

    public String getNoInt() {
        return noInt;
    }

    public void setNoInt(String noInt) {
        this.noInt = noInt;
    }

    public String getColoniaFiscal() {
        return coloniaFiscal;
    }

    public void setColoniaFiscal(String coloniaFiscal) {
        this.coloniaFiscal = coloniaFiscal;
    }

    public String getLocalidad() {
        return localidad;
    }

    public void setLocalidad(String localidad) {
        this.localidad = localidad;
    }

    public String getCodigoPostalFiscal() {
        return codigoPostalFiscal;
    }

    public void setCodigoPostalFiscal(String codigoPostalFiscal) {
        this.codigoPostalFiscal = codigoPostalFiscal;
    }

    public String getCiudadFiscal() {
        return ciudadFiscal;
    }

    public void setCiudadFiscal(String ciudadFiscal) {
        this.ciudadFiscal = ciudadFiscal;
    }

    public String getEstadoFiscal() {
        return estadoFiscal;
    }

    public void setEstadoFiscal(String estadoFiscal) {
        this.estadoFiscal = estadoFiscal;
    }

    public String getPaisFiscal() {
        return paisFiscal;
    }

    public void setPaisFiscal(String paisFiscal) {
        this.paisFiscal = paisFiscal;
    }

    public String getDomicilioUbi() {
        return domicilioUbi;
    }

    public void setDomicilioUbi(String domicilioUbi) {
        this.domicilioUbi = domicilioUbi;
    }

    public String getNoExtUbi() {
        return noExtUbi;
    }

    public void setNoExtUbi(String noExtUbi) {
        this.noExtUbi = noExtUbi;
    }

    public String getNoIntUbi() {
        return noIntUbi;
    }

    public void setNoIntUbi(String noIntUbi) {
        this.noIntUbi = noIntUbi;
    }

    public String getColoniaUbi() {
        return coloniaUbi;
    }

    public void setColoniaUbi(String coloniaUbi) {
        this.coloniaUbi = coloniaUbi;
    }

    public String getLocalidadUbi() {
        return localidadUbi;
    }

    public void setLocalidadUbi(String localidadUbi) {
        this.localidadUbi = localidadUbi;
    }

    public String getCodigoPostalUbi() {
        return codigoPostalUbi;
    }

    public void setCodigoPostalUbi(String codigoPostalUbi) {
        this.codigoPostalUbi = codigoPostalUbi;
    }

    public String getCiudadUbi() {
        return ciudadUbi;
    }

    public void setCiudadUbi(String ciudadUbi) {
        this.ciudadUbi = ciudadUbi;
    }

    public String getEstadoUbi() {
        return estadoUbi;
    }

    public void setEstadoUbi(String estadoUbi) {
        this.estadoUbi = estadoUbi;
    }

    public String getPaisUbi() {
        return paisUbi;
    }

    public void setPaisUbi(String paisUbi) {
        this.paisUbi = paisUbi;
    }

    public String getCuenta() {
        return cuenta;
    }

    public void setCuenta(String cuenta) {
        this.cuenta = cuenta;
    }

    public String getGiro() {
        return giro;
    }

    /**
     * Takes the value as given. DGiro then derives otroGiro from it.
     */
    public void setGiro(String giro) {
        this.giro = giro;
    }

    public String getOtroGiro() {
        return otroGiro;
    }

    /**
     * DGiro passes trimmed text here, or an empty string when giro is not OTRO.
     */
    public void setOtroGiro(String otroGiro) {
        this.otroGiro = otroGiro;
    }

    public String getClaveApi() {
        return claveApi;
    }

    /**
     * No check is made. An empty or null value is passed on as it is to the activation call.
     */
    public void setClaveApi(String claveApi) {
        this.claveApi = claveApi;
    }

    /**
     * Returns the held array itself, so changes to it reach this entity.
     */
    public byte[] getLogo() {
        return logo;
    }

    /**
     * Keeps the array given rather than a copy, so later changes to that array are stored on the
     * next merge.
     */
    public void setLogo(byte[] logo) {
        this.logo = logo;
    }
}
