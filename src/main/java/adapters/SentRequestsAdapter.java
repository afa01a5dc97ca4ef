/*
 * Lists SentRequest items and reuses FriendsAdapter's ViewHolder, so the enviada row layout must
 * hold the textViewNombre and imageViewEliminar ids. Each row shows the recipient in title case.
 * Its delete icon gets a DialogClickListener with this adapter and the bound position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialogs.DialogClickListener;
import app.vecinos.models.SentRequest;
import sigue.com.privada.R;
import utils.DateUtilsKt;

/** One row per request sent: the household it went to, with a button to cancel it. */
public class SentRequestsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {
    public List<SentRequest> items = new ArrayList<>();
    public SentRequestListener fragment;

    public SentRequestsAdapter(SentRequestListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public FriendsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_norrilix_enviada_row, parent, false);
        // The shared holder looks up its views by id. If the layout lacks one, that field is null
        // and binding throws.
        return new FriendsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendsAdapter.ViewHolder holder, int position) {
        holder.textViewNombre.setText(DateUtilsKt.toTitleCase(items.get(position).recipient));
        holder.imageViewEliminar.setOnClickListener(new DialogClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The screen that shows the sent requests. */
    public interface SentRequestListener {
    }
}
