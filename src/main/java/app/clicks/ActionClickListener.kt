/*
 * Routes clicks from several lists and screens through one View.OnClickListener. Each constructor
 * pairs an owner with a second object and fixes an integer type, and onClick switches on that
 * type, casts owner and object back to the types that constructor took, and runs that screen's
 * action. The actions include forwarding a history code, showing a receipt detail dialog,
 * enforcing a contiguous month selection, starting activities with serialized extras, and queuing
 * network requests for notifications and housing codes. Nothing is kept between clicks beyond the
 * three fields, so each branch relies on the type/owner/object pairing set at construction.
 */
package app.clicks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings
import app.compras.ComprasFragment
import app.ralnotec.DoctoClickListener
import app.ralnotec.RalnotecFragment
import app.notification.ActionResponseListener
import app.notification.EmptyHeadersBodyRequest
import app.notification.NotificationDetailDialogFragment
import app.notification.NotificationRepositoryImpl
import app.notification.NotificationsFragment
import app.productos.ProductsFragment
import app.dispatch.TaskDispatcher
import app.access.HistorialItem
import com.google.android.material.button.MaterialButton
import com.squareup.moshi.Moshi
import app.compras.adapters.ComprasAdapter
import finanzas.CuotasFragment
import installments.CuotaAdapter
import mensualidadesadapter.RalnotecAdapter
import monthlypayments.MesAdapter
import app.notification.adapters.NotificacionesAdapter
import comprobantes.adapter.ProductAdapter
import app.norrilix.NotificationsFragment as NuevaSolicitudFragment
import app.norrilix.NorriLixRepository as ViviendaRequest
import app.norrilix.NorriLixCallback as ViviendaResponseListener
import sigue.com.privada.App
import sigue.com.privada.R
import sigue.com.privada.api.models.Config
import sigue.com.privada.comprobantes.mensualidades.models.Mensualidad
import sigue.com.privada.comprobantes.mensualidades_nuevo.NuevoComprobanteMensualidadActivity
import sigue.com.privada.comprobantes.productos.comprobante.ComprobanteProductosActivity
import sigue.com.privada.finanzas.compras.CompraActivity
import sigue.com.privada.finanzas.compras.models.Compra
import sigue.com.privada.finanzas.cuotas.CuotaActivity
import sigue.com.privada.finanzas.cuotas.models.Cuota
import sigue.com.privada.main.MainActivity
import utils.formatDate
import utils.monthName
import utils.showAlert
import utils.showProgressDialog
import network.MultipartRequestFactory
import java.util.regex.Pattern

public class ActionClickListener : View.OnClickListener
{
    // Chooses the onClick branch. It is set only by the constructors, to a value from 0 through 8,
    // and type 8 falls to the else branch.
    @JvmField
    val type: Int
    // The screen or adapter that supplies data and context. Each branch casts it to the exact type
    // its constructor accepted, so the pairing and the type must always match.
    @JvmField
    val owner: Any
    // The per-click target: a view holder whose adapter position picks the row, a model to
    // serialize, or a form binding to read input from.
    @JvmField
    val `object`: Any

    // Positions are read from the view holder at click time, not at construction, so a recycled
    // holder acts on whatever item it currently shows.
    override fun onClick(view: View)
    {
        when (type)
        {
            0 ->
            {
                // Type 0 looks up the history item at the holder's current position and passes its
                // historial value to the adapter's onItemClick. With no callback set, the click
                // does nothing.
                val adapter = owner as HistorialAdapter
                val viewHolder = `object` as HistorialAdapter.HistorialViewHolder
                var codigo = (adapter.getItem(viewHolder.getAdapterPosition()) as HistorialItem).historial
                adapter.onItemClick?.invoke(codigo)
            }

            1 ->
            {
                val adapter = owner as RalnotecAdapter
                val viewHolder = `object` as RalnotecAdapter.MensualidadViewHolder
                var mensualidad = adapter.ralnotec.get(viewHolder.getAdapterPosition())
                var ralnotecFragment = adapter.fragment as RalnotecFragment
                // Type 1 inflates the receipt detail layout without a parent, then checks each
                // required child in turn. id always holds the last view looked up, so if one is
                // missing, the exception below names that view.
                var view2 = LayoutInflater.from(ralnotecFragment.getContext()).inflate(R.layout.fragment_ralnotec_alert, null as ViewGroup?, false)
                var id = R.id.buttonDescargar
                var buttonDescargar: MaterialButton? = ViewBindings.findChildViewById(view2, R.id.buttonDescargar)
                if (buttonDescargar != null)
                {
                    id = R.id.buttonEliminar
                    var buttonEliminar: MaterialButton? = ViewBindings.findChildViewById(view2, R.id.buttonEliminar)
                    if (buttonEliminar != null)
                    {
                        id = R.id.linearLayoutComentario
                        var linearLayoutComentario: LinearLayout? = ViewBindings.findChildViewById(view2, R.id.linearLayoutComentario)
                        if (linearLayoutComentario != null)
                        {
                            id = R.id.textViewComentario
                            var textViewComentario: TextView? = ViewBindings.findChildViewById(view2, R.id.textViewComentario)
                            if (textViewComentario != null)
                            {
                                id = R.id.textViewConcepto
                                var textViewConcepto: TextView? = ViewBindings.findChildViewById(view2, R.id.textViewConcepto)
                                if (textViewConcepto != null)
                                {
                                    id = R.id.textViewEstado
                                    var textViewEstado: TextView? = ViewBindings.findChildViewById(view2, R.id.textViewEstado)
                                    if (textViewEstado != null)
                                    {
                                        id = R.id.textViewFechaEnviado
                                        var textViewFechaEnviado: TextView? = ViewBindings.findChildViewById(view2, R.id.textViewFechaEnviado)
                                        if (textViewFechaEnviado != null)
                                        {
                                            id = R.id.textViewPagoInformacion
                                            var textViewPagoInformacion: TextView? = ViewBindings.findChildViewById(view2, R.id.textViewPagoInformacion)
                                            if (textViewPagoInformacion != null)
                                            {
                                                // This is reached only when all seven children
                                                // exist. The layout root becomes the dialog body,
                                                // and the close button has no listener of its own.
                                                var linearLayout = view2 as LinearLayout
                                                var builder = AlertDialog.Builder(ralnotecFragment.requireContext())
                                                var string = ralnotecFragment.getString(R.string.comprobantes_detalles)
                                                builder.setTitle(string)
                                                builder.setView(linearLayout)
                                                builder.setPositiveButton(ralnotecFragment.getString(R.string.misc_cerrar), null)
                                                // Builds one label per month, with the month name
                                                // and then the year, and joins them with commas. Two
                                                // months show as "<name1> <year1>, <name2> <year2>",
                                                // and an empty meses list leaves the concept text
                                                // empty.
                                                var arrayOfNulls = arrayOfNulls<String>(mensualidad.meses.size)
                                                var i = 0
                                                while (i < mensualidad.meses.size)
                                                {
                                                    var mes = mensualidad.meses.get(i)
                                                    arrayOfNulls[i] = monthName(mes.mes) + " " + mes.anio
                                                    i++
                                                }
                                                var text = TextUtils.join(", ", arrayOfNulls)
                                                // The sent date goes through formatDate with the
                                                // fixed pattern and the misc_format_fecha_hora
                                                // string, and the result is inserted into the
                                                // comprobantes_enviado_el text.
                                                var string2 = ralnotecFragment.getString(R.string.comprobantes_enviado_el, formatDate("yyyy-MM-dd\'T\'HH:mm", ralnotecFragment.getString(R.string.misc_format_fecha_hora), mensualidad.fecha))
                                                textViewConcepto.setText(text)
                                                textViewFechaEnviado.setText(string2)
                                                // Status sets the badge. E shows the pending text
                                                // and colour and the delete button. A shows the
                                                // accepted ones and hides the comment and the delete
                                                // button. R shows the rejected ones plus the comment
                                                // and hides the delete button. Any other status
                                                // leaves the layout's own defaults. In
                                                // setVisibility, 8 is View.GONE and 0 is
                                                // View.VISIBLE.
                                                var status = mensualidad.status
                                                if (status == Mensualidad.Status.E)
                                                {
                                                    textViewPagoInformacion.setText(ralnotecFragment.getString(R.string.comprobantes_estados_pendiente_desc))
                                                    textViewEstado.setText(ralnotecFragment.getString(R.string.comprobantes_estados_pendiente))
                                                    textViewEstado.setTextColor(ralnotecFragment.getResources().getColor(R.color.comprobante_status_pendiente))
                                                    linearLayoutComentario.setVisibility(8)
                                                    buttonEliminar.setVisibility(0)
                                                } else
                                                {
                                                    if (status == Mensualidad.Status.A)
                                                    {
                                                        textViewPagoInformacion.setText(ralnotecFragment.getString(R.string.comprobantes_estados_aceptado_desc))
                                                        textViewEstado.setText(ralnotecFragment.getString(R.string.comprobantes_estados_aceptado))
                                                        textViewEstado.setTextColor(ralnotecFragment.getResources().getColor(R.color.comprobante_status_aceptado))
                                                        linearLayoutComentario.setVisibility(8)
                                                        buttonEliminar.setVisibility(8)
                                                    } else
                                                    {
                                                        if (status == Mensualidad.Status.R)
                                                        {
                                                            textViewPagoInformacion.setText(ralnotecFragment.getString(R.string.comprobantes_estados_rechazado_desc))
                                                            textViewEstado.setText(ralnotecFragment.getString(R.string.comprobantes_estados_rechazado))
                                                            textViewEstado.setTextColor(ralnotecFragment.getResources().getColor(R.color.comprobante_status_rechazado))
                                                            linearLayoutComentario.setVisibility(0)
                                                            textViewComentario.setText(mensualidad.comentario)
                                                            buttonEliminar.setVisibility(8)
                                                        }
                                                    }
                                                }
                                                // Both buttons get a DoctoClickListener for the same
                                                // mensualidad, told apart by 0 for download and 1
                                                // for delete. The dialog returned by show() is kept
                                                // on the fragment.
                                                buttonDescargar.setOnClickListener(DoctoClickListener(ralnotecFragment, mensualidad, 0))
                                                buttonEliminar.setOnClickListener(DoctoClickListener(ralnotecFragment, mensualidad, 1))
                                                ralnotecFragment.dialogBuilder = builder.show()
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is reached only when a required child is missing. The resource name of id
                // points the failure at that layout entry.
                var name = view2.getResources().getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + name)
            }

            2 ->
            {
                val adapter = owner as MesAdapter
                val viewHolder = `object` as MesAdapter.MesViewHolder
                // Type 2 flips the tapped month only if it is enabled, then validates the whole
                // list.
                var m = viewHolder.getAdapterPosition()
                var mes2 = adapter.meses.get(m)
                if (mes2.isEnabled)
                {
                    mes2.isActive = !mes2.isActive
                }
                // A gap in the selected months reverts the toggle and reports why
                var i = 0
                // The checks accept only a run of active months starting at index 0. An active
                // month after an inactive one, or an inactive month followed by an active one,
                // counts as a gap. With [active, active, inactive], tapping index 0 gives
                // [inactive, active, inactive]. Index 0 is then inactive with an active neighbour,
                // so the tap is undone and an error is shown.
                while (i < adapter.meses.size)
                {
                    if (adapter.meses.get(i).isActive)
                    {
                        if (i <= 0 || adapter.meses.get(i - 1).isActive)
                        {
                            ++i
                            continue
                        }
                    } else
                    {
                        if (i >= adapter.meses.size - 1 || !adapter.meses.get(i + 1).isActive)
                        {
                            ++i
                            continue
                        }
                    }
                    // Each gap found flips the tapped month back. The message depends on its state
                    // afterwards: a month restored to active reports the deselect error, and one
                    // restored to inactive reports the consecutive-months error.
                    mes2.isActive = !mes2.isActive
                    if (mes2.isActive)
                    {
                        var nuevoComprobanteMensualidadActivity = adapter.listener as NuevoComprobanteMensualidadActivity
                        showAlert(nuevoComprobanteMensualidadActivity, nuevoComprobanteMensualidadActivity.getString(R.string.misc_error), nuevoComprobanteMensualidadActivity.getString(R.string.comprobantes_ralnotec_error_deseleccionar), 1)
                    } else
                    {
                        var newComprobanteMensualidadActivity = adapter.listener as NuevoComprobanteMensualidadActivity
                        showAlert(newComprobanteMensualidadActivity, newComprobanteMensualidadActivity.getString(R.string.misc_error), newComprobanteMensualidadActivity.getString(R.string.comprobantes_ralnotec_error_consecutivos), 1)
                    }
                    ++i
                }
                // The adapter is told about the tapped position whether or not the toggle
                // survived.
                adapter.updateSelection(m)
            }

            3 ->
            {
                val adapter = owner as ProductAdapter
                val viewHolder = `object` as ProductAdapter.ProductoViewHolder
                // Type 3 opens the product receipt screen for the tapped item through the
                // fragment's deleteLauncher. That screen's result goes to the callback registered
                // with that launcher.
                var comprobanteProductos = adapter.items.get(viewHolder.getAdapterPosition())
                var fragment = adapter.listener as ProductsFragment
                var intent = Intent(fragment.getActivity(), ComprobanteProductosActivity::class.java)
                intent.putExtra("comprobante", comprobanteProductos)
                fragment.deleteLauncher.launch(intent, null)
            }

            4 ->
            {
                val listener = owner as ComprasAdapter.OnCompraClickListener
                val compra = `object` as Compra
                val fragment = listener as ComprasFragment
                // Type 4 serializes the purchase to JSON with a new Moshi instance and passes it
                // as the string extra "compra". The receiving screen gets text, not the object.
                var json = Moshi.Builder().build().adapter(Compra::class.java).toJson(compra)
                var intent = Intent(fragment.getContext(), CompraActivity::class.java)
                intent.putExtra("compra", json)
                fragment.startActivity(intent)
            }

            5 ->
            {
                val listener = owner as CuotaAdapter.OnCuotaClickListener
                val cuota = `object` as Cuota
                val fragment = listener as CuotasFragment
                // Type 5 does the same as type 4 for installments, under the extra "cuota".
                var json = Moshi.Builder().build().adapter(Cuota::class.java).toJson(cuota)
                var intent = Intent(fragment.getContext(), CuotaActivity::class.java)
                intent.putExtra("cuota", json)
                fragment.startActivity(intent)
            }

            6 ->
            {
                val activity = owner as MainActivity
                val mensaje = `object` as Config.MensajePrioritario
                // Type 6 opens the priority message link with ACTION_VIEW. 268435456 is
                // Intent.FLAG_ACTIVITY_NEW_TASK.
                var intent = Intent("android.intent.action.VIEW", Uri.parse(mensaje.link))
                intent.addFlags(268435456)
                activity.startActivity(intent)
            }

            7 ->
            {
                val adapter = owner as NotificacionesAdapter
                val viewHolder = `object` as NotificacionesAdapter.NotificacionViewHolder
                // Type 7 shows the notification detail dialog with the tapped notification and its
                // position. The dialog targets the list fragment with request code 1.
                var position = viewHolder.getAdapterPosition()
                var action2 = adapter.notificaciones.get(position)
                var fragment2 = adapter.fragment as NotificationsFragment
                var notificationDetailDialogFragment = NotificationDetailDialogFragment()
                notificationDetailDialogFragment.setTargetFragment(fragment2, 1)
                var bundle = Bundle()
                bundle.putSerializable("notificacion", action2)
                bundle.putInt("position", position)
                notificationDetailDialogFragment.setArguments(bundle)
                notificationDetailDialogFragment.show(fragment2.getParentFragmentManager(), "")
                // Only a notification with status 0 starts the server call. The list is disabled
                // and loading is shown first, but only while the presenter still has a view.
                if (action2.status == 0)
                {
                    var notificationsPresenter = fragment2.presenter
                    var string3 = action2.id
                    if (notificationsPresenter.view != null)
                    {
                        var notificationsFragment = notificationsPresenter.view as NotificationsFragment
                        notificationsFragment.disableList()
                        var notificationsFragment2 = notificationsPresenter.view as NotificationsFragment
                        notificationsFragment2.showLoading()
                    }
                    var notificationRepositoryImpl = notificationsPresenter.model as NotificationRepositoryImpl
                    // Preferences are reloaded from App before the stored password-key and
                    // user-key values are read, so the request uses the current stored values.
                    notificationRepositoryImpl.prefs = App.getPreferences()
                    var string4 = notificationRepositoryImpl.prefs.getString(App.getPasswordKey(), null as String?)
                    var string5 = notificationRepositoryImpl.prefs.getString(App.getUserKey(), null as String?)
                    // The URL is plain concatenation. It starts with the base URL and sender key.
                    // Then come the two stored values, each wrapped in App's value prefix and
                    // suffix and joined by the pair separator. It ends with the id key and the
                    // prefixed notification id.
                    var url = notificationRepositoryImpl.baseUrl + notificationRepositoryImpl.senderKey + App.getPairStart() + App.getValuePrefix() + string4 + App.getValueSuffix() + App.getPairSeparator() + App.getValuePrefix() + string5 + App.getValueSuffix() + notificationRepositoryImpl.idKey + App.getValuePrefix() + string3
                    // Both listeners carry the position, and codes 2 and 3 tell them apart. The
                    // request runs only once it is added to the repository's queue.
                    var request = EmptyHeadersBodyRequest(notificationRepositoryImpl, 1, url, ActionResponseListener(notificationRepositoryImpl, position, 2), ActionResponseListener(notificationRepositoryImpl, position, 3))
                    notificationRepositoryImpl.requestQueue.add(request)
                }
            }

            else ->
            {
                val fragment = owner as NuevaSolicitudFragment
                val binding = `object` as TaskDispatcher
                // The else branch (type 8) reads the housing code from the form. The code must be
                // exactly eight characters, and then exactly eight ASCII letters or digits.
                // "AB12CD34" passes. "AB12-D34" has the right length but fails the pattern, so it
                // gets the characters error.
                var vivienda = (binding.autoCompleteTextViewVivienda as AutoCompleteTextView).getText().toString()
                if (vivienda.length != 8)
                {
                    (binding.autoCompleteTextViewVivienda as AutoCompleteTextView).setError(fragment.getString(R.string.norrilix_new_solicitud_id_vivienda_error_length))
                } else
                {
                    if (Pattern.compile("^[A-Za-z\\d]{8}$").matcher(vivienda).matches())
                    {
                        (binding.autoCompleteTextViewVivienda as AutoCompleteTextView).setError(null as CharSequence?)
                        // On valid input the field error is cleared, and a progress dialog is kept
                        // on the fragment before the lookup is queued.
                        fragment.progressDialog = showProgressDialog(fragment.requireContext(), fragment.getString(R.string.misc_por_favor_espere))
                        var viviendaRequest = fragment.requestHolder.request as ViviendaRequest
                        // The code is appended to a fixed path under the repository's base URL.
                        // Both listeners share the same error message and differ only by codes 6
                        // and 7.
                        var url = viviendaRequest.baseUrl + "/mobile-back/viviendas/codigo/" + vivienda
                        var message = App.getAppContext().getString(R.string.norrilix_error_vivienda)
                        var request = MultipartRequestFactory().createRequest(viviendaRequest.preferences, 0, url, ViviendaResponseListener(viviendaRequest, message, 6), ViviendaResponseListener(viviendaRequest, message, 7))
                        viviendaRequest.requestQueue.add(request)
                    } else
                    {
                        (binding.autoCompleteTextViewVivienda as AutoCompleteTextView).setError(fragment.getString(R.string.norrilix_new_solicitud_id_vivienda_error_chars))
                    }
                }
            }
        }
    }

    // Each constructor fixes the type that matches its parameter types. This one selects the
    // notification branch, 7.
    constructor(owner: NotificacionesAdapter, `object`: NotificacionesAdapter.NotificacionViewHolder)
    {
        type = 7
        this.owner = owner
        this.`object` = `object`
    }

    // Type 8, the new-request form with its TaskDispatcher binding, is handled by the else branch.
    constructor(owner: NuevaSolicitudFragment, `object`: TaskDispatcher)
    {
        type = 8
        this.owner = owner
        this.`object` = `object`
    }

    // Type 0: a history row.
    constructor(owner: HistorialAdapter, `object`: HistorialAdapter.HistorialViewHolder)
    {
        type = 0
        this.owner = owner
        this.`object` = `object`
    }

    // Type 1: a receipt row that opens the detail dialog.
    constructor(owner: RalnotecAdapter, `object`: RalnotecAdapter.MensualidadViewHolder)
    {
        type = 1
        this.owner = owner
        this.`object` = `object`
    }

    // Type 4: a purchase, serialized on click.
    constructor(owner: ComprasAdapter.OnCompraClickListener, `object`: Compra)
    {
        type = 4
        this.owner = owner
        this.`object` = `object`
    }

    // Type 6: the main screen's priority message link.
    constructor(owner: MainActivity, `object`: Config.MensajePrioritario)
    {
        type = 6
        this.owner = owner
        this.`object` = `object`
    }

    // Type 2: a month toggle in the new receipt screen.
    constructor(owner: MesAdapter, `object`: MesAdapter.MesViewHolder)
    {
        type = 2
        this.owner = owner
        this.`object` = `object`
    }

    // Type 5: an installment, serialized on click.
    constructor(owner: CuotaAdapter.OnCuotaClickListener, `object`: Cuota)
    {
        type = 5
        this.owner = owner
        this.`object` = `object`
    }

    // Type 3: a product receipt row.
    constructor(owner: ProductAdapter, `object`: ProductAdapter.ProductoViewHolder)
    {
        type = 3
        this.owner = owner
        this.`object` = `object`
    }
}
