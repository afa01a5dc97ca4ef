package app.productos;

import android.widget.Toast;

import sigue.com.privada.R;

/**
 * Receives activity results and refreshes the products list; the mode picks which launcher it
 * serves.
 */
public final class ResultListener implements d.b_2 {
    public final int mode;
    public final ProductsFragment fragment;

    public ResultListener(ProductsFragment productsFragment, int i) {
        this.mode = i;
        this.fragment = productsFragment;
    }

    @Override // d.b_2
    public final void c(Object obj) {
        // Mode 0 reloads only on an OK result; any other mode always reloads and reports the deletion on OK.
        switch (this.mode) {
            case 0:
                ProductsFragment productsFragment = this.fragment;
                d.a_2 activityResultData = (d.a_2) obj;
                // -1 is Activity.RESULT_OK; other results leave the list untouched in this mode.
                if (activityResultData.k == -1) {
                    productsFragment.presenter.startVentaOrMensualidadRequest();
                    return;
                }
                return;
            default:
                ProductsFragment productsFragment2 = this.fragment;
                d.a_2 activityResultData2 = (d.a_2) obj;
                // The reload runs before the result check, so a cancelled delete still refreshes.
                productsFragment2.presenter.startVentaOrMensualidadRequest();
                if (activityResultData2.k == -1) {
                    Toast.makeText(productsFragment2.o(), productsFragment2.G(R.string.comprobantes_eliminar_eliminado), 0).show();
                    return;
                }
                return;
        }
    }
}
