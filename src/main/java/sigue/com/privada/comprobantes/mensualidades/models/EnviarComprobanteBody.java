package sigue.com.privada.comprobantes.mensualidades.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The "datos" part of a monthly receipt upload: the dwelling and the months the receipt pays.
 */
public class EnviarComprobanteBody {
    public String idFraccionamiento;
    public String idVivienda;
    public List<MesPagado> meses = new ArrayList<>();

    public EnviarComprobanteBody(String idFraccionamiento, String idVivienda) {
        this.idFraccionamiento = idFraccionamiento;
        this.idVivienda = idVivienda;
    }

    /**
     * Months are kept in the order added. Duplicates are not checked.
     */
    public void addMes(int anio, int mes) {
        meses.add(new MesPagado(anio, mes));
    }

    public static class MesPagado {
        public int anio;
        public int mes;

        /**
         * Takes the year first, then the month.
         */
        public MesPagado(int anio, int mes) {
            this.anio = anio;
            this.mes = mes;
        }
    }
}
