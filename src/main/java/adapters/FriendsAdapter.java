/*
 * Shows each Friend in items as a row with the requester's name in title case. The remove icon is
 * wired to a DialogClickListener that holds this adapter and the row position. items starts empty
 * and is a public field, so rows appear only once it is filled and the adapter is notified.
 */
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
import app.vecinos.models.Friend;
import sigue.com.privada.R;
import utils.DateUtilsKt;

/** One row per household in the network, with a button to remove it. */
public class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.ViewHolder> {
    public List<Friend> items = new ArrayList<>();
    public FriendActionListener fragment;

    public FriendsAdapter(FriendActionListener fragment) {
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_norrilix_amigo_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The name is read through requester.profile.user, so a null link anywhere in that chain
        // throws during binding.
        holder.textViewNombre.setText(DateUtilsKt.toTitleCase(items.get(position).requester.profile.user.name));
        // A new listener is created on every bind and carries the position of that bind, not the
        // row's current position.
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

    /** The screen that shows the network. */
    public interface FriendActionListener {
    }
}
