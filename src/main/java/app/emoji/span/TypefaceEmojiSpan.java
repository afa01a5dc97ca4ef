/*
 * Draws an emoji span by switching the paint to the glyph's typeface, drawing that glyph's two
 * chars from the shared char array, and then putting the paint's previous typeface back.
 */
package app.emoji.span;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.emoji2.text.EmojiCompat;

import java.util.Objects;

public final class TypefaceEmojiSpan extends EmojiSpanBase {

    /**
     * @param state The internal state of the span and the backing glyph.
     */
    public TypefaceEmojiSpan(EmojiSpanState state) {
        super(state);
    }

    @Override
    public void draw(Canvas canvas, @SuppressLint("UnknownNullness") CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        EmojiCompat emojiCompat = EmojiCompat.get();
        Objects.requireNonNull(emojiCompat);
        EmojiSpanState state = spanState;
        Typeface saveTypeface = state.glyph.typeface;
        Typeface oldTypeFace = paint.getTypeface();
        // The same paint draws the surrounding text, so the old typeface is saved first and
        // restored after drawing; skipping the restore would leave later text in the emoji
        // typeface.
        paint.setTypeface(saveTypeface);
        // Each glyph occupies two chars in the backing array
        int offset = state.index * 2;
        // For index 3 the offset is 6, so chars 6 and 7 are drawn at x on baseline y.
        canvas.drawText(state.glyph.charArray, offset, 2, x, y, paint);
        paint.setTypeface(oldTypeFace);
    }
}
