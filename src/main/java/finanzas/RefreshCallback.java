/*
 * Reports the finance check outcome to the presenter: onFinanceCheck(true) on any response, whose
 * body is not read, and false on any error.
 */
package finanzas;

import org.json.JSONObject;

import network.ErrorCallback;
import network.ResponseCallback;

public final class RefreshCallback implements ResponseCallback, ErrorCallback
{
    public final CuotasModel model;
    
    @Override
    public void onError(final String s) {
        this.model.presenter.onFinanceCheck(false);
    }
    
    @Override
    public void onResponse(final JSONObject jsonObject) {
        this.model.presenter.onFinanceCheck(true);
    }
    
    public RefreshCallback(final CuotasModel model, final int n) {
        super();
        this.model = model;
    }
}
