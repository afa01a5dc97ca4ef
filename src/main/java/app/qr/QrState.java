package app.qr;

/**
 * A row of the QR code list: a TextState header or a QrCodeState code.
 */
public abstract class QrState {
}
