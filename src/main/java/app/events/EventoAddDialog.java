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

import androidx.appcompat.app.b_2;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;

import base.BaseDialogFragment;
import base.HostActivity;
import app.ui.DialogBinding;
import sigue.com.privada.R;
import views.ViewFinder;

/**
 * Dialog for creating an event with a name, a date and a time; the date and time are picked
 * through the two cards.
 */
public class EventoAddDialog extends BaseDialogFragment implements DialogInterface.OnShowListener {
    public static final int DEFAULT_REQUEST = 0;
    public DialogBinding binding;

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
        b_2 d = (b_2) dialog;
        if (d != null) {
            Button buttonPositive = d.c(DialogInterface.BUTTON_POSITIVE);
            Button buttonNegative = d.c(DialogInterface.BUTTON_NEGATIVE);

            // The date card uses action 0 and the time card action 1; the positive button submits
            // with 2, and the negative button closes with 3.
            binding.card.setOnClickListener(new DialogClickListener(this, 0));
            ((CardView) binding.secondaryButton).setOnClickListener(new DialogClickListener(this, 1));

            buttonPositive.setOnClickListener(new DialogClickListener(this, 2));
            buttonNegative.setOnClickListener(new DialogClickListener(this, 3));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        HostActivity host = d();

        b_2.a_2 builder = new b_2.a_2(host);
        builder.a.d = G(R.string.evento_nuevo_titulo);
        // Null button listeners here; the real ones are set in onShow.
        builder.e(G(R.string.misc_agregar), null);
        builder.c(G(android.R.string.cancel), null);

        View v = LayoutInflater.from(d()).inflate(R.layout.fragment_evento_add, null, false);
        // Each lookup first stores its ID in i, so a missing view is named in the exception at the
        // end.
        int i = R.id.add_form;
        LinearLayout root = (LinearLayout) ViewFinder.findView(v, R.id.add_form);
        if (root != null) {
            i = R.id.cardFecha;
            CardView card = (CardView) ViewFinder.findView(v, R.id.cardFecha);
            if (card != null) {
                i = R.id.cardHora;
                CardView secondaryCard = (CardView) ViewFinder.findView(v, R.id.cardHora);
                if (secondaryCard != null) {
                    i = R.id.fecha;
                    TextView title = (TextView) ViewFinder.findView(v, R.id.fecha);
                    if (title != null) {
                        i = R.id.hora;
                        TextView subtitle = (TextView) ViewFinder.findView(v, R.id.hora);
                        if (subtitle != null) {
                            i = R.id.nombre;
                            EditText inputField = (EditText) ViewFinder.findView(v, R.id.nombre);
                            if (inputField != null) {
                                i = R.id.txtGenero;
                                TextView textFecha = (TextView) ViewFinder.findView(v, R.id.txtGenero);
                                if (textFecha != null) {
                                    i = R.id.txtHora;
                                    TextView textHora = (TextView) ViewFinder.findView(v, R.id.txtHora);
                                    if (textHora != null) {
                                        i = R.id.wrapNombre;
                                        TextInputLayout contentView = (TextInputLayout) ViewFinder.findView(v, R.id.wrapNombre);
                                        if (contentView != null) {
                                            // The root view is cast to CoordinatorLayout, so the
                                            // layout's root must be of that type.
                                            this.binding = new DialogBinding((CoordinatorLayout) v, root, card, secondaryCard, title, subtitle, inputField, textFecha, textHora, contentView);
                                            builder.f(v);

                                            Dialog dialog = builder.a();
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
