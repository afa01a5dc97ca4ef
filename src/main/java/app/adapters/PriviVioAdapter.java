/*
 * Renders a QrState list that ListAdapter diffs off the main thread, and callers replace it
 * through submitList. A TextState becomes a header row. Every other state gets a QR row, which is
 * filled in only for a QrCodeState, with its CodigoQr alias and expiry text. The four click
 * targets of a QR row call the optional callbacks with that row's CodigoQr. QrDiffCallback matches
 * QR rows by their qr value, so a code that only changed its details is updated in place.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.qr.QrCodeState;
import app.qr.QrState;
import app.qr.TextState;
import app.ui.InstructionRowBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import qr.QrTicketRenderer;

import sigue.com.privada.R;
import sigue.com.privada.codigos_qr.models.CodigoQr;

/**
 * QR code list: a TextState header row (row_instruccion) and one row_codigo_qr row per QrCodeState.
 * The row binding is QrTicketRenderer's row constructor: bitmap and calleNumeroChunked hold the
 * share and delete buttons, fechaExpStrChunked the card, fechaExpFechaChunked the QR image and
 * rangoExpChunked / footerLines the alias and expiry texts.
 */
public final class PriviVioAdapter extends ListAdapter<QrState, RecyclerView.ViewHolder> {
    /**
     * Callbacks are public and may stay null. fire skips any callback that is unset when the click
     * happens.
     */
    public Function1<? super CodigoQr, Unit> onItemClick;
    public Function1<? super CodigoQr, Unit> onDeleteClick;
    public Function1<? super CodigoQr, Unit> onQrClick;
    public Function1<? super CodigoQr, Unit> onShareClick;

    public PriviVioAdapter() {
        super(new QrDiffCallback());
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the header and type 2 covers every non-text state. A QrState that is neither
        // TextState nor QrCodeState therefore gets a QR row and is left unfilled by
        // onBindViewHolder.
        return getItem(position) instanceof TextState ? 1 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new HeaderViewHolder(InstructionRowBinding.inflate(inflater, parent, false));
        }
        View view = inflater.inflate(R.layout.row_codigo_qr, parent, false);
        QrTicketRenderer binding = new QrTicketRenderer((LinearLayout) view,
                (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonCompartir),
                (MaterialButton) ViewBindings.findChildViewById(view, R.id.buttonEliminar),
                (CardView) ViewBindings.findChildViewById(view, R.id.card_view),
                (ImageView) ViewBindings.findChildViewById(view, R.id.imageViewQr),
                (TextView) ViewBindings.findChildViewById(view, R.id.textViewAlias),
                (TextView) ViewBindings.findChildViewById(view, R.id.textViewExpiracion));
        // Listeners are attached once per holder, and fire looks up the position at click time. A
        // recycled holder therefore reports the code it currently shows without its listeners
        // being set again.
        QrViewHolder holder = new QrViewHolder(binding);
        ((CardView) binding.fechaExpStrChunked).setOnClickListener(v -> fire(onItemClick, holder));
        ((ImageView) binding.fechaExpFechaChunked).setOnClickListener(v -> fire(onQrClick, holder));
        ((MaterialButton) binding.calleNumeroChunked).setOnClickListener(v -> fire(onDeleteClick, holder));
        ((MaterialButton) binding.bitmap).setOnClickListener(v -> fire(onShareClick, holder));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QrState state = getItem(position);
        // Both the state class and the holder class are checked, so a mismatched pair leaves the
        // row as it is instead of throwing.
        if (state instanceof TextState && holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).binding.messageView.setText(((TextState) state).text);
        } else if (state instanceof QrCodeState && holder instanceof QrViewHolder) {
            CodigoQr qr = ((QrCodeState) state).qrCode;
            QrTicketRenderer binding = ((QrViewHolder) holder).binding;
            ((TextView) binding.rangoExpChunked).setText(qr.alias);
            ((TextView) binding.footerLines).setText(qr.fechaExpiracion);
        }
    }

    /**
     * Reads the holder's current position and does nothing when the callback is null or the
     * position is NO_POSITION (-1), as during a removal. Otherwise it casts the item at that
     * position to QrCodeState and passes its qrCode to the callback.
     */
    private void fire(Function1<? super CodigoQr, Unit> callback, QrViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (callback != null && position != RecyclerView.NO_POSITION) {
            callback.invoke(((QrCodeState) getItem(position)).qrCode);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final InstructionRowBinding binding;

        public HeaderViewHolder(InstructionRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public static final class QrViewHolder extends RecyclerView.ViewHolder {
        public final QrTicketRenderer binding;

        public QrViewHolder(QrTicketRenderer binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Tells ListAdapter which old and new entries are the same row and whether that row must be
     * rebound.
     */
    public static final class QrDiffCallback extends DiffUtil.ItemCallback<QrState> {
        @Override
        public boolean areItemsTheSame(QrState oldItem, QrState newItem) {
            if (oldItem instanceof QrCodeState && newItem instanceof QrCodeState) {
                // Two QR states are the same row when their qr values are equal. If qr matches but
                // the whole CodigoQr differs, the row is rebound in place rather than removed and
                // inserted.
                return ((QrCodeState) oldItem).qrCode.qr.equals(((QrCodeState) newItem).qrCode.qr);
            }
            // Any two non-QR states of the same class count as the same row, so one header keeps
            // its row from list to list.
            return oldItem.getClass() == newItem.getClass();
        }

        @Override
        public boolean areContentsTheSame(QrState oldItem, QrState newItem) {
            if (oldItem instanceof QrCodeState && newItem instanceof QrCodeState) {
                return ((QrCodeState) oldItem).qrCode.equals(((QrCodeState) newItem).qrCode);
            }
            // Headers have equal content only when their texts match, and Objects.equals lets both
            // texts be null. Any other pairing of classes is reported as changed.
            return oldItem instanceof TextState && newItem instanceof TextState
                    && java.util.Objects.equals(((TextState) oldItem).text, ((TextState) newItem).text);
        }
    }
}
