/*
 * Connects screens with the helpers that load and send their data. Each constructor fixes a
 * numeric kind and keeps the screen, or a layout, as target. Except for kinds 27 and 28, it also
 * builds a helper as payload and hands it this dispatcher. Request methods read the ids from
 * FraccionamientoIdReader and ViviendaIdReader out of the helper's preferences, build a URL or API
 * call and queue it under a tag. Result methods cast target back to a concrete screen class to
 * update loading state, lists, dialogs and photo files. No method checks that target and payload
 * fit its casts, so each must be called only on a dispatcher from the matching constructor, or a
 * ClassCastException follows.
 */
package app.dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import app.comprobantes.detalle.ComprobanteProductosView;
import comprobantes.actions.ComprobanteUploadRequest;
import comprobantes.actions.FinishOnDismissListener;
import comprobantes.actions.MensualidadCallbacks;
import comprobantes.actions.ComprobantesApiClient;
import app.comprobantes.mensualidades.NuevaMensualidadView;
import app.comprobantes.productos.ComprobanteProductosRepository;
import app.comprobantes.productos.DismissHandler;
import app.comprobantes.productos.NuevoProductoView;
import app.comprobantes.productos.ProductUploadRequest;
import app.domestico.DomesticoFragment;
import app.domestico.DomesticoRepository;
import app.domestico.DomesticoView;
import app.domestico.DomesticoListCallback;
import app.domestico.UpdateServicioCallback;
import app.domestico.adapters.ServicioDomesticoAdapter;
import app.listeners.DropdownItemClickListener;
import app.accounts.AccountManager;
import app.ralnotec.RalnotecCallback;
import app.ralnotec.RalnotecFragment;
import app.ralnotec.RalnotecPresenterHolder;
import app.ralnotec.RalnotecView;
import mensualidadesadapter.RalnotecAdapter;
import app.productos.ProductosView;
import app.productos.ProductsFragment;
import app.productos.ProductsModel;
import app.productos.ProductsResponseHandler;
import monthlypayments.MesAdapter;
import app.receipts.products.ProductAdapter;
import app.ui.dialogs.ActivityClickListener;
import utils.DateUtilsKt;
import network.MultipartRequestFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.ServicioDomestico;
import sigue.com.privada.comprobantes.mensualidades.models.EnviarComprobanteBody;
import sigue.com.privada.comprobantes.mensualidades.models.Mensualidad;
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity;
import sigue.com.privada.comprobantes.mensualidades_nuevo.models.Mes;
import sigue.com.privada.comprobantes.productos.comprobante.ComprobanteProductosActivity;
import sigue.com.privada.comprobantes.productos.models.ComprobanteProductos;
import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity;
import sigue.com.privada.comprobantes.productos_nuevo.models.Producto;
import sigue.com.privada.main.MainActivity;

import qr.FraccionamientoIdReader;
import qr.ViviendaIdReader;

/**
 * The constructors set only kinds 21 through 29. Methods that branch on kind send every value they
 * do not name to a fallback: onSubmitResult treats any kind but 22 as the products screen, while
 * startRequest and loadData do nothing for kinds they do not list.
 */
public class TaskDispatcher {
    /**
     * Final and set once by each constructor, so the branch a method takes never changes over the
     * dispatcher's life.
     */
    public final int kind;
    /**
     * Every result method casts this back to the concrete screen. The Domestico result methods
     * return early when it is null; loadServicios and updateServicio then skip only their UI steps
     * and still send the request.
     */
    public Object target;
    /**
     * Holds the request helper whose queue, preferences and base value the request methods use.
     * For kind 27 it is the text view and for kind 28 the toolbar; no request method reads either
     * of those.
     */
    public Object payload;
    /** Kind 27: the housing-code field of the request form (the payload). */
    public Object autoCompleteTextViewVivienda;

    /**
     * kind and target are assigned before the helper is built with this, so a helper that reads
     * them while being constructed sees them set, though payload is still null at that moment; the
     * other helper constructors keep the same order.
     */
    public TaskDispatcher(RalnotecView view) {
        kind = 21;
        target = view;
        payload = new RalnotecPresenterHolder(this);
    }

    /**
     * Kind 23: startRequest and loadData queue the list request through ProductsModel's
     * sessionManager, and cancelRequests clears it by the "ProductosRepository" tag.
     */
    public TaskDispatcher(ProductosView view) {
        kind = 23;
        target = view;
        payload = new ProductsModel(this);
    }

    /**
     * Kind 22: loadData fetches months and submitComprobante uploads the receipt, both on
     * ComprobantesApiClient's queue under one tag that cancelRequests clears.
     */
    public TaskDispatcher(NuevaMensualidadView view) {
        kind = 22;
        target = view;
        payload = new ComprobantesApiClient(this);
    }

    /**
     * Kind 24 builds the same repository type as kind 25, but cancelRequests, loadData and
     * startRequest have no case for 24. onDeleteResult and submitComprobante send it through their
     * fallback branches.
     */
    public TaskDispatcher(ComprobanteProductosView view) {
        kind = 24;
        target = view;
        payload = new ComprobanteProductosRepository(this);
    }

    /**
     * Kind 25: loadData fetches the product catalog by fraccId and submitComprobante sends the
     * products receipt, both tagged "NuevoComprobanteProductosRepository".
     */
    public TaskDispatcher(NuevoProductoView view) {
        kind = 25;
        target = view;
        payload = new ComprobanteProductosRepository(this);
    }

    /**
     * Kind 26: onAccountExpired and showErrorDialog cast target to MainActivity.
     */
    public TaskDispatcher(MainActivity activity) {
        kind = 26;
        target = activity;
        payload = new AccountManager(this);
    }

    /**
     * Kind 27 keeps the same text view in payload and in autoCompleteTextViewVivienda, so either
     * reference reaches it.
     */
    public TaskDispatcher(LinearLayout layout, AutoCompleteTextView textView) {
        kind = 27;
        target = layout;
        payload = textView;
        autoCompleteTextViewVivienda = textView;
    }

    /**
     * Kind 28 is what bindToolbar returns; no other method here reads its target or payload.
     */
    public TaskDispatcher(AppBarLayout appBar, Toolbar toolbar) {
        kind = 28;
        target = appBar;
        payload = toolbar;
    }

    /**
     * Kind 29: loadServicios, updateServicio and the Domestico result handlers use this target and
     * payload without consulting kind.
     */
    public TaskDispatcher(DomesticoView view) {
        kind = 29;
        target = view;
        payload = new DomesticoRepository(this);
    }

    /**
     * Cancels by tag on the helper's queue, so every request queued under that tag is dropped.
     * Because submitComprobante reuses the same tags, this includes a pending upload for kind 22
     * or 25. Kinds 24 and 26 to 29 cancel nothing here.
     */
    public void cancelRequests() {
        int i = this.kind;
        if (i == 21) {
            ((RalnotecPresenterHolder) this.payload).session.cancelAll("RalnotecRepository");
        } else if (i == 22) {
            ((ComprobantesApiClient) this.payload).queue.cancelAll("NuevoComprobanteMensualidadRepository");
        } else if (i == 23) {
            ((ProductsModel) this.payload).sessionManager.cancelAll("ProductosRepository");
        } else if (i == 25) {
            ((ComprobanteProductosRepository) this.payload).requestQueue.cancelAll("NuevoComprobanteProductosRepository");
        }
    }

    /**
     * The given root must itself be an AppBarLayout, since it is cast without a check and a
     * ClassCastException follows otherwise.
     */
    public static TaskDispatcher bindToolbar(View view) {
        Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
        // A missing child fails fast with the full resource name of R.id.toolbar in the message,
        // instead of returning a dispatcher with a null toolbar.
        if (toolbar == null) {
            String resourceName = view.getResources().getResourceName(R.id.toolbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new TaskDispatcher((AppBarLayout) view, toolbar);
    }

    /**
     * Any kind other than 21 is treated as the products receipt screen. Failure shows an alert and
     * keeps the screen open. Success sets result code -1 (Activity.RESULT_OK) and finishes it, so
     * the activity that started it receives that code.
     */
    public void onDeleteResult(boolean success, String message) {
        int i = this.kind;
        if (i != 21) {
            ComprobanteProductosActivity activity = (ComprobanteProductosActivity) this.target;
            activity.showLoading(false);
            if (!success) {
                Activity errorActivity = (ComprobanteProductosActivity) this.target;
                String string = errorActivity.getString(R.string.misc_error);
                String string2 = errorActivity.getString(R.string.comprobantes_error_eliminar);
                DateUtilsKt.showAlert(errorActivity, string, string2, 1);
                return;
            }
            Activity doneActivity = (ComprobanteProductosActivity) this.target;
            doneActivity.setResult(-1);
            doneActivity.finish();
            return;
        }
        // Kind 21: the loading indicator is hidden first, then either an error alert or a short
        // toast is shown, and in both cases the list is reloaded.
        RalnotecFragment fragment = (RalnotecFragment) this.target;
        fragment.showLoading(false);
        if (!success) {
            RalnotecFragment errorFragment = (RalnotecFragment) this.target;
            String title = errorFragment.getString(R.string.misc_error);
            String text = errorFragment.getString(R.string.comprobantes_error_eliminar);
            DateUtilsKt.showAlert(errorFragment.getContext(), title, text, 1);
        } else {
            RalnotecFragment doneFragment = (RalnotecFragment) this.target;
            String text = doneFragment.getString(R.string.comprobantes_eliminar_eliminado);
            Toast.makeText(doneFragment.getContext(), text, Toast.LENGTH_SHORT).show();
        }
        // Reached on success and failure alike, so the list is refetched even when the delete
        // failed, and startRequest shows the loading indicator again.
        startRequest();
    }

    /**
     * Only shows a toast with the activity's own string; it does not close or change any screen
     * here.
     */
    public void onAccountExpired() {
        Activity activity = (MainActivity) this.target;
        String string = activity.getString(R.string.cuentas_expirada_msg);
        Toast.makeText(activity, string, 1).show();
    }

    /**
     * Checks run in order: a failed request, then a missing finances flag. Each of these ends with
     * a dialog and no list load; only when both pass is the list requested. Example: success true,
     * hasFinances true, hideStatus true hides the fab and then calls startRequest, while
     * hideStatus false calls startRequest with the fab untouched.
     */
    public void onStatusChecked(boolean success, boolean hasFinances, boolean hideStatus) {
        RalnotecFragment fragment = (RalnotecFragment) this.target;
        fragment.showLoading(false);
        if (!success) {
            RalnotecFragment errorFragment = (RalnotecFragment) this.target;
            String title = errorFragment.getString(R.string.misc_error);
            String text = errorFragment.getString(R.string.comprobantes_ralnotec_error_obtener_estado);
            errorFragment.showDialog(title, text);
        } else if (!hasFinances) {
            RalnotecFragment noFinancesFragment = (RalnotecFragment) this.target;
            String title = noFinancesFragment.getString(R.string.misc_sin_finanzas_title);
            String text = noFinancesFragment.getString(R.string.misc_sin_finanzas_msg);
            noFinancesFragment.showDialog(title, text);
        } else if (hideStatus) {
            ((RalnotecFragment) this.target).binding.fab.setVisibility(View.GONE);
            startRequest();
        } else {
            startRequest();
        }
    }

    /**
     * After a save the whole list is refetched through the fragment's presenter rather than
     * patched in place; on failure the message is shown as passed in.
     */
    public void onServicioSaved(boolean success, String message) {
        // The cast to DomesticoView only serves the null test; a null target makes this handler do
        // nothing.
        if ((DomesticoView) this.target == null) {
            return;
        }
        ((DomesticoFragment) this.target).hideProgress();
        ((DomesticoFragment) this.target).enableButtons();
        ((DomesticoFragment) this.target).progressDialog.dismiss();
        if (success) {
            ((DomesticoFragment) this.target).presenter.loadServicios();
        } else {
            ((DomesticoFragment) TaskDispatcher.this.target).showMessage(message);
        }
    }

    /**
     * Kind 22 goes to the month receipt screen and every other kind to the products receipt
     * screen; the two branches run the same steps on different classes.
     */
    public void onSubmitResult(boolean success, String message) {
        int i = this.kind;
        if (i != 22) {
            NuevoComprobanteProductosActivity activity = (NuevoComprobanteProductosActivity) this.target;
            activity.showLoading(false);
            if (!success) {
                NuevoComprobanteProductosActivity errorActivity = (NuevoComprobanteProductosActivity) this.target;
                // A null message falls back to the generic send-error string, so a missing server
                // message still yields readable alert text.
                if (message == null) {
                    message = errorActivity.getString(R.string.comprobantes_error_enviar_comprobante);
                }
                String text = message;
                String string = errorActivity.getString(R.string.misc_error);
                DateUtilsKt.showAlert(errorActivity, string, text, 1);
                return;
            }
            NuevoComprobanteProductosActivity doneActivity = (NuevoComprobanteProductosActivity) this.target;
            // Files are deleted only when the attachment state is FOTO_TOMADA; an attachment in
            // any other state is left on disk. The three deletions cover the URI path, the stored
            // path and the File object. File.delete returns false rather than throwing when a file
            // is already gone.
            if (doneActivity.attachmentState == NuevoComprobanteProductosActivity.AttachmentState.FOTO_TOMADA) {
                File file = new File(((NuevoComprobanteProductosActivity) TaskDispatcher.this.target).photoUri.getPath());
                File file2 = new File(((NuevoComprobanteProductosActivity) TaskDispatcher.this.target).photoPath);
                file.delete();
                file2.delete();
                ((NuevoComprobanteProductosActivity) TaskDispatcher.this.target).photoFile.delete();
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder((NuevoComprobanteProductosActivity) this.target);
            String string2 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.misc_exito);
            builder.setTitle(string2);
            String string3 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.comprobantes_exito);
            builder.setMessage(string3);
            builder.setPositiveButton(android.R.string.ok, null);
            // The OK button has no listener of its own, so it just dismisses the dialog. This
            // handler, built with mode 2, therefore runs whichever way the success dialog closes.
            DismissHandler dismissHandler = new DismissHandler((NuevoComprobanteProductosActivity) this.target, 2);
            builder.setOnDismissListener(dismissHandler);
            builder.show();
            return;
        }
        // Month receipt branch: the same handling as the products branch, with selectionState
        // deciding whether the camera files are removed.
        NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
        activity.showLoading(false);
        if (!success) {
            NuevoComprobanteMensualidadActivity errorActivity = (NuevoComprobanteMensualidadActivity) this.target;
            if (message == null) {
                message = errorActivity.getString(R.string.comprobantes_error_enviar_comprobante);
            }
            String text = message;
            String string4 = errorActivity.getString(R.string.misc_error);
            DateUtilsKt.showAlert(errorActivity, string4, text, 1);
            return;
        }
        NuevoComprobanteMensualidadActivity doneActivity = (NuevoComprobanteMensualidadActivity) this.target;
        if (doneActivity.selectionState == NuevoComprobanteMensualidadActivity.SelectionState.FOTO_TOMADA) {
            File file3 = new File(((NuevoComprobanteMensualidadActivity) TaskDispatcher.this.target).photoUri.getPath());
            File file4 = new File(((NuevoComprobanteMensualidadActivity) TaskDispatcher.this.target).photoPath);
            file3.delete();
            file4.delete();
            ((NuevoComprobanteMensualidadActivity) TaskDispatcher.this.target).photoFile.delete();
        }
        androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder((NuevoComprobanteMensualidadActivity) this.target);
        String string5 = ((NuevoComprobanteMensualidadActivity) this.target).getString(R.string.misc_exito);
        builder2.setTitle(string5);
        String string6 = ((NuevoComprobanteMensualidadActivity) this.target).getString(R.string.comprobantes_exito);
        builder2.setMessage(string6);
        builder2.setPositiveButton(android.R.string.ok, null);
        // Runs on any dismissal of the success dialog; the same listener class is built with modes
        // 0 and 1 in showRalnotecCreateResult.
        FinishOnDismissListener dismissListener = new FinishOnDismissListener((NuevoComprobanteMensualidadActivity) this.target, 2);
        builder2.setOnDismissListener(dismissListener);
        builder2.show();
    }

    /**
     * i is the adapter position of the deleted item. On success the item is removed from the
     * backing list, and both the removal and the rows from i onward are announced so later rows
     * rebind at their new positions. An i outside the list makes remove throw
     * IndexOutOfBoundsException.
     */
    public void onServicioDeleted(int i, boolean success, String message) {
        if ((DomesticoView) this.target == null) {
            return;
        }
        ((DomesticoFragment) this.target).hideProgress();
        ((DomesticoFragment) this.target).enableButtons();
        ((DomesticoFragment) this.target).progressDialog.dismiss();
        if (success) {
            ServicioDomesticoAdapter adapter = ((DomesticoFragment) this.target).adapter;
            adapter.servicios.remove(i);
            adapter.notifyItemRangeRemoved(i, 1);
            // Size is read after the removal, so the new item count is what gets passed as the
            // changed range length.
            int size = adapter.servicios.size();
            adapter.notifyItemRangeChanged(i, size, null);
        } else {
            ((DomesticoFragment) TaskDispatcher.this.target).showMessage(message);
        }
    }

    /**
     * Replaces the item at position i with the object sent, so the list shows the edited values
     * without a refetch. The toast uses the application context from App rather than the
     * fragment's.
     */
    public void onServicioUpdated(ServicioDomestico domestico, int i, boolean success, String message) {
        if ((DomesticoView) this.target == null) {
            return;
        }
        ((DomesticoFragment) this.target).hideProgress();
        ((DomesticoFragment) this.target).enableButtons();
        ((DomesticoFragment) this.target).progressDialog.dismiss();
        if (success) {
            DomesticoFragment fragment = (DomesticoFragment) this.target;
            Toast.makeText(App.getAppContext(), fragment.getString(R.string.domestico_mensaje_actualizado), Toast.LENGTH_SHORT).show();
            ServicioDomesticoAdapter adapter = fragment.adapter;
            adapter.servicios.set(i, domestico);
            adapter.notifyDataSetChanged();
        } else {
            ((DomesticoFragment) TaskDispatcher.this.target).showMessage(message);
        }
    }

    /**
     * Adapter items are replaced even when success is false, so a failed load shows whatever list
     * was passed, along with the alert. comprobantes must not be null, since its size is read.
     */
    public void showComprobantesProductos(List<ComprobanteProductos> comprobantes, boolean success, String message) {
        ((ProductsFragment) this.target).binding.swipeRefreshLayout.setRefreshing(false);
        ProductsFragment fragment = (ProductsFragment) this.target;
        // An empty list hides the RecyclerView and shows the empty view; any item reverses that.
        if (comprobantes.size() == 0) {
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.emptyView.setVisibility(0);
        } else {
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.binding.emptyView.setVisibility(8);
        }
        comprobantes.adapter.ProductAdapter adapter = fragment.adapter;
        adapter.items = comprobantes;
        adapter.notifyDataSetChanged();
        // When message is null, the products-list error string is used as the alert text.
        if (!success) {
            String str = message;
            if (str == null) {
                str = ((ProductsFragment) this.target).getString(R.string.comprobantes_productos_error_obtener_listado);
            }
            String str2 = str;
            ProductsFragment errorFragment = (ProductsFragment) this.target;
            String title = errorFragment.getString(R.string.misc_error);
            DateUtilsKt.showAlert(errorFragment.getContext(), title, str2, 1);
        }
    }

    /**
     * The given message becomes the alert text under the generic error title, and the OK button
     * runs ActivityClickListener built with the activity and mode 2.
     */
    public void showErrorDialog(String message) {
        MainActivity activity = (MainActivity) this.target;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        String string = activity.getString(R.string.misc_error);
        builder.setTitle(string);
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, new ActivityClickListener(activity, 2));
        builder.show();
    }

    /**
     * Same flow as showComprobantesProductos, applied to the kind 21 list. Loading is hidden and
     * the list or empty view is shown. The adapter is replaced even on failure, then an alert
     * follows when success is false.
     */
    public void showRalnotec(List<Mensualidad> ralnotec, boolean success, String message) {
        ((RalnotecFragment) this.target).showLoading(false);
        RalnotecFragment fragment = (RalnotecFragment) this.target;
        if (ralnotec.size() == 0) {
            fragment.binding.recyclerView.setVisibility(View.GONE);
            fragment.binding.emptyView.setVisibility(0);
        } else {
            fragment.binding.recyclerView.setVisibility(View.VISIBLE);
            fragment.binding.emptyView.setVisibility(8);
        }
        RalnotecAdapter adapter = fragment.adapter;
        adapter.ralnotec = ralnotec;
        adapter.notifyDataSetChanged();
        if (!success) {
            String str = message;
            if (str == null) {
                str = ((RalnotecFragment) this.target).getString(R.string.comprobantes_ralnotec_error_obtener_listado);
            }
            String str2 = str;
            RalnotecFragment errorFragment = (RalnotecFragment) this.target;
            String title = errorFragment.getString(R.string.misc_error);
            DateUtilsKt.showAlert(errorFragment.getContext(), title, str2, 1);
        }
    }

    /**
     * Three outcomes, tested in order. A failure and an empty month list each show a dialog whose
     * dismissal runs FinishOnDismissListener, with modes 0 and 1. Only a non-empty successful list
     * fills the month adapter.
     */
    public void showRalnotecCreateResult(List<Mes> meses, boolean success, String message) {
        ((NuevoComprobanteMensualidadActivity) this.target).showLoading(false);
        if (!success) {
            NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            String string = activity.getString(R.string.misc_error);
            builder.setTitle(string);
            String string2 = activity.getString(R.string.comprobantes_ralnotec_error_obtener_meses);
            builder.setMessage(string2);
            builder.setPositiveButton(android.R.string.ok, null);
            FinishOnDismissListener dismissListener = new FinishOnDismissListener(activity, 0);
            builder.setOnDismissListener(dismissListener);
            builder.show();
        } else if (meses.size() == 0) {
            NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
            androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder(activity);
            String string3 = activity.getString(R.string.comprobantes_ralnotec_error_no_meses_titulo);
            builder2.setTitle(string3);
            String string4 = activity.getString(R.string.comprobantes_ralnotec_error_no_meses_msg);
            builder2.setMessage(string4);
            builder2.setPositiveButton(android.R.string.ok, null);
            FinishOnDismissListener dismissListener2 = new FinishOnDismissListener(activity, 1);
            builder2.setOnDismissListener(dismissListener2);
            builder2.show();
        } else {
            MesAdapter adapter = ((NuevoComprobanteMensualidadActivity) this.target).mesAdapter;
            adapter.meses = meses;
            adapter.notifyDataSetChanged();
            // The fee text uses the first month's importe; the earlier empty check guarantees
            // index 0 exists.
            float importe = meses.get(0).importe;
            NuevoComprobanteMensualidadActivity activity = (NuevoComprobanteMensualidadActivity) this.target;
            String string5 = activity.getString(R.string.comprobantes_ralnotec_nuevo_cuota_str, DateUtilsKt.formatCurrency(importe));
            SpannableString spannableString = new SpannableString(string5);
            // The style span runs from the first "$" to three characters past the first "MXN",
            // covering the amount and the currency code. The formatted string must contain both,
            // since indexOf returns -1 otherwise and setSpan rejects a negative start.
            spannableString.setSpan(new StyleSpan(1), string5.indexOf("$"), string5.indexOf("MXN") + 3, 18);
            activity.binding.cuotaText.setText(spannableString);
        }
    }

    /**
     * Mirrors showRalnotecCreateResult for the products screen. A failure and an empty catalog
     * show dialogs whose dismissal runs DismissHandler with modes 0 and 1; a non-empty catalog
     * sets up the screen.
     */
    public void showProductosCreateResult(List<Producto> list, boolean success, String message) {
        ((NuevoComprobanteProductosActivity) this.target).showLoading(false);
        if (!success) {
            NuevoComprobanteProductosActivity activity = (NuevoComprobanteProductosActivity) this.target;
            // requireNonNull makes a null target fail here with NullPointerException before any
            // dialog is built.
            Objects.requireNonNull(activity);
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder((NuevoComprobanteProductosActivity) this.target);
            String string = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.misc_error);
            builder.setTitle(string);
            String string2 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.comprobantes_productos_error_obtener_listado);
            builder.setMessage(string2);
            builder.setPositiveButton(android.R.string.ok, null);
            DismissHandler dismissHandler = new DismissHandler((NuevoComprobanteProductosActivity) this.target, 0);
            builder.setOnDismissListener(dismissHandler);
            builder.show();
        } else if (list.size() == 0) {
            NuevoComprobanteProductosActivity activity = (NuevoComprobanteProductosActivity) this.target;
            Objects.requireNonNull(activity);
            androidx.appcompat.app.AlertDialog.Builder builder2 = new androidx.appcompat.app.AlertDialog.Builder((NuevoComprobanteProductosActivity) this.target);
            String string3 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.comprobantes_productos_error_no_productos_title);
            builder2.setTitle(string3);
            String string4 = ((NuevoComprobanteProductosActivity) this.target).getString(R.string.comprobantes_productos_error_no_productos_msg);
            builder2.setMessage(string4);
            builder2.setPositiveButton(android.R.string.ok, null);
            DismissHandler dismissHandler2 = new DismissHandler((NuevoComprobanteProductosActivity) this.target, 1);
            builder2.setOnDismissListener(dismissHandler2);
            builder2.show();
        } else {
            NuevoComprobanteProductosActivity activity = (NuevoComprobanteProductosActivity) this.target;
            Objects.requireNonNull(activity);
            // The RecyclerView adapter starts with an empty list, while the fetched catalog goes
            // only to the dropdown adapter below. The activity is passed as both the first and the
            // third argument.
            ProductAdapter productAdapter = new ProductAdapter((NuevoComprobanteProductosActivity) TaskDispatcher.this.target, new ArrayList<>(), (NuevoComprobanteProductosActivity) TaskDispatcher.this.target);
            activity.productAdapter = productAdapter;
            ((RecyclerView) activity.binding.productosList).setAdapter(productAdapter);
            activity.productos = list;
            // The dropdown shows the catalog in simple_list_item_1 rows; ArrayAdapter takes each
            // row's text from the Producto's toString.
            activity.productosAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, list);
            ((AutoCompleteTextView) ((TextInputLayout) activity.binding.productoInput).getEditText()).setAdapter(activity.productosAdapter);
            ((AutoCompleteTextView) ((TextInputLayout) activity.binding.productoInput).getEditText()).setOnItemClickListener(new DropdownItemClickListener((NuevoComprobanteProductosActivity) TaskDispatcher.this.target));
        }
    }

    /**
     * The request tags set here must match the tags in cancelRequests, or pending requests survive
     * cancellation. Kind 21 loads the fee list and kind 23 the products list; other kinds load
     * nothing.
     */
    public void startRequest() {
        switch (this.kind) {
            case 21:
                {
                    ((RalnotecFragment) this.target).showLoading(true);
                    // TaskDispatcher.this.payload is the same field as this.payload, since this
                    // code is not in an inner class.
                    RalnotecPresenterHolder holder = (RalnotecPresenterHolder) TaskDispatcher.this.payload;
                    String fraccId = FraccionamientoIdReader.read(holder.preferences, 0);
                    String vivId = ViviendaIdReader.read(holder.preferences, 0);
                    StringBuilder builder = new StringBuilder();
                    // Example: with base B, fraccId "7" and vivId "15", the URL becomes B +
                    // "/mobile-back/comprobantes/cuota/fracc/7/viv/15". The ids are appended as
                    // read, without encoding.
                    builder.append(holder.decodedValue).append("/mobile-back/comprobantes/cuota/fracc/").append(fraccId).append("/viv/");
                    String url = builder.append(vivId).toString();
                    // The second path segment is the dwelling id from ViviendaIdReader, appended after "/viv/".
                    Request request = new MultipartRequestFactory().createRequest(holder.preferences, 0, url, new RalnotecCallback(holder, 2), new RalnotecCallback(holder, 3));
                    request.setTag("RalnotecRepository");
                    // The tag is set before the request is queued, so cancelRequests for kind 21
                    // can drop it. RalnotecCallback modes 2 and 3 serve this list request, apart
                    // from modes 0 and 1 used by loadData's status check.
                    holder.session.add(request);
                    return;
                }
            case 23:
                {
                    ((ProductsFragment) this.target).binding.swipeRefreshLayout.setRefreshing(true);
                    // The swipe indicator switched on just above is switched off in
                    // showComprobantesProductos. ProductsModel supplies the preferences, the base
                    // value and the queue.
                    ProductsModel model = (ProductsModel) this.payload;
                    String fraccId = FraccionamientoIdReader.read(model.preferences, 0);
                    String vivId = ViviendaIdReader.read(model.preferences, 0);
                    StringBuilder builder = new StringBuilder();
                    // Same pattern with model.remoteKey as the base and "venta" in place of
                    // "cuota", e.g. remoteKey + "/mobile-back/comprobantes/venta/fracc/7/viv/15".
                    builder.append(model.remoteKey).append("/mobile-back/comprobantes/venta/fracc/").append(fraccId).append("/viv/");
                    String url = builder.append(vivId).toString();
                    Request request = new MultipartRequestFactory().createRequest(model.preferences, 0, url, new ProductsResponseHandler(model, 0), new ProductsResponseHandler(model, 1));
                    request.setTag("ProductosRepository");
                    model.sessionManager.add(request);
                    return;
                }
        }
    }

    /**
     * The first request for each kind. For 21 it checks status instead of loading the list, and
     * the list follows through onStatusChecked; for 23 it reuses startRequest.
     */
    public void loadData() {
        switch (this.kind) {
            case 21:
                {
                    ((RalnotecFragment) this.target).showLoading(true);
                    RalnotecPresenterHolder holder = (RalnotecPresenterHolder) this.payload;
                    String fraccId = FraccionamientoIdReader.read(holder.preferences, 0);
                    String vivId = ViviendaIdReader.read(holder.preferences, 0);
                    StringBuilder builder = new StringBuilder();
                    builder.append(holder.decodedValue).append("/mobile-back/fraccionamientos/").append(fraccId).append("/viv/");
                    // Example: base + "/mobile-back/fraccionamientos/7/viv/15/check/finan/mor" for
                    // fraccId "7" and vivId "15".
                    String url = builder.append(vivId).append("/check/finan/mor").toString();
                    Request request = new MultipartRequestFactory().createRequest(holder.preferences, 0, url, new RalnotecCallback(holder, 0), new RalnotecCallback(holder, 1));
                    request.setTag("RalnotecRepository");
                    holder.session.add(request);
                    return;
                }
            case 22:
                {
                    ((NuevoComprobanteMensualidadActivity) this.target).showLoading(true);
                    ComprobantesApiClient repository = (ComprobantesApiClient) this.payload;
                    String fraccId = FraccionamientoIdReader.read(repository.prefs, 0);
                    String vivId = ViviendaIdReader.read(repository.prefs, 0);
                    StringBuilder builder = new StringBuilder();
                    // Lists months by fraccId and vivId, e.g.
                    // ".../cuota/meses/xpagar/fracc/7/viv/15". MensualidadCallbacks modes 0 and 1
                    // serve this request; submitComprobante uses modes 2 and 3 on the same client.
                    builder.append(repository.constant).append("/mobile-back/comprobantes/cuota/meses/xpagar/fracc/").append(fraccId).append("/viv/");
                    String url = builder.append(vivId).toString();
                    Request request = new MultipartRequestFactory().createRequest(repository.prefs, 0, url, new MensualidadCallbacks(repository, 0), new MensualidadCallbacks(repository, 1));
                    request.setTag("NuevoComprobanteMensualidadRepository");
                    repository.queue.add(request);
                    return;
                }
            case 23:
                startRequest();
                return;
            case 25:
                {
                    ((NuevoComprobanteProductosActivity) this.target).showLoading(true);
                    ComprobanteProductosRepository repository = (ComprobanteProductosRepository) this.payload;
                    // The catalog URL depends only on fraccId; no dwelling id is read for this
                    // request.
                    String fraccId = FraccionamientoIdReader.read(repository.preferences, 0);
                    String url = new StringBuilder().append(repository.key).append("/mobile-back/comprobantes/venta/productos/fracc/")
                            .append(fraccId).toString();
                    Request request = new MultipartRequestFactory().createRequest(repository.preferences, 0, url, new app.comprobantes.productos.ProductsResponseHandler(repository, 2), new app.comprobantes.productos.ProductsResponseHandler(repository, 3));
                    request.setTag("NuevoComprobanteProductosRepository");
                    repository.requestQueue.add(request);
                    return;
                }
            // Kinds 24 and 26 to 29 send nothing.
            default:
                return;
        }
    }

    /**
     * Kind 22 sends a month receipt and every other kind a products receipt. list must hold Mes
     * items for kind 22 and Producto items otherwise, since each branch casts it unchecked and a
     * wrong element type fails with ClassCastException in the loop. The bytes, file name and media
     * type travel with the JSON body.
     */
    public void submitComprobante(List list, Uri uri, String fileName, String mediaType, byte[] bs) {
        switch (this.kind) {
            case 22:
                {
                    ((NuevoComprobanteMensualidadActivity) this.target).showLoading(true);
                    ComprobantesApiClient repository = (ComprobantesApiClient) this.payload;
                    String fraccId = FraccionamientoIdReader.read(repository.prefs, 0);
                    String vivId = ViviendaIdReader.read(repository.prefs, 0);
                    String url = new StringBuilder().append(repository.constant).append("/mobile-back/comprobantes/cuota/registrar").toString();
                    EnviarComprobanteBody body = new EnviarComprobanteBody(fraccId, vivId);
                    // Only months with isActive set go into the body, as anio and mes pairs.
                    // Example: three months with the second inactive give a body with the first
                    // and third. An empty selection still sends a body with no months.
                    for (Mes mes : (List<Mes>) list) {
                        if (mes.isActive) {
                            body.addMes(mes.anio, mes.mes);
                        }
                    }
                    // The body is serialized with the client's Moshi adapter, then passed with the
                    // file bytes, name and media type to ComprobanteUploadRequest.
                    String json = repository.moshi.adapter(EnviarComprobanteBody.class).toJson(body);
                    Request request = new ComprobanteUploadRequest(repository, 1, url, new MensualidadCallbacks(repository, 2), new MensualidadCallbacks(repository, 3), json, mediaType, fileName, bs);
                    // Uploads get their own DefaultRetryPolicy of 10000, 0 and 1.0, not the one loads
                    // use.
                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
                    request.setTag("NuevoComprobanteMensualidadRepository");
                    repository.queue.add(request);
                    return;
                }
            // Any kind but 22 lands here and casts target and payload to the products classes.
            default:
                {
                    ((NuevoComprobanteProductosActivity) this.target).showLoading(true);
                    ComprobanteProductosRepository repository = (ComprobanteProductosRepository) this.payload;
                    String fraccId = FraccionamientoIdReader.read(repository.preferences, 0);
                    String vivId = ViviendaIdReader.read(repository.preferences, 0);
                    String url = new StringBuilder().append(repository.key).append("/mobile-back/comprobantes/venta/registrar").toString();
                    sigue.com.privada.comprobantes.productos.models.EnviarComprobanteBody body = new sigue.com.privada.comprobantes.productos.models.EnviarComprobanteBody(fraccId,
                            vivId);
                    for (Producto producto : (List<Producto>) list) {
                        // Every product in the list is added with its id, quantity and price, with
                        // no filtering.
                        body.addProducto(producto.idProducto, producto.cantidad, producto.precio);
                    }
                    String json = repository.moshi.adapter(sigue.com.privada.comprobantes.productos.models.EnviarComprobanteBody.class)
                            .toJson(body);
                    Request request = new ProductUploadRequest(repository, 1, url, new app.comprobantes.productos.ProductsResponseHandler(repository, 0), new app.comprobantes.productos.ProductsResponseHandler(repository, 1), json, mediaType, fileName, bs);
                    // Same policy as the month upload: Volley's DefaultRetryPolicy takes a 10000
                    // ms timeout, 0 retries and a backoff of 1.0, so an upload that times out is
                    // not resent.
                    request.setRetryPolicy(new DefaultRetryPolicy(10000, 0, 1.0F));
                    request.setTag("NuevoComprobanteProductosRepository");
                    repository.requestQueue.add(request);
                    return;
                }
        }
    }

    /**
     * On success the adapter's own list is emptied and refilled from list, rather than swapped for
     * it. The swipe indicator is stopped only if it was running. On failure only the message is
     * shown and the old rows stay.
     */
    public void showServicios(List<ServicioDomestico> list, boolean success, String message) {
        if ((DomesticoView) this.target == null) {
            return;
        }
        ((DomesticoFragment) this.target).hideProgress();
        ((DomesticoFragment) this.target).enableButtons();
        ((DomesticoFragment) this.target).progressDialog.dismiss();
        if (success) {
            DomesticoFragment fragment = (DomesticoFragment) this.target;
            // list must not be null on success, since its size is read.
            if (list.size() == 0) {
                fragment.binding.recyclerView.setVisibility(View.GONE);
                fragment.binding.emptyView.setVisibility(0);
            } else {
                fragment.binding.recyclerView.setVisibility(View.VISIBLE);
                fragment.binding.emptyView.setVisibility(8);
            }
            ServicioDomesticoAdapter adapter = fragment.adapter;
            adapter.servicios.clear();
            adapter.notifyDataSetChanged();
            ServicioDomesticoAdapter refreshedAdapter = fragment.adapter;
            refreshedAdapter.servicios.addAll(list);
            refreshedAdapter.notifyDataSetChanged();
            SwipeRefreshLayout swipeRefresh = fragment.binding.swipeRefresh;
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
        } else {
            ((DomesticoFragment) TaskDispatcher.this.target).showMessage(message);
        }
    }

    /**
     * The UI steps run only when target is set, but the request is queued either way. User and
     * password are read fresh from App preferences on each call, and null is sent when a key is
     * missing. The reply goes to DomesticoListCallback.
     */
    public void loadServicios() {
        if ((DomesticoView) this.target != null) {
            ((DomesticoFragment) this.target).disableButtons();
            ((DomesticoFragment) this.target).showProgress();
        }
        DomesticoRepository repository = (DomesticoRepository) this.payload;
        Objects.requireNonNull(repository);
        // preferences is reassigned on every call, so later repository reads use the current App
        // preferences.
        repository.preferences = App.getPreferences();
        String string = repository.preferences.getString(App.getUserKey(), null);
        String string2 = repository.preferences.getString(App.getPasswordKey(), null);
        repository.api.getServiciosDomesticos(string, string2).enqueue(new DomesticoListCallback(repository));
    }

    /**
     * Uses the progress dialog instead of showProgress. The object and position i travel with the
     * repository in UpdateServicioCallback, and the status is sent unchanged.
     */
    public void updateServicio(ServicioDomestico domestico, int i) {
        if ((DomesticoView) this.target != null) {
            ((DomesticoFragment) this.target).disableButtons();
            ((DomesticoFragment) this.target).progressDialog.show();
        }
        DomesticoRepository repository = (DomesticoRepository) this.payload;
        Objects.requireNonNull(repository);
        repository.preferences = App.getPreferences();
        String string = repository.preferences.getString(App.getUserKey(), null);
        String string2 = repository.preferences.getString(App.getPasswordKey(), null);
        // A null name part is sent as an empty string. Example: a null paterno goes out as "",
        // while a non-null materno goes out as is.
        String nombre = domestico.getNombre() == null ? "" : domestico.getNombre();
        String paterno = domestico.getPaterno() == null ? "" : domestico.getPaterno();
        String materno = domestico.getMaterno() == null ? "" : domestico.getMaterno();
        ServicioDomestico.Status status = domestico.getStatus();
        repository.api.modificarServicioDomestico(string, string2, domestico.getId_serviciodom(), nombre, paterno, materno, status).enqueue(new UpdateServicioCallback(repository, domestico, i));
    }
}
