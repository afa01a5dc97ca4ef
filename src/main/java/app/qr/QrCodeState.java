/*
 * QrState variant holding a QR code; a null code fails the constructor's check, which reports it
 * under the name codigo.
 */
package app.qr;

import kotlin.jvm.internal.Intrinsics;

import sigue.com.privada.codigos_qr.models.CodigoQr;

public final class QrCodeState extends QrState {
    public final CodigoQr qrCode;

    public QrCodeState(CodigoQr codigoQr) {
        Intrinsics.checkNotNullParameter(codigoQr, "codigo");
        this.qrCode = codigoQr;
    }
}
