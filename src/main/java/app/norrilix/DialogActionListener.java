/*
 * Handles the two options in the new-request dialog that NorriLixClickListener opens. Kind 0
 * closes that dialog, shows a wait dialog and queues a request for the streets of the current
 * fraccionamiento, with NorriLixCallback kinds 4 and 5 as the success and error handlers. Any
 * other kind closes it and opens a second dialog with an idVivienda input, whose positive button
 * is handled by ActionClickListener.
 */
package app.norrilix;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import app.clicks.ActionClickListener;

import app.dispatch.TaskDispatcher;

import com.android.volley.Request;

import utils.DateUtilsKt;
import network.MultipartRequestFactory;

import sigue.com.privada.App;
import sigue.com.privada.R;

public final class DialogActionListener implements View.OnClickListener {

    public final NotificationsFragment fragment;
    public final AlertDialog dialog;
    public final int kind;

    public DialogActionListener(NotificationsFragment fragment, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NotificationsFragment fragment = this.fragment;
                AlertDialog dialog = this.dialog;
                dialog.dismiss();
                // The wait dialog is kept on the fragment, so it can still be reached after this
                // method returns.
                fragment.progressDialog = DateUtilsKt.showProgressDialog(fragment.getContext(), fragment.getString(R.string.misc_por_favor_espere));
                NorriLixRepository model = (NorriLixRepository) fragment.presenter.model;
                // A missing fraccionamiento id defaults to 0, and the URL then ends in /fracc/0.
                String fraccId = String.valueOf(model.preferences.getInt(App.fraccionamientoIdKey(), 0));
                String url = model.baseUrl + "/mobile-back/viviendas/calles/fracc/" + fraccId;
                String errorMessage = App.getAppContext().getString(R.string.norrilix_error_calles);
                Request request = new MultipartRequestFactory().createRequest(
                        model.preferences,
                        0,
                        url,
                        new NorriLixCallback(model, errorMessage, 4),
                        new NorriLixCallback(model, errorMessage, 5));
                model.requestQueue.add(request);
                return;
            }
            default: {
                NotificationsFragment fragment = this.fragment;
                AlertDialog dialog = this.dialog;
                dialog.dismiss();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getString(R.string.norrilix_new_solicitud_title));

                View root = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_norrilix_new_solicitud_otro_residencial, null, false);
                int id = R.id.idVivienda;
                AutoCompleteTextView idVivienda = (AutoCompleteTextView) ViewBindings.findChildViewById(root, id);
                // The layout is inflated without a parent. A missing input view becomes a
                // NullPointerException that names the resource.
                if (idVivienda == null) {
                    String name = root.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(name));
                }
                // holder.target gives back the root layout, which becomes the dialog body.
                // ActionClickListener gets both the layout and the input through the holder.
                TaskDispatcher holder = new TaskDispatcher((LinearLayout) root, idVivienda);
                builder.setView((LinearLayout) holder.target);
                builder.setNegativeButton(android.R.string.cancel, null);
                // The positive button's listener is set after show because getButton only returns
                // it once the dialog is showing. A listener set on the button itself also stops
                // the dialog from dismissing on its own, leaving ActionClickListener in control.
                builder.setPositiveButton(fragment.getString(R.string.misc_agregar), null);
                // The dialog is kept on the fragment, so other code can close it later.
                fragment.removeDialog = builder.show();
                fragment.removeDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(fragment, holder));
                return;
            }
        }
    }
}
