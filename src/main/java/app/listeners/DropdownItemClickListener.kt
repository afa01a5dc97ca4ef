/*
 * Handles item clicks from dropdowns on two screens: the code form in
 * `NuevoCodigoSinGuardiaActivity` and the product picker in `NuevoComprobanteProductosActivity`.
 * The host is kept as `Any`, and each branch casts it back to the activity type its mode expects.
 * The code-form constructor forwards whatever mode it receives, while the product constructor
 * always uses mode 6, so every product click reaches the final branch. Code-form branches store
 * the clicked id or index in `vm`. The product branch appends to the RecyclerView adapter's list
 * and notifies both the adapter and its listener.
 */
package app.listeners

import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import sigue.com.privada.R
import sigue.com.privada.api.models.fenterix.Color
import sigue.com.privada.api.models.fenterix.Marca
import sigue.com.privada.api.models.fenterix.Modelo
import sigue.com.privada.api.models.fenterix.Proveedor
import sigue.com.privada.codigos_sin_guardia.nuevo.NuevoCodigoSinGuardiaActivity
import sigue.com.privada.comprobantes.productos_nuevo.NuevoComprobanteProductosActivity
import sigue.com.privada.comprobantes.productos_nuevo.models.Producto
import utils.showAlert

/**
 * The constructor is private, so a host can only be paired with a mode through the typed public
 * constructors below.
 */
class DropdownItemClickListener private constructor(private val host: Any, private val mode: Int) :
    AdapterView.OnItemClickListener {
    constructor(context: NuevoCodigoSinGuardiaActivity, mode: Int) : this(context as Any, mode)
    constructor(activity: NuevoComprobanteProductosActivity) : this(
        activity as Any,
        DROPDOWN_TIPO_PRODUCTOS
    )//Only mode in activity is selecting products

    companion object {
        private const val DROPDOWN_TIPO_MARCA: Int = 0
        private const val DROPDOWN_EXP_DIA: Int = 1
        private const val DROPDOWN_EXP_MES: Int = 2
        private const val DROPDOWN_TIPO_PROVEEDORES: Int = 3
        private const val DROPDOWN_TIPO_COLORES: Int = 4
        private const val DROPDOWN_TIPO_MODELOS: Int = 5
        private const val DROPDOWN_TIPO_PRODUCTOS: Int = 6
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            DROPDOWN_EXP_DIA -> {
                val expiracion: NuevoCodigoSinGuardiaActivity = host as NuevoCodigoSinGuardiaActivity

                // The list position itself is stored as the entry time, so position 3 stores 3;
                // this only holds while the dropdown items are ordered by that index.
                expiracion.vm.codeData.entryTime = position
                // `habilitarBoton` is called after each time change so the activity can
                // re-evaluate its button with the new value.
                expiracion.habilitarBoton()
            }

            DROPDOWN_EXP_MES -> {
                val expiracion: NuevoCodigoSinGuardiaActivity = host as NuevoCodigoSinGuardiaActivity

                expiracion.vm.codeData.exitTime = position
                expiracion.habilitarBoton()
            }

            DROPDOWN_TIPO_MARCA -> {
                val marca: NuevoCodigoSinGuardiaActivity = host as NuevoCodigoSinGuardiaActivity
                // If the brand adapter is null, the item is null, `brandId` becomes null and the
                // `!!` below throws.
                val item: Marca? = marca.adaptadorMarcas?.getItem(position)

                marca.vm.vehicleData.brandId = item?.idMarca
                // Models belong to a brand, so the chosen model id and its text are cleared before
                // the models for the new brand load.
                marca.vm.vehicleData.modelId = null
                (marca.binding.textInputLayoutModeloAuto.textInputLayout.editText as AutoCompleteTextView).setText(
                    null,
                    false
                )
                marca.presenter.cargarModelos(item!!)
            }

            DROPDOWN_TIPO_PROVEEDORES -> {
                val acceso: NuevoCodigoSinGuardiaActivity = host as NuevoCodigoSinGuardiaActivity
                val proveedor: Proveedor? = acceso.adaptadorProveedores?.getItem(position)

                // The provider's `consec` value is what the form keeps as `providerKey`.
                acceso.vm.providerKey = proveedor?.consec
            }

            DROPDOWN_TIPO_COLORES -> {
                val marca: NuevoCodigoSinGuardiaActivity = host as NuevoCodigoSinGuardiaActivity
                val item: Color? = marca.adaptadorColores?.getItem(position)

                marca.vm.vehicleData.colorId = item?.idColor
            }

            DROPDOWN_TIPO_MODELOS -> {
                val modelo: NuevoCodigoSinGuardiaActivity = host as NuevoCodigoSinGuardiaActivity
                val item: Modelo? = modelo.adaptadorModelos?.getItem(position)

                modelo.vm.vehicleData.modelId = item?.idModelo
            }

            else -> {
                val activity: NuevoComprobanteProductosActivity = host as NuevoComprobanteProductosActivity
                // The same product may be selected only once per list; duplicates are detected by
                // comparing `idProducto`.
                val producto: Producto = activity.dropdownAdapter.getItem(position)!!
                val textField: AutoCompleteTextView =
                    (activity.binding.textInputLayoutProductos as TextInputLayout).editText as AutoCompleteTextView

                for (productoSeleccionado: Producto in activity.productosRvAdapter.products) {
                    if (productoSeleccionado.idProducto == producto.idProducto) {
                        // mostrar mensaje error
                        textField.setText(null, false)
                        showAlert(
                            activity,
                            activity.getString(R.string.misc_error),
                            activity.getString(R.string.comprobantes_productos_error_producto_agregado),
                            1
                        )
                        // The early return leaves the list unchanged; the field was already
                        // cleared so the user can pick again.
                        return
                    }
                }

                val productosAdapter = activity.productosRvAdapter
                productosAdapter.products.add(producto)
                // The new item's index is the last position, so a list that grows to 3 items
                // reports an insertion at 2.
                val posicion: Int = productosAdapter.products.size - 1
                productosAdapter.notifyItemInserted(posicion)
                // The listener receives the whole updated list, not just the added product.
                productosAdapter.listener.onProductosChanged(productosAdapter.products)
                textField.setText(null, false)
            }
        }
    }
}
