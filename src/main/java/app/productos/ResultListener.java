/*
 * Receives results from screens launched by ProductsFragment. Depending on its mode, it asks the
 * fragment's presenter to reload and may show a short toast saying the item was deleted.
 */
package app.productos;

import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import sigue.com.privada.R;

public final class ResultListener implements ActivityResultCallback<ActivityResult> {
    public final int mode;
    public final ProductsFragment fragment;

    /**
     * ProductsFragment passes 0 for its edit launcher and 1 for its delete launcher.
     */
    public ResultListener(ProductsFragment productsFragment, int i) {
        this.mode = i;
        this.fragment = productsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        // Mode 0 reloads only on an OK result; any other mode always reloads and reports the deletion on OK.
        switch (this.mode) {
            case 0:
                ProductsFragment productsFragment = this.fragment;
                ActivityResult activityResultData = obj;
                // -1 is Activity.RESULT_OK; a cancelled result or any other code leaves the list
                // as it is.
                if (activityResultData.getResultCode() == -1) {
                    productsFragment.presenter.startRequest();
                    return;
                }
                return;
            default:
                ProductsFragment productsFragment2 = this.fragment;
                ActivityResult activityResultData2 = obj;
                // The reload happens before the result check, so the list refreshes even when the
                // deletion was cancelled.
                productsFragment2.presenter.startRequest();
                if (activityResultData2.getResultCode() == -1) {
                    Toast.makeText(productsFragment2.getContext(), productsFragment2.getString(R.string.comprobantes_eliminar_eliminado), Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
        }
    }
}
