/*
 * One class serves as several unrelated callbacks: each constructor stores a target object and a
 * kind code, and each callback casts target to the type it expects. onRefresh and onResponse
 * branch on kind, while onComplete, onActivityResult and onConfigureTab ignore it and assume one
 * fixed target type. Calling a callback on an instance built for a different target throws a
 * ClassCastException at the cast. Callers must therefore hand each instance only to the listener
 * slot that matches the constructor they used.
 */
package app.support;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.provider.Settings;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.config2.ConfigFragment;
import app.ralnotec.RalnotecFragment;
import app.panic.PanicRequestModel;
import app.norrilix.NorriLixRepository;

import comprobantes.ui.ComprobantesFragment;

import java.util.Objects;

import network.ResponseCallback;

import org.json.JSONObject;

import screens.Screen;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.codigos_sin_guardia.historial.CodigoSinGuardiaHistorialActivity;
import sigue.com.privada.login.ui.LoginActivity;
import sigue.com.privada.main.MainActivity;

public final class ComprobantesTabConfig implements
        SwipeRefreshLayout.OnRefreshListener,
        TabLayoutMediator.TabConfigurationStrategy,
        ActivityResultCallback<ActivityResult>,
        OnCompleteListener<String>,
        listeners.ListenerRegistry.Listener,
        ResponseCallback {

    // Selects which wrapped target and behaviour this instance uses
    public final int kind;
    /**
     * Held as Object and cast in every callback, so its runtime type must match the kind set with
     * it.
     */
    public final Object target;

    @Override
    public void onComplete(Task<String> task) {
        // This callback only works on instances built with the LoginActivity constructor (kind
        // 12).
        LoginActivity loginActivity = (LoginActivity) target;
        int i_act = LoginActivity.REQUEST_CODE;
        Objects.requireNonNull(loginActivity);
        // The task result is used as the login token, sent together with the device's ANDROID_ID;
        // a failed token task sends no token.
        String token = task.isSuccessful() ? task.getResult() : null;
        String androidID = Settings.Secure.getString(App.getAppContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.e("OKO", "androidID: " + androidID);
        Log.e("OKO", "login: " + token);
        loginActivity.submitLogin(androidID, token);
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ActivityResult activityResult = result;
        RalnotecFragment fragment =
                (RalnotecFragment) target;
        int i_act = RalnotecFragment.DEFAULT_MODE;
        Objects.requireNonNull(fragment);
        // -1 is Activity.RESULT_OK, so the request restarts only when the launched activity
        // reports success; a cancelled result (0) does nothing.
        if (activityResult.getResultCode() == -1) {
            fragment.presenter.startRequest();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Only kind 14 is matched; every other kind, including 15, is cast to NorriLixRepository
        // in the default branch.
        switch (kind) {
            case 14: {
                PanicRequestModel model =
                        (PanicRequestModel) target;
                // The response body is not read; the presenter only gets 1 and null, whatever the
                // server returned.
                model.presenter.onPanicSent(1, null);
                break;
            }
            default: {
                NorriLixRepository repository =
                        (NorriLixRepository) target;
                repository.presenter.onSolicitudSent(1, null);
                break;
            }
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Tab 0 is the monthly fees page and tab 1 the products page.
        tab.setText(position == 0 ? R.string.comprobantes_tab_cuotas : R.string.comprobantes_tab_productos);
    }

    @Override
    public void onRefresh() {
        // Kind 7 is the history activity; any other kind is cast to ConfigFragment, which matches
        // only kind 10.
        switch (kind) {
            case 7: {
                CodigoSinGuardiaHistorialActivity codigoSinGuardiaHistorialActivity = (CodigoSinGuardiaHistorialActivity) target;
                int i_act = CodigoSinGuardiaHistorialActivity.REQUEST_CODE;
                Objects.requireNonNull(codigoSinGuardiaHistorialActivity, "this$0");
                presenters.LoadingPresenter loadingPresenter = codigoSinGuardiaHistorialActivity.presenter;
                String email = codigoSinGuardiaHistorialActivity.email;
                // The flag is set before the view and repository are called, so a second
                // pull-to-refresh during a load is ignored rather than starting an overlapping
                // load. This method only sets the flag and never clears it.
                if (!loadingPresenter.loading) {
                    loadingPresenter.loading = true;
                    loadingPresenter.view.showLoading(true);
                    loadingPresenter.repository.load(email);
                }
                break;
            }
            default: {
                ConfigFragment fragment = (ConfigFragment) target;
                // Unlike kind 7, this branch has no in-progress check, so each refresh calls
                // loadConfig again.
                fragment.presenter.loadConfig();
                break;
            }
        }
    }

    /**
     * Each constructor pairs its target type with a fixed code from 7 to 15. The switches test
     * only 7 and 14, so other codes take the default branches or go to callbacks that never test
     * kind.
     */
    public ComprobantesTabConfig(CodigoSinGuardiaHistorialActivity codigoSinGuardiaHistorialActivity) {
        kind = 7;
        target = codigoSinGuardiaHistorialActivity;
    }

    public ComprobantesTabConfig(ComprobantesFragment comprobantesFragment) {
        kind = 8;
        target = comprobantesFragment;
    }

    public ComprobantesTabConfig(RalnotecFragment ralnotecFragment) {
        kind = 9;
        target = ralnotecFragment;
    }

    public ComprobantesTabConfig(ConfigFragment configFragment) {
        kind = 10;
        target = configFragment;
    }

    public ComprobantesTabConfig(Screen screen) {
        kind = 11;
        target = screen;
    }

    public ComprobantesTabConfig(LoginActivity loginActivity) {
        kind = 12;
        target = loginActivity;
    }

    public ComprobantesTabConfig(MainActivity mainActivity) {
        kind = 13;
        target = mainActivity;
    }

    public ComprobantesTabConfig(PanicRequestModel panicRequestModel) {
        kind = 14;
        target = panicRequestModel;
    }

    public ComprobantesTabConfig(NorriLixRepository norriLixRepository) {
        kind = 15;
        target = norriLixRepository;
    }
}
