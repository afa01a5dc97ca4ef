package app.access;

import kotlin.jvm.internal.Intrinsics;

import sigue.com.privada.api.models.fenterix.CodigoHistorial;

/**
 * List row holding one CodigoHistorial, which goes through Intrinsics.checkNotNullParameter before it is stored.
 */
public final class HistorialItem extends HistorialListItem {
    public final CodigoHistorial historial;

    public HistorialItem(CodigoHistorial codigo) {
        Intrinsics.checkNotNullParameter(codigo, "codigo");
        this.historial = codigo;
    }
}
