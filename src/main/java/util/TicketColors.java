package util;

/**
 * Text colours (ARGB) of the shared QR ticket image.
 */
public final class TicketColors {
    /**
     * Alpha 0xFF in each: the colours are fully opaque.
     */
    public static final int TITLE = 0xFF000000;
    public static final int ADDRESS = 0xFF212121;
    public static final int DETAIL = 0xFF424242;
    public static final int EXPIRY_LABEL = 0xFF424242;
    public static final int EXPIRY_DATE = 0xFFD32F2F;
    public static final int FOOTER = 0xFF616161;

    private TicketColors() {
    }
}
