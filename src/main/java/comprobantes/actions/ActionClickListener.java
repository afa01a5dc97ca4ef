/*
 * Lets one DialogInterface.OnClickListener class serve six dialogs. Each constructor records a
 * kind code and the object to act on, and onClick switches on that code and casts target back.
 * Kinds 0 and 1 open the app's system details screen, 2 acts as Back, 3 and 5 select the
 * notifications tab, and 4 shows a wait dialog and queues the panic request. The which argument is
 * not read, so the same action runs for whichever button the listener is attached to.
 */
package comprobantes.actions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.android.volley.Request;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

import app.compras.ComprasFragment;
import app.norrilix.NotificationsFragment;
import app.panic.PanicConfirmDialogTask;
import app.panic.PanicFragment;
import app.panic.PanicRequestModel;
import app.panic.PanicResponseCallback;
import utils.DateUtilsKt;
import network.MultipartRequestFactory;
import app.support.ComprobantesTabConfig;
import app.store.CodeDialogViews;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;
import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity;
import sigue.com.privada.main.MainActivity;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Picks the onClick branch: 0 mensualidad activity, 1 productos activity, 2 ComprasFragment, 3
     * PanicFragment, 4 PanicConfirmDialogTask, 5 NotificationsFragment through default. Only the
     * constructors set it, which keeps it matched to the type of target.
     */
    public final int kind;
    /**
     * Cast in onClick to the type that kind implies; a mismatch would throw ClassCastException.
     */
    public final Object target;

    public ActionClickListener(PanicConfirmDialogTask task) {
        this.kind = 4;
        this.target = task;
    }

    public ActionClickListener(PanicFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    public ActionClickListener(NotificationsFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }

    public ActionClickListener(ComprasFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public ActionClickListener(NuevoComprobanteMensualidadActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ActionClickListener(NuevoComprobanteProductosActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
                int i = NuevoComprobanteMensualidadActivity.REQUEST_CODE;
                Objects.requireNonNull(activity);
                // The "package:<name>" Uri tells the settings action which app's details page to
                // open.
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivity(settingsIntent);
                return;
            case 1:
                NuevoComprobanteProductosActivity activity2 = (NuevoComprobanteProductosActivity) this.target;
                int i2 = NuevoComprobanteProductosActivity.REQUEST_CODE;
                Objects.requireNonNull(activity2);
                Intent settingsIntent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                settingsIntent2.setData(Uri.fromParts("package", activity2.getPackageName(), null));
                activity2.startActivity(settingsIntent2);
                return;
            case 2:
                ComprasFragment comprasFragment = (ComprasFragment) this.target;
                int i3 = ComprasFragment.DEFAULT_MODE;
                // Treats the click as a Back press in the activity that hosts the fragment.
                comprasFragment.getActivity().onBackPressed();
                return;
            case 3:
                PanicFragment panicFragment = (PanicFragment) this.target;
                int i4 = PanicFragment.STATE_IDLE;
                // Nothing happens when the fragment has no activity. Otherwise the host is cast to
                // MainActivity and mainViews.second.second to the BottomNavigationView. Selecting
                // the item there changes tabs as a user tap on it would.
                if (((MainActivity) panicFragment.getActivity()) != null) {
                    ((BottomNavigationView) ((CodeDialogViews) ((MainActivity) panicFragment.getActivity()).mainViews.second).second).setSelectedItemId(R.id.notifItem);
                    return;
                }
                return;
            case 4:
                PanicConfirmDialogTask task = (PanicConfirmDialogTask) this.target;
                PanicFragment fragment = task.fragment;
                // The wait dialog is shown before the request is queued, so it is up while the
                // network call runs.
                fragment.dialog = DateUtilsKt.showProgressDialog(fragment.getContext(), fragment.getString(R.string.misc_por_favor_espere));
                PanicRequestModel panicModel = (PanicRequestModel) task.fragment.presenter.model;
                Objects.requireNonNull(panicModel);
                panicModel.preferences = App.getPreferences();
                // A missing key reads as 0, so the URL then ends in /fracc/0/viv/0 instead of
                // failing. Example: fracc 12 and viv 345 give baseUrl +
                // "/mobile-back/botonemergencias/fracc/12/viv/345".
                String fraccId = String.valueOf(panicModel.preferences.getInt(App.fraccionamientoIdKey(), 0));
                String vivId = String.valueOf(panicModel.preferences.getInt(App.housingIdKey(), 0));
                String url = panicModel.baseUrl + "/mobile-back" + "/botonemergencias/fracc/" + fraccId + "/viv/" + vivId;
                // The error text is read now from the app context and handed to the response
                // callback for later use.
                String COMPROBANTES_ERROR_INESPERADO = App.instance.getString(R.string.misc_error_inesperado);
                Request multipartRequest = new MultipartRequestFactory().createRequest(panicModel.preferences, 1, url, new ComprobantesTabConfig(panicModel), new PanicResponseCallback(panicModel, COMPROBANTES_ERROR_INESPERADO, 2));
                // Queuing sends the request asynchronously; onClick returns without waiting for
                // the reply.
                panicModel.requestClient.add(multipartRequest);
                return;
            default:
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                int i5 = NotificationsFragment.DEFAULT_MODE;
                if (((MainActivity) notificationsFragment.getActivity()) != null) {
                    ((BottomNavigationView) ((CodeDialogViews) ((MainActivity) notificationsFragment.getActivity()).mainViews.second).second).setSelectedItemId(R.id.notifItem);
                    return;
                }
                return;
        }
    }
}
