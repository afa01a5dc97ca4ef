/*
 * QrState variant that carries a text string, which may be null.
 */
package app.qr;

public final class TextState extends QrState {
    public final String text;
    public TextState(String text) {
        this.text = text;
    }
}
