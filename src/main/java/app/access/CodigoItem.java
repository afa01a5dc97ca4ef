package app.access;

import q6.h_2;

import sigue.com.privada.api.models.fenterix.Codigo;

/**
 * List row holding one Codigo; codigo goes through h_2.e before it is stored.
 */
public final class CodigoItem extends CodigoListItem {
    public final Codigo code;

    public CodigoItem(Codigo codigo) {
        h_2.e(codigo, "codigo");
        this.code = codigo;
    }
}
