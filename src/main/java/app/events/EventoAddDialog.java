/*
 * Builds the dialog for adding a new event: an AlertDialog whose content is inflated from a
 * layout, checked for each required child and wrapped in a DialogBinding. Button listeners are
 * attached once the dialog is shown, and every click is delegated to DialogClickListener with an
 * action code. The date and time chosen in the pickers land in the binding's text views, and the
 * add action builds its result from them.
 */
package app.events;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import app.ui.DialogBinding;
import sigue.com.privada.R;
import views.ViewFinder;

public class EventoAddDialog extends DialogFragment implements DialogInterface.OnShowListener {
    public static final int DEFAULT_REQUEST = 0;
    /**
     * Created in onCreateDialog and read by the click and picker listeners; it stays null until
     * the dialog has been created.
     */
    public DialogBinding binding;

    /**
     * Filled from the current time just before the time or date picker opens, and used as that
     * picker's starting values.
     */
    public int hourOfDay;
    public int selectedMinute;
    public int dayOfMonth;
    public int month;
    public int year;

    @Override
    /**
     * Button initialization
     */
    public void onShow(DialogInterface dialogInterface) {
        // The buttons exist only after the dialog is shown, so they are wired here rather than in
        // onCreateDialog. Replacing the builder's null listeners with View listeners stops
        // AlertDialog from closing on its own, so a failed validation keeps the dialog open.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            Button buttonPositive = d.getButton(DialogInterface.BUTTON_POSITIVE);
            Button buttonNegative = d.getButton(DialogInterface.BUTTON_NEGATIVE);

            // Action 0 on the card opens the date picker; action 1 on the secondary card opens the
            // time picker.
            binding.card.setOnClickListener(new DialogClickListener(this, 0));
            ((CardView) binding.secondaryButton).setOnClickListener(new DialogClickListener(this, 1));

            // The positive button validates and submits with action 2; the negative button uses
            // action 3, which falls to the dismiss branch.
            buttonPositive.setOnClickListener(new DialogClickListener(this, 2));
            buttonNegative.setOnClickListener(new DialogClickListener(this, 3));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity host = getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(host);
        builder.setTitle(getString(R.string.evento_nuevo_titulo));
        // The listeners are left null here, and onShow sets the real ones.
        builder.setPositiveButton(getString(R.string.misc_agregar), null);
        builder.setNegativeButton(getString(android.R.string.cancel), null);

        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_evento_add, null, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // the layout lacks.
        int i = R.id.add_form;
        LinearLayout root = (LinearLayout) ViewFinder.findChildViewById(v, R.id.add_form);
        if (root != null) {
            i = R.id.cardFecha;
            CardView card = (CardView) ViewFinder.findChildViewById(v, R.id.cardFecha);
            if (card != null) {
                i = R.id.cardHora;
                CardView secondaryCard = (CardView) ViewFinder.findChildViewById(v, R.id.cardHora);
                if (secondaryCard != null) {
                    i = R.id.fecha;
                    TextView title = (TextView) ViewFinder.findChildViewById(v, R.id.fecha);
                    if (title != null) {
                        i = R.id.hora;
                        TextView subtitle = (TextView) ViewFinder.findChildViewById(v, R.id.hora);
                        if (subtitle != null) {
                            i = R.id.nombre;
                            EditText inputField = (EditText) ViewFinder.findChildViewById(v, R.id.nombre);
                            if (inputField != null) {
                                i = R.id.txtGenero;
                                TextView textFecha = (TextView) ViewFinder.findChildViewById(v, R.id.txtGenero);
                                if (textFecha != null) {
                                    i = R.id.txtHora;
                                    TextView textHora = (TextView) ViewFinder.findChildViewById(v, R.id.txtHora);
                                    if (textHora != null) {
                                        i = R.id.wrapNombre;
                                        TextInputLayout contentView = (TextInputLayout) ViewFinder.findChildViewById(v, R.id.wrapNombre);
                                        if (contentView != null) {
                                            // Reached only when all eight lookups succeed; the
                                            // inflated root must be a CoordinatorLayout, or the
                                            // cast fails.
                                            this.binding = new DialogBinding((CoordinatorLayout) v, root, card, secondaryCard, title, subtitle, inputField, textFecha, textHora, contentView);
                                            builder.setView(v);

                                            Dialog dialog = builder.create();
                                            // Registers this fragment so that onShow runs when the
                                            // dialog appears.
                                            dialog.setOnShowListener(this);

                                            return dialog;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
    }
}
