package app.access;

import kotlin.jvm.internal.Intrinsics;

import sigue.com.privada.api.models.fenterix.Codigo;

/**
 * List row holding one Codigo; codigo goes through Intrinsics.checkNotNullParameter before it is stored.
 */
public final class CodigoItem extends CodigoListItem {
    public final Codigo code;

    public CodigoItem(Codigo codigo) {
        Intrinsics.checkNotNullParameter(codigo, "codigo");
        this.code = codigo;
    }
}
