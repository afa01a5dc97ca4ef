/*
 * One click listener serves several buttons of the notifications fragment, chosen by kind. Kind 0
 * opens the new-request dialog, whose two options are handled by DialogActionListener. Kind 1
 * copies the shown housing ID to the clipboard, and kind 2 shares it through a chooser. Any other
 * kind falls out of the switch to the code after it. That code marks the fragment as loading and
 * queues a request to generate a code for the current fraccionamiento and vivienda, handled by
 * NorriLixCallback kinds 2 and 3.
 */
package app.norrilix;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBindings;

import com.android.volley.Request;

import network.MultipartRequestFactory;

import sigue.com.privada.App;
import sigue.com.privada.R;

public final class NorriLixClickListener implements View.OnClickListener {

    public final NotificationsFragment fragment;
    public final int kind;

    public NorriLixClickListener(NotificationsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                NotificationsFragment fragment = this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setTitle(fragment.getString(R.string.norrilix_new_solicitud_title));

                View root = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.fragment_norrilix_new_solicitud, null, false);
                // id is reassigned before each lookup, so if a lookup fails, the code after the
                // nested ifs reports the id of the first missing view.
                int id = R.id.mismoResidencial;
                LinearLayout mismoResidencial = (LinearLayout) ViewBindings.findChildViewById(root, id);
                if (mismoResidencial != null) {
                    id = R.id.otroResidencial;
                    LinearLayout otroResidencial = (LinearLayout) ViewBindings.findChildViewById(root, id);
                    if (otroResidencial != null) {
                        id = R.id.textViewMismoResidencial;
                        TextView tvMismo = (TextView) ViewBindings.findChildViewById(root, id);
                        if (tvMismo != null) {
                            LinearLayout binding = (LinearLayout) root;
                            // The label is the same-residential string formatted with the
                            // fragment's housingName.
                            tvMismo.setText(fragment.getString(R.string.norrilix_new_solicitud_mismo_residencial, fragment.housingName));
                            builder.setView(binding);
                            builder.setNegativeButton(android.R.string.cancel, null);
                            // The dialog is shown before the option listeners are attached,
                            // because each DialogActionListener needs this AlertDialog instance in
                            // order to dismiss it.
                            AlertDialog dialog = builder.show();
                            mismoResidencial.setOnClickListener(new DialogActionListener(fragment, dialog, 0));
                            otroResidencial.setOnClickListener(new DialogActionListener(fragment, dialog, 1));
                            return;
                        }
                    }
                }
                // Reached only when one of the three views is absent from the inflated layout.
                String missingId = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 1: {
                NotificationsFragment fragment = this.fragment;
                ClipboardManager clipboardManager = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip holds whatever textViewIDViviendaID shows at the moment of the click,
                // under the label idVivienda.
                ClipData clipData = ClipData.newPlainText("idVivienda", fragment.binding.textViewIDViviendaID.getText());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.norrilix_id_vivienda_copiado), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                NotificationsFragment fragment = this.fragment;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Mi ID de vivienda Portalia");
                intent.putExtra(Intent.EXTRA_TEXT, fragment.binding.textViewIDViviendaID.getText().toString());
                // createChooser makes the user pick the receiving app each time instead of using a
                // default.
                fragment.startActivity(Intent.createChooser(intent, "Compartir"));
                return;
            }
            default:
                // default only breaks, so kinds other than 0, 1 and 2 run the code below. Cases 0
                // to 2 each return first.
                break;
        }
        NotificationsFragment fragment = this.fragment;
        fragment.isLoading = true;
        fragment.binding.swipeRefreshLayout.setRefreshing(true);
        NorriLixRepository model = (NorriLixRepository) fragment.presenter.model;
        String fraccId = String.valueOf(model.preferences.getInt(App.fraccionamientoIdKey(), 0));
        // Missing ids default to 0. With fraccionamiento 12 and vivienda 5, the path ends in
        // /fracc/12/viv/5.
        String housingId = String.valueOf(model.preferences.getInt(App.housingIdKey(), 0));
        String url = model.baseUrl + "/mobile-back/viviendas/codigo/generar/fracc/" + fraccId + "/viv/" + housingId;
        String errorMessage = App.getAppContext().getString(R.string.norrilix_error_generar_id);
        // This request uses method 1, while the street listing in DialogActionListener uses 0.
        Request request = new MultipartRequestFactory().createRequest(
                model.preferences,
                1,
                url,
                new NorriLixCallback(model, errorMessage, 2),
                new NorriLixCallback(model, errorMessage, 3));
        model.requestQueue.add(request);
    }
}
