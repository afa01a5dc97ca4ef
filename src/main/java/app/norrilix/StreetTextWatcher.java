/*
 * Fetches a street's house numbers when a street is picked in a spinner. Only afterTextChanged
 * acts. It reads the spinner's current text and shows a wait dialog that is kept on the fragment.
 * It then builds the numbers URL from the stored fraccionamiento id and the street, and queues the
 * request. FriendsResponseCallback kinds 0 and 1 handle success and error, and each gets the
 * street and an error text.
 */
package app.norrilix;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import com.android.volley.Request;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import utils.DateUtilsKt;
import network.MultipartRequestFactory;

import qr.FraccionamientoIdReader;

import sigue.com.privada.App;
import sigue.com.privada.R;

import ui.CodeBinding;

public class StreetTextWatcher implements TextWatcher {

    public final NotificationsFragment fragment;
    public final CodeBinding spinner;

    public StreetTextWatcher(NotificationsFragment fragment, CodeBinding spinner) {
        this.fragment = fragment;
        this.spinner = spinner;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Once a street is chosen, the house numbers of that street are requested
        String street = ((MaterialBetterSpinner) spinner.secondView).getText().toString();
        // Every text change opens another wait dialog and sends another request.
        fragment.progressDialog = DateUtilsKt.showProgressDialog(fragment.getContext(), fragment.getString(R.string.misc_por_favor_espere));

        NorriLixRepository model = (NorriLixRepository) fragment.presenter.model;
        String fraccId = FraccionamientoIdReader.read(model.preferences, 0);

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(model.baseUrl);
        urlBuilder.append("/mobile-back/viviendas/numeros/fracc/");
        urlBuilder.append(fraccId);
        urlBuilder.append("/calle/");
        // Uri.encode percent-escapes the street name, so "Calle 5" becomes "Calle%205" and cannot
        // split the path.
        urlBuilder.append(Uri.encode(street));
        String urlPath = urlBuilder.toString();
        // The norrilix_error_numeros text is passed to both callbacks as the message to show on
        // failure.
        String appCtx = App.getAppContext().getString(R.string.norrilix_error_numeros);

        Request request = new MultipartRequestFactory().createRequest(
                model.preferences,
                0,
                urlPath,
                new FriendsResponseCallback(model, street, appCtx, 0),
                new FriendsResponseCallback(model, street, appCtx, 1));
        model.requestQueue.add(request);
    }
}
