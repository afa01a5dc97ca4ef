/*
 * Renders QR tickets as bitmaps and queues one network request for active codes. Each build method
 * splits its text into fixed-width lines and encodes the content as a 512x512 QR matrix at
 * error-correction level H. It paints that matrix into the top of a taller opaque bitmap sized
 * from the line counts, draws the lines centred below, then overlays a centred logo. The seven
 * constructors put different objects into the same untyped fields, recorded by variant. Rendering
 * needs a Context host, and buildFullTicket also needs a list in footerLines, which the Context
 * constructor supplies; fetchActiveCodes needs the queue, preferences and base URL set by the
 * listener or callback constructor.
 */
package qr;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.squareup.moshi.Moshi;
import app.dispatch.TaskDispatcher;
import app.privivio.QrResponseHandler;
import app.privivio.QrResultListener;
import qrcode.nuevo.RequestCallback;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.core.StringDecoder;
import network.MultipartRequestFactory;
import network.ServiceLocator;

import sigue.com.privada.App;
import sigue.com.privada.R;
import util.TicketColors;

public final class QrTicketRenderer {
    /**
     * Which constructor ran, from 1 to 7; it decides what the Object fields below actually hold,
     * since each constructor stores different objects in them.
     */
    public final int variant;
    /**
     * The first constructor argument: a Context, a root layout, or a listener or callback;
     * overlayLogo casts it to Context and getRoot casts it to LinearLayout.
     */
    public final Object host;
    /**
     * In the Context variant, the footer line list that buildFullTicket appends to and
     * drawFullText reads; in the listener variants, the decoded base URL that fetchActiveCodes
     * puts before its path.
     */
    public Object footerLines;
    /**
     * In the rendering path, the ticket under construction; each build method allocates a new one
     * and overlayLogo then swaps in a composited copy.
     */
    public Object bitmap;
    /**
     * Address text split into 28-character lines by the build methods; in the listener variants,
     * the request queue that fetchActiveCodes adds to.
     */
    public Object calleNumeroChunked;
    /**
     * Expiry label text split into 34-character lines by buildExpiryTicket and buildFullTicket; in
     * the listener variants, a Moshi instance.
     */
    public Object fechaExpStrChunked;
    /**
     * Expiry date text split into 34-character lines; in the listener variants, the StringDecoder
     * used to decode the base URL.
     */
    public Object fechaExpFechaChunked;
    /**
     * Range text split into 34-character lines by buildRangeTicket; in the listener variants, the
     * SharedPreferences that fetchActiveCodes reads both IDs from.
     */
    public Object rangoExpChunked;

    /**
     * Rendering setup: overlayLogo loads the logo resource through this Context, and the empty
     * list is the footer that buildFullTicket adds two lines to per call.
     */
    public QrTicketRenderer(Context context) {
        this.variant = 3;
        this.host = context;
        this.footerLines = new ArrayList();
    }

    /**
     * Stores a root layout, three inputs and their three layouts in the generic fields in argument
     * order; getRoot casts host back to LinearLayout.
     */
    public QrTicketRenderer(LinearLayout root, EditText firstInput, EditText secondInput, EditText thirdInput,
            TextInputLayout firstLayout, TextInputLayout secondLayout, TextInputLayout thirdLayout) {
        this.variant = 5;
        this.host = root;
        this.bitmap = firstInput;
        this.calleNumeroChunked = secondInput;
        this.fechaExpStrChunked = thirdInput;
        this.fechaExpFechaChunked = firstLayout;
        this.rangoExpChunked = secondLayout;
        this.footerLines = thirdLayout;
    }

    /**
     * Stores a root layout, a card, two images, a checkbox and two texts in the generic fields in
     * argument order.
     */
    public QrTicketRenderer(LinearLayout root, CardView card, ImageView firstImage, ImageView secondImage,
            CheckBox checkBox, TextView firstText, TextView secondText) {
        this.variant = 7;
        this.host = root;
        this.bitmap = card;
        this.calleNumeroChunked = firstImage;
        this.fechaExpStrChunked = secondImage;
        this.fechaExpFechaChunked = checkBox;
        this.rangoExpChunked = firstText;
        this.footerLines = secondText;
    }

    /**
     * Stores a root layout, two buttons, a card, an image and two texts in the generic fields in
     * argument order.
     */
    public QrTicketRenderer(LinearLayout root, MaterialButton firstButton, MaterialButton secondButton,
            CardView card, ImageView image, TextView firstText, TextView secondText) {
        this.variant = 6;
        this.host = root;
        this.bitmap = firstButton;
        this.calleNumeroChunked = secondButton;
        this.fechaExpStrChunked = card;
        this.fechaExpFechaChunked = image;
        this.rangoExpChunked = firstText;
        this.footerLines = secondText;
    }

    /**
     * Stores a ConstraintLayout root, its container, a button, list, refresh layout, empty text
     * and a TaskDispatcher in the generic fields.
     */
    public QrTicketRenderer(ConstraintLayout root, ConstraintLayout container, FloatingActionButton fab,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView emptyText,
            TaskDispatcher header) {
        this.variant = 4;
        this.host = root;
        this.bitmap = container;
        this.calleNumeroChunked = fab;
        this.fechaExpStrChunked = recyclerView;
        this.fechaExpFechaChunked = swipeRefresh;
        this.rangoExpChunked = emptyText;
        this.footerLines = header;
    }

    /**
     * Network setup: takes the shared ServiceLocator and its request queue, builds a Moshi
     * instance and loads preferences; the StringDecoder is stored before footerLines because the
     * base URL is decoded through it.
     */
    public QrTicketRenderer(QrResultListener listener) {
        this.variant = 1;
        this.host = listener;
        ServiceLocator singleton = ServiceLocator.getInstance();
        this.bitmap = singleton;
        this.calleNumeroChunked = singleton.requestQueue;
        Moshi.Builder builder = new Moshi.Builder();
        this.fechaExpStrChunked = builder.build();
        this.fechaExpFechaChunked = new StringDecoder();
        this.rangoExpChunked = App.getPreferences();
        StringDecoder decoder = (StringDecoder) this.fechaExpFechaChunked;
        App app = App.instance;
        this.footerLines = decoder.decode("#7%6ql~5.$$5.1\u007f%$.");
    }

    /**
     * Same setup as the listener constructor, with a RequestCallback as host and variant 2.
     */
    public QrTicketRenderer(RequestCallback callback) {
        this.variant = 2;
        this.host = callback;
        ServiceLocator singleton = ServiceLocator.getInstance();
        this.bitmap = singleton;
        this.calleNumeroChunked = singleton.requestQueue;
        Moshi.Builder builder = new Moshi.Builder();
        this.fechaExpStrChunked = builder.build();
        this.fechaExpFechaChunked = new StringDecoder();
        this.rangoExpChunked = App.getPreferences();
        StringDecoder decoder = (StringDecoder) this.fechaExpFechaChunked;
        App app = App.instance;
        this.footerLines = decoder.decode("#7%6ql~5.$$5.1\u007f%$.");
    }

    /**
     * Address and range text under the code. Height = 527 + 36 per address line + 30 per range
     * line; a 40-character address (2 lines) and a 34-character range (1 line) give 527 + 72 + 30
     * = 629 pixels.
     */
    public Bitmap buildRangeTicket(String qr, String calleNumero, String rangoExp) {
        int color;
        // A null address throws NullPointerException naming the parameter before any field is
        // touched.
        Intrinsics.checkNotNullParameter(calleNumero, "calleNumero");
        this.calleNumeroChunked = StringsKt.chunked(calleNumero, 28);
        this.rangoExpChunked = StringsKt.chunked(rangoExp, 34);

        int calleHeight = ((List) this.calleNumeroChunked).size() * 36;
        int height = 507 + 20 + calleHeight + ((List) this.rangoExpChunked).size() * 30;
        BitMatrix matrix = encode(qr);
        // RGB_565 stores 16 bits per pixel with no alpha, so the ticket is opaque.
        this.bitmap = Bitmap.createBitmap(512, height, Bitmap.Config.RGB_565);

        int width = matrix.getWidth();
        // Every row of the full height is painted, so the rows below 512 start white and the text
        // drawn there has a plain background.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // The y < 512 test runs first, so matrix.get is never asked for a row past the
                // 512-row matrix; set modules become opaque black (0xFF000000) and everything else
                // opaque white (-1).
                if (y < 512 && matrix.get(x, y)) {
                    color = -16777216;
                } else {
                    color = -1;
                }
                Bitmap bitmap = (Bitmap) this.bitmap;
                if (bitmap != null) {
                    bitmap.setPixel(x, y, color);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
            }
        }
        // overlayLogo swaps this.bitmap for a composited copy, so the value returned below is that
        // copy, not the bitmap allocated above.
        drawText(true);
        overlayLogo(true);
        Bitmap bitmap2 = (Bitmap) this.bitmap;
        if (bitmap2 != null) {
            return bitmap2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
        throw null;
    }

    /**
     * Like buildRangeTicket, with label and date lines instead of range lines. Height = 522 + 36
     * per address line + 20 + 36 per label line + 30 per date line; one line each gives 522 + 36 +
     * 20 + 36 + 30 = 644.
     */
    public Bitmap buildExpiryTicket(String qrUrl, String calleNumero, String fechaExpStr, String fechaExpFecha) {
        Intrinsics.checkNotNullParameter(calleNumero, "calleNumero");
        this.calleNumeroChunked = StringsKt.chunked(calleNumero, 28);
        this.fechaExpStrChunked = StringsKt.chunked(fechaExpStr, 34);
        this.fechaExpFechaChunked = StringsKt.chunked(fechaExpFecha, 34);

        int calleHeight = ((List) this.calleNumeroChunked).size() * 36;
        int fechaHeight = ((List) this.fechaExpStrChunked).size() * 36;
        Log.d("DEBUG", "Encoding QR");
        BitMatrix matrix = encode(qrUrl);
        this.bitmap = Bitmap.createBitmap(512, (497 + 25) + calleHeight + 20 + fechaHeight + ((List) this.fechaExpFechaChunked).size() * 30, Bitmap.Config.RGB_565);

        int width = matrix.getWidth();
        for (int x = 0; x < width; x++) {
            // The loop bound repeats the allocation's height formula, so the two expressions must
            // change together.
            for (int y = 0; y < (497 + 25) + calleHeight + 20 + fechaHeight + ((List) this.fechaExpFechaChunked).size() * 30; y++) {
                int color = -1;
                if (y < 512) {
                    if (matrix.get(x, y)) {
                        color = -16777216;
                    }

                }
                ((Bitmap) this.bitmap).setPixel(x, y, color);
            }
        }
        // false selects drawText's branch that draws label lines and then date lines.
        drawText(false);
        overlayLogo(true);
        Bitmap bitmap = (Bitmap) this.bitmap;
        if (bitmap != null) {
            return bitmap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
        throw null;
    }

    /**
     * Title, address, label, date and two footer lines. Height = 597 + 36 per address line + 36
     * per label line + 30 per date line + 30 per footer line; one of each plus two footers gives
     * 597 + 36 + 36 + 30 + 60 = 759.
     */
    public Bitmap buildFullTicket(String qr, String title, String calleNumero, String fechaExpStr, String fechaExpFecha, String firstLine, String secondLine) {
        Intrinsics.checkNotNullParameter(qr, "qr");
        this.calleNumeroChunked = StringsKt.chunked(calleNumero, 28);
        this.fechaExpStrChunked = StringsKt.chunked(fechaExpStr, 34);
        // footerLines is appended to and never cleared here, so a second call on the same instance
        // draws four footer lines and allocates 60 more rows.
        this.fechaExpFechaChunked = StringsKt.chunked(fechaExpFecha, 34);
        ((List) this.footerLines).add(firstLine);
        ((List) this.footerLines).add(secondLine);


        BitMatrix matrix = encode(qr);
        // The footer count is read after the two appends above, so they are already included in
        // the height.
        this.bitmap = Bitmap.createBitmap(512, 532 + 25 + ((List) this.calleNumeroChunked).size() * 36 + 20 + ((List) this.fechaExpStrChunked).size() * 36 + ((List) this.fechaExpFechaChunked).size() * 30 + 20 + ((List) this.footerLines).size() * 30, Bitmap.Config.RGB_565);

        int width = matrix.getWidth();
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < 532 + 25 + ((List) this.calleNumeroChunked).size() * 36 + 20 + ((List) this.fechaExpStrChunked).size() * 36 + ((List) this.fechaExpFechaChunked).size() * 30 + 20 + ((List) this.footerLines).size() * 30; y++) {
                int color = -1;
                if (y < 512) {
                    if (matrix.get(x, y)) {
                        color = -16777216;
                    }

                }
                ((Bitmap) this.bitmap).setPixel(x, y, color);
            }
        }
        drawFullText(title);
        overlayLogo(false);
        Bitmap bitmap = (Bitmap) this.bitmap;
        if (bitmap != null) {
            return bitmap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
        throw null;
    }
    /**
     * Reads the two IDs from the SharedPreferences held in rangoExpChunked, appends them to the
     * base URL held in footerLines, and queues a request on the RequestQueue held in
     * calleNumeroChunked. The listener and callback constructors are the ones that put these types
     * there.
     */
    public void fetchActiveCodes() {
        String fraccId = FraccionamientoIdReader.read((SharedPreferences) this.rangoExpChunked, 0);
        String viviendaId = ViviendaIdReader.read((SharedPreferences) this.rangoExpChunked, 0);
        StringBuilder builder = new StringBuilder();
        builder.append((String) this.footerLines).append("/mobile-back/viviendas/codigo/qr/activos/fracc/").append(fraccId).append("/viv/");
        builder.append(viviendaId);
        String url = builder.toString();
        // Both handlers receive this renderer and differ only in the index, 0 or 1, passed with
        // it.
        Request<JSONObject> request = new MultipartRequestFactory().createRequest((SharedPreferences) this.rangoExpChunked, 0, url, new QrResponseHandler(this, 0), new QrResponseHandler(this, 1));
        // Volley's RequestQueue.cancelAll with this same tag cancels the request while it is
        // pending.
        request.setTag("PriviVioRepository");
        ((RequestQueue) this.calleNumeroChunked).add(request);
    }

    /**
     * Every branch returns the same cast, so the result depends only on host being a LinearLayout,
     * as in variants 5, 6 and 7.
     */
    public LinearLayout getRoot() {
        switch (this.variant) {
            case 5:
                return (LinearLayout) this.host;
            case 6:
                return (LinearLayout) this.host;
            default:
                return (LinearLayout) this.host;
        }
    }

    /**
     * A new map per call holding only error-correction level H, the QR level that tolerates the
     * most damage, such as the logo overlaid on the centre.
     */
    public HashMap<EncodeHintType, Object> encodingHints() {
        HashMap<EncodeHintType, Object> hashMap = new HashMap<>();
        hashMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        return hashMap;
    }

    // The code at 512x512; ZXing's checked WriterException is rethrown unchecked.
    private BitMatrix encode(String contents) {
        try {
            return new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, 512, 512, encodingHints());
        } catch (WriterException e) {
            throw new IllegalStateException(e);
        }
    }

    // Draws the app logo over the centre of the QR code; the flag is not used.
    public void overlayLogo(boolean z) {
        // Decodes the logo through host as a Context and scales it to 106x106 without filtering,
        // so host must be a Context here.
        Bitmap logo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(((Context) this.host).getResources(), R.drawable.logo_seguser_white_bg), 106, 106, false);
        // A new bitmap of the same size and config gets the old one at the origin and the logo on
        // top; this.bitmap is replaced with it, so callers must read the field after this call.
        Bitmap combinedBitmap = Bitmap.createBitmap(((Bitmap) this.bitmap).getWidth(), ((Bitmap) this.bitmap).getHeight(), ((Bitmap) this.bitmap).getConfig());
        Canvas canvas = new Canvas(combinedBitmap);
        // 256 is the centre of the 512x512 code, so left and top are 256 - 53 = 203 and the logo
        // covers 203 to 309 on both axes, about 4% of the code area.
        float left = 256.0f - (106 / 2.0f);
        float top = 256.0f - (106 / 2.0f);
        canvas.drawBitmap((Bitmap) this.bitmap, 0.0f, 0.0f, null);
        canvas.drawBitmap(logo, left, top, null);
        Intrinsics.checkNotNullExpressionValue(combinedBitmap, "combinedBitmap");
        this.bitmap = combinedBitmap;
    }

    /**
     * Draws on this.bitmap in place. true adds range lines; false adds label lines and then date
     * lines. Each line's x is (bitmap width - text width) / 2, from getTextBounds.
     */
    public void drawText(boolean z) {
        Canvas canvas = new Canvas((Bitmap) this.bitmap);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint textPaint = new TextPaint(1);
        textPaint.setColor(TicketColors.ADDRESS);
        textPaint.setTextSize(30.0f);
        Object calleLines = this.calleNumeroChunked;
        if (calleLines != null) {
            // Address baselines step by 36 from 467, so two lines sit at 503 and 539.
            float y = 467.0f;
            for (String line : (List<String>) calleLines) {
                float nextY = (float) 36 + y;
                Rect rect = new Rect();
                textPaint.getTextBounds(line, 0, line.length(), rect);
                Bitmap bitmap = (Bitmap) this.bitmap;
                if (bitmap != null) {
                    canvas.drawText(line, (bitmap.getWidth() - rect.width()) / 2.0f, nextY, textPaint);
                    y = nextY;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                    throw null;
                }
            }
            textPaint.setColor(TicketColors.DETAIL);
            textPaint.setTextSize(26.0f);
            if (z) {
                // Range lines start 18 below the last address baseline and step by 30; after
                // address baselines 503 and 539 they fall at 587, 617 and so on.
                float rangeY = y + (float) 18;
                Object rangeLines = this.rangoExpChunked;
                if (rangeLines == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rangoExpChunked");
                    throw null;
                }
                for (String line : (List<String>) rangeLines) {
                    float nextY = (float) 30 + rangeY;
                    Rect rect2 = new Rect();
                    textPaint.getTextBounds(line, 0, line.length(), rect2);
                    Bitmap bitmap2 = (Bitmap) this.bitmap;
                    if (bitmap2 != null) {
                        canvas.drawText(line, (bitmap2.getWidth() - rect2.width()) / 2.0f, nextY, textPaint);
                        rangeY = nextY;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                        throw null;
                    }
                }
            } else {
                // Labels step by 36 from 18 below the last address; dates then step by 30 from 5
                // below the last label. With one line each that is address 503, label 557, date
                // 592, inside the 644-pixel height buildExpiryTicket allocates.
                float labelY = y + (float) 18;
                Object labelLines = this.fechaExpStrChunked;
                if (labelLines == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fechaExpStrChunked");
                    throw null;
                }
                for (String line : (List<String>) labelLines) {
                    float nextY = (float) 36 + labelY;
                    Rect rect3 = new Rect();
                    textPaint.getTextBounds(line, 0, line.length(), rect3);
                    Bitmap bitmap3 = (Bitmap) this.bitmap;
                    if (bitmap3 != null) {
                        canvas.drawText(line, (bitmap3.getWidth() - rect3.width()) / 2.0f, nextY, textPaint);
                        labelY = nextY;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                        throw null;
                    }
                }
                // Labels here keep the DETAIL colour set above; only the date lines switch to
                // EXPIRY_DATE.
                textPaint.setColor(TicketColors.EXPIRY_DATE);
                textPaint.setTextSize(26.0f);
                Object dateLines = this.fechaExpFechaChunked;
                if (dateLines == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fechaExpFechaChunked");
                    throw null;
                }
                float dateY = labelY + 5;
                for (String line : (List<String>) dateLines) {
                    float nextY = (float) 30 + dateY;
                    Rect rect4 = new Rect();
                    textPaint.getTextBounds(line, 0, line.length(), rect4);
                    Bitmap bitmap4 = (Bitmap) this.bitmap;
                    if (bitmap4 != null) {
                        canvas.drawText(line, (bitmap4.getWidth() - rect4.width()) / 2.0f, nextY, textPaint);
                        dateY = nextY;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                        throw null;
                    }
                }
            }
            canvas.save();
            canvas.restore();
            return;
        }
        // Reached only when the address lines were never set; every build method sets them before
        // calling.
        Intrinsics.throwUninitializedPropertyAccessException("calleNumeroChunked");
        throw null;
    }

    /**
     * Draws a 34-pixel title on baseline 502, then centred address, label, date and bold footer
     * lines. With one line each and two footers the baselines are 502, 554, 608, 643, 691 and 721,
     * inside buildFullTicket's 759-pixel height.
     */
    public void drawFullText(String title) {
        Bitmap bitmap = (Bitmap) this.bitmap;
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            TextPaint textPaint = new TextPaint(1);
            textPaint.setColor(TicketColors.TITLE);
            textPaint.setTextSize(34.0f);
            Rect rect = new Rect();
            textPaint.getTextBounds(title, 0, title.length(), rect);
            Bitmap bitmap2 = (Bitmap) this.bitmap;
            if (bitmap2 != null) {
                float width = (bitmap2.getWidth() - rect.width()) / 2.0f;
                canvas.drawText(title, width, 502.0f, textPaint);
                textPaint.setColor(TicketColors.ADDRESS);
                textPaint.setTextSize(30.0f);
                List calleLines = (List) this.calleNumeroChunked;
                if (calleLines != null) {
                    // Address lines step by 36 from 16 below the title baseline, so the first
                    // lands at 554 rather than drawText's 503.
                    float y = 502.0f + ((float) 16);
                    Iterator it = calleLines.iterator();
                    while (it.hasNext()) {
                        String line = (String) it.next();
                        float nextY = (float) 36 + y;
                        Rect rect2 = new Rect();
                        textPaint.getTextBounds(line, 0, line.length(), rect2);
                        Bitmap bitmap3 = (Bitmap) this.bitmap;
                        if (bitmap3 != null) {
                            canvas.drawText(line, (bitmap3.getWidth() - rect2.width()) / 2.0f, nextY, textPaint);
                            y = nextY;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                            throw null;
                        }
                    }
                    // Labels here use EXPIRY_LABEL, where drawText keeps DETAIL.
                    textPaint.setColor(TicketColors.EXPIRY_LABEL);
                    textPaint.setTextSize(26.0f);
                    Object labelLines = this.fechaExpStrChunked;
                    if (labelLines == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fechaExpStrChunked");
                        throw null;
                    }
                    float labelY = y + ((float) 18);
                    for (String line : (List<String>) labelLines) {
                        float nextY = (float) 36 + labelY;
                        Rect rect3 = new Rect();
                        textPaint.getTextBounds(line, 0, line.length(), rect3);
                        Bitmap bitmap4 = (Bitmap) this.bitmap;
                        if (bitmap4 != null) {
                            canvas.drawText(line, (bitmap4.getWidth() - rect3.width()) / 2.0f, nextY, textPaint);
                            labelY = nextY;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                            throw null;
                        }
                    }
                    textPaint.setColor(TicketColors.EXPIRY_DATE);
                    textPaint.setTextSize(26.0f);
                    Object dateLines = this.fechaExpFechaChunked;
                    if (dateLines == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fechaExpFechaChunked");
                        throw null;
                    }
                    // Dates step by 30 from 5 below the last label baseline.
                    float dateY = labelY + 5;
                    Iterator it2 = ((List) dateLines).iterator();
                    while (it2.hasNext()) {
                        String line = (String) it2.next();
                        float nextY = (float) 30 + dateY;
                        Rect rect4 = new Rect();
                        textPaint.getTextBounds(line, 0, line.length(), rect4);
                        Bitmap bitmap5 = (Bitmap) this.bitmap;
                        if (bitmap5 != null) {
                            canvas.drawText(line, (bitmap5.getWidth() - rect4.width()) / 2.0f, nextY, textPaint);
                            dateY = nextY;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                            throw null;
                        }
                    }
                    textPaint.setColor(TicketColors.FOOTER);
                    textPaint.setTextSize(24.0f);
                    textPaint.setFakeBoldText(true);
                    // Footer lines are bold 24-pixel text, 18 below the last date and 30 apart;
                    // every entry in footerLines is drawn, including entries added by earlier
                    // buildFullTicket calls.
                    float footerY = dateY + ((float) 18);
                    Iterator it3 = ((List) this.footerLines).iterator();
                    while (it3.hasNext()) {
                        String line = (String) it3.next();
                        float nextY = (float) 30 + footerY;
                        Rect rect5 = new Rect();
                        textPaint.getTextBounds(line, 0, line.length(), rect5);
                        Bitmap bitmap6 = (Bitmap) this.bitmap;
                        if (bitmap6 != null) {
                            canvas.drawText(line, (bitmap6.getWidth() - rect5.width()) / 2.0f, nextY, textPaint);
                            footerY = nextY;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
                            throw null;
                        }
                    }
                    canvas.save();
                    canvas.restore();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("calleNumeroChunked");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bitmap");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmap");
        throw null;
    }


}
