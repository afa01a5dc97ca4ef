package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialogs.DialogClickListener;
import app.vecinos.models.SentRequest;
import sigue.com.privada.R;
import utils.DateUtilsKt;

/** One row per request sent: the household it went to, with a button to cancel it. */
public class SentRequestsAdapter extends RecyclerView.Adapter<SentRequestsAdapter.ViewHolder> {
    public List<SentRequest> items = new ArrayList<>();
    public SentRequestListener fragment;

    public SentRequestsAdapter(SentRequestListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_norrilix_enviada_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.textViewNombre.setText(DateUtilsKt.toTitleCase(items.get(position).recipient));
        holder.imageViewEliminar.setOnClickListener(new DialogClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView textViewNombre;
        public final ImageView imageViewEliminar;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewNombre = itemView.findViewById(R.id.textViewNombre);
            imageViewEliminar = itemView.findViewById(R.id.imageViewEliminar);
        }
    }

    /** The screen that shows the sent requests. */
    public interface SentRequestListener {
    }
}
