/*
 * Immutable value type for a newly issued code: the QR payload, alias, type, capture and expiry
 * dates, two numeric ids, the manual code and the capture hours. The Moshi annotation pairs it
 * with NuevoCodigoResponseJsonAdapter, which builds it only through the nine-argument constructor.
 * The equals, hashCode and toString methods cover all nine fields in declaration order.
 */
package sigue.com.privada.codigos_qr.models;

import com.squareup.moshi.JsonClass;

import java.util.Objects;

@JsonClass(generateAdapter = true)
public final class NuevoCodigoResponse {

    /**
     * Its own enum, distinct from CodigoQr.Tipo despite having the same constants, so values of
     * the two cannot be assigned to each other without mapping by name.
     */
    public enum Tipo {
        V, P
    }

    public final String qr;
    public final String alias;
    public final Tipo tipo;
    public final String fechaCaptura;
    public final String fechaExpiracion;
    public final int idFraccionamiento;
    public final int idVivienda;
    public final int codigoManual;
    public final int horasCaptura;




    public NuevoCodigoResponse(
            String qr,
            String alias,
            Tipo tipo,
            String fechaCaptura,
            String fechaExpiracion,
            int idFraccionamiento,
            int idVivienda,
            int codigoManual,
            int horasCaptura
    ){
        this.qr = qr;
        this.alias = alias;
        this.tipo = tipo;
        this.fechaCaptura = fechaCaptura;
        this.fechaExpiracion = fechaExpiracion;
        this.idFraccionamiento = idFraccionamiento;
        this.idVivienda = idVivienda;
        this.codigoManual = codigoManual;
        this.horasCaptura = horasCaptura;
    }


    /**
     * Compares all nine fields: the ints and the enum with ==, and the Strings with
     * Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(!(o instanceof NuevoCodigoResponse))
            return false;
        NuevoCodigoResponse nuevoCodigoResponse = (NuevoCodigoResponse) o;
        if(!Objects.equals(this.qr, nuevoCodigoResponse.qr))
            return false;
        if(!Objects.equals(this.alias, nuevoCodigoResponse.alias))
            return false;
        if(this.tipo != nuevoCodigoResponse.tipo)
            return false;
        if(!Objects.equals(this.fechaCaptura, nuevoCodigoResponse.fechaCaptura))
            return false;
        if(!Objects.equals(this.fechaExpiracion, nuevoCodigoResponse.fechaExpiracion))
            return false;
        if(this.idFraccionamiento != nuevoCodigoResponse.idFraccionamiento)
            return false;
        if(this.idVivienda != nuevoCodigoResponse.idVivienda)
            return false;
        if(this.codigoManual != nuevoCodigoResponse.codigoManual)
            return false;
        if(this.horasCaptura != nuevoCodigoResponse.horasCaptura)
            return false;
        return true;
    }


    @Override
    public int hashCode() {
        // Calls hashCode directly on qr, alias, tipo and both dates, so an instance built with any
        // of these null throws NullPointerException here. Instances from the JSON adapter never
        // hold nulls, because it rejects them before construction. The ints feed in directly
        // through the usual multiply-by-31 chain.
        int result = qr.hashCode();
        result = 31 *result + alias.hashCode();
        result = 31 *result + tipo.hashCode();
        result = 31 *result + fechaCaptura.hashCode();
        result = 31 *result + fechaExpiracion.hashCode();
        result = 31 *result + idFraccionamiento;
        result = 31 *result + idVivienda;
        result = 31 *result + codigoManual;
        result = 31 *result + horasCaptura;
        return result;
    }


    @Override
    public String toString() {
        return "NuevoCodigoResponse(qr=" + this.qr
                + ", alias=" + this.alias
                + ", tipo=" + this.tipo
                + ", fechaCaptura=" + this.fechaCaptura
                + ", fechaExpiracion=" + this.fechaExpiracion
                + ", idFraccionamiento=" + this.idFraccionamiento
                + ", idVivienda=" + this.idVivienda
                + ", codigoManual=" + this.codigoManual
                + ", horasCaptura=" + this.horasCaptura
                + ')';
    }
}
