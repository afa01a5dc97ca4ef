/*
 * Immutable value type for one QR code record: capture date and hours, expiry date, a numeric
 * manual code, a remaining-time string, a two-valued type, an alias and the QR payload. The Moshi
 * annotation pairs it with CodigoQrJsonAdapter, which builds instances only through the
 * all-argument constructor. The equals, hashCode and toString methods each cover all eight fields
 * in declaration order. It also implements Serializable.
 */
package sigue.com.privada.codigos_qr.models;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class CodigoQr implements Serializable {
    /**
     * Two-valued type stored in tipo; with Moshi's default enum handling, it travels in JSON as
     * the constant's name.
     */
    public enum Tipo {
        V, P
    }

    public final String fechaCaptura;
    public final int horasCaptura;
    public final String fechaExpiracion;
    public final int codigoManual;
    public final String restan;
    public final Tipo tipo;
    public final String alias;
    public final String qr;




    public CodigoQr(
            String fechaCaptura,
            int horasCaptura,
            String fechaExpiracion,
            int codigoManual,
            String restan,
            Tipo tipo,
            String alias,
            String qr
    ){
        this.fechaCaptura = fechaCaptura;
        this.horasCaptura = horasCaptura;
        this.fechaExpiracion = fechaExpiracion;
        this.codigoManual = codigoManual;
        this.restan = restan;
        this.tipo = tipo;
        this.alias = alias;
        this.qr = qr;
    }


    /**
     * Compares all eight fields: the ints and the enum with ==, and the Strings with
     * Objects.equals, so two null Strings count as equal here.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(!(o instanceof CodigoQr))
            return false;
        CodigoQr codigoQr = (CodigoQr) o;
        if(!Objects.equals(this.fechaCaptura, codigoQr.fechaCaptura))
            return false;
        if(this.horasCaptura != codigoQr.horasCaptura)
            return false;
        if(!Objects.equals(this.fechaExpiracion, codigoQr.fechaExpiracion))
            return false;
        if(this.codigoManual != codigoQr.codigoManual)
            return false;
        if(!Objects.equals(this.restan, codigoQr.restan))
            return false;
        if(this.tipo != codigoQr.tipo)
            return false;
        if(!Objects.equals(this.alias, codigoQr.alias))
            return false;
        if(!Objects.equals(this.qr, codigoQr.qr))
            return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Calls hashCode directly on each String and on tipo, so an instance built with any null
        // reference field throws NullPointerException here. Instances from CodigoQrJsonAdapter
        // never hold nulls, because that adapter rejects them. Equal objects get equal hashes
        // because the same fields feed both methods.
        int result = fechaCaptura.hashCode();
        result = 31 *result + horasCaptura;
        result = 31 *result + fechaExpiracion.hashCode();
        result = 31 *result + codigoManual;
        result = 31 *result + restan.hashCode();
        result = 31 *result + tipo.hashCode();
        result = 31 *result + alias.hashCode();
        result = 31 *result + qr.hashCode();
        return result;
    }


    @Override
    public String toString() {
        return "CodigoQr(fechaCaptura=" + this.fechaCaptura
                + ", horasCaptura=" + this.horasCaptura
                + ", fechaExpiracion=" + this.fechaExpiracion
                + ", codigoManual=" + this.codigoManual
                + ", restan=" + this.restan
                + ", tipo=" + this.tipo
                + ", alias=" + this.alias
                + ", qr=" + this.qr
                + ')';
    }
}
