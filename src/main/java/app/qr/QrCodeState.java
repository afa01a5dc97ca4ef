package app.qr;

import runtime.NullChecks;

import sigue.com.privada.codigos_qr.models.CodigoQr;

public final class QrCodeState extends QrState {
    public final CodigoQr qrCode;

    public QrCodeState(CodigoQr codigoQr) {
        // The checked name differs from the parameter name, so a null error reports "codigo".
        NullChecks.checkParameter(codigoQr, "codigo");
        this.qrCode = codigoQr;
    }
}
