package app.access;

import q6.h_2;

import sigue.com.privada.api.models.fenterix.CodigoHistorial;

/**
 * List row holding one CodigoHistorial, which goes through h_2.e before it is stored.
 */
public final class HistorialItem extends HistorialListItem {
    public final CodigoHistorial historial;

    public HistorialItem(CodigoHistorial codigo) {
        h_2.e(codigo, "codigo");
        this.historial = codigo;
    }
}
