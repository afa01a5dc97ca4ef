/*
 * Drives the configuration screen. It puts the ConfigFragment into a busy state, asks
 * ConfigRepository to load, verify or save, and handles the ConfigState events the repository
 * posts. Saving through verifyCodigo is a chain: the code is checked first, only a free code leads
 * to the update, and the chain ends in state 2, 3 or 4. UI steps are skipped while view is null,
 * but the repository call still goes out, and every UI step requires view to be a ConfigFragment.
 */
package app.config2;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import org.greenrobot.eventbus.Subscribe;

import app.config.ConfigState;
import app.core.AppConfig;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.configuracion.model.Config;

public class ConfigPresenter implements ConfigContract {
    public final AppConfig requestManager;
    public ConfigView view;
    public final ConfigRepository repository;

    /**
     * The repository receives this presenter as its ConfigContract, and requestManager is the
     * shared AppEventBus instance.
     */
    public ConfigPresenter(ConfigView view) {
        this.view = view;
        requestManager = AppConfig.AppEventBus.instance;
        repository = new ConfigRepository(this);
    }

    /**
     * Disables the controls and starts the swipe spinner before the request; the case 0 or case 1
     * branch of the event handler turns both back.
     */
    public void loadConfig() {
        if (view != null) {
            ConfigFragment fragment = (ConfigFragment) view;
            fragment.disableControls();
            fragment.binding.swipeRefreshLayout.setRefreshing(true);
        }
        repository.loadConfig();
    }

    /**
     * updateConfig reads the repository's preferences field without setting it, so it is set here
     * first. Without this step, the field would still be null if no load or verify had run before,
     * since those are what fill it. This path saves without checking the access code.
     */
    public void saveConfig(Config model) {
        if (view != null) {
            ConfigFragment fragment = (ConfigFragment) view;
            fragment.disableControls();
            fragment.binding.swipeRefreshLayout.setRefreshing(true);
        }
        repository.preferences = App.getPreferences();
        repository.updateConfig(model);
    }

    /**
     * Dismisses the progress dialog and shows msg in an alert with only an OK button.
     */
    public void showError(String msg) {
        if (view != null) {
            ConfigFragment fragment = (ConfigFragment) view;
            fragment.progressDialog.dismiss();
            String title = fragment.getString(R.string.misc_error);
            Context context = fragment.getContext();
            new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        }
    }

    /**
     * Starts a save that checks the access code first. The progress dialog, not the swipe spinner,
     * marks the wait, and case 2, 3 or 4 of the event handler dismisses it.
     */
    public void verifyCodigo(Config model) {
        if (view != null) {
            ConfigFragment fragment = (ConfigFragment) view;
            fragment.disableControls();
            fragment.progressDialog.show();
        }
        repository.verifyCodigo(model);
    }

    /**
     * Codes follow ConfigRepository.postEvent: code 0 carries only a message, and codes 1 to 4
     * carry the Config. Any other code is ignored.
     */
    @Subscribe
    public void onEventMainThread(ConfigState state) {
        switch (state.code) {
            // loading the configuration failed
            case 0:
                String msg = state.message;
                if (view != null) {
                    ConfigFragment fragment = (ConfigFragment) view;
                    fragment.binding.swipeRefreshLayout.setRefreshing(false);
                    fragment.enableControls();
                    Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
                }
                return;
            // configuration loaded
            case 1:
                Config model = state.config;
                if (view != null) {
                    ConfigFragment fragment = (ConfigFragment) view;
                    fragment.binding.swipeRefreshLayout.setRefreshing(false);
                    fragment.enableControls();
                    fragment.showConfig(model);
                }
                return;
            // verifying or saving the access code failed
            case 3:
                Config model4 = state.config;
                if (view != null) {
                    ConfigFragment dialog4 = (ConfigFragment) view;
                    dialog4.progressDialog.dismiss();
                    dialog4.enableControls();
                    model4.getUsuario().getConfiguracion().getCodigoAcceso();
                    // The message is formatted with the fixed argument "0001"; nothing from the
                    // server reply is shown.
                    String msg4 = dialog4.getString(R.string.misc_error_inesperado_d, "0001");
                    new AlertDialog.Builder(dialog4.getContext())
                            .setTitle(dialog4.getString(R.string.misc_error))
                            .setMessage(msg4)
                            .setPositiveButton(android.R.string.ok, null)
                            .setOnDismissListener(new ConfigDismissListener(dialog4, 0))
                            .show();
                }
                return;
            // the access code is already taken
            case 4:
                Config model3 = state.config;
                if (view != null) {
                    ConfigFragment dialog3 = (ConfigFragment) view;
                    dialog3.progressDialog.dismiss();
                    dialog3.enableControls();
                    // The conflicting code comes from the Config being saved. For example, code
                    // 1234 is formatted into config_error_codigo_ocupado.
                    int codAcceso3 = model3.getUsuario().getConfiguracion().getCodigoAcceso();
                    String msg3 = dialog3.getString(R.string.config_error_codigo_ocupado, codAcceso3);
                    new AlertDialog.Builder(dialog3.getContext())
                            .setTitle(dialog3.getString(R.string.misc_error))
                            .setMessage(msg3)
                            .setPositiveButton(android.R.string.ok, null)
                            .setOnDismissListener(new ConfigDismissListener(dialog3, 1))
                            .show();
                }
                return;
            // configuration saved
            case 2:
                // Success shows no message; it only clears the progress dialog and re-enables the
                // controls, without redisplaying the Config.
                if (view != null) {
                    ConfigFragment dialog2 = (ConfigFragment) view;
                    dialog2.progressDialog.dismiss();
                    dialog2.enableControls();
                }
                return;
            default:
                return;
        }
    }

}
