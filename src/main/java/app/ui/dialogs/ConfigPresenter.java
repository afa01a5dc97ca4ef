/*
 * Mediates between a ConfigView and the configuration network calls. The repository is built with
 * this presenter as its listener, so every callback class reaches back here through
 * repository.listener, and these handlers turn results into view calls. loadMessages starts the
 * read, and a save through OldApiCallback ends in onConfigSaved, which starts the read again.
 */
package app.ui.dialogs;

import sigue.com.privada.App;
import sigue.com.privada.api.models.Config;
import sigue.com.privada.api.responses.CustomCallback;

public final class ConfigPresenter implements ConfigCallback {
    public final ConfigView view;
    public final ConfigRepository repository;

    public ConfigPresenter(ConfigView view) {
        this.view = view;
        this.repository = new ConfigRepository(this);
    }

    public void loadMessages() {
        view.showLoading();
        ConfigRepository repo = repository;
        // A missing user key falls back to an empty user id.
        String userKey = repo.prefs.getString(App.getUserKey(), "");
        String user = userKey != null ? userKey : "";
        repo.configApi.getUsuario(user).enqueue(new CustomCallback<>(new ConfigLoadCallback(repo)));
    }


    @Override
    public void onConfigLoaded(Config config, Boolean success, String mensaje) {
        view.hideLoading();

        if (success) {
            // Only a non-null config whose priority list is non-null with size 0 counts as empty;
            // a null list goes to showMessageList.
            boolean isEmpty = config != null && config.getMensajesPrioritarios() != null && config.getMensajesPrioritarios().size() == 0;

            if (isEmpty)
                view.showEmptyMessages(config);
            else
                view.showMessageList(config);
        } else
            view.showLoadError(mensaje);
    }

    @Override
    public void showErrorCode(int errorCode) {
        view.showErrorMessage(errorCode);
    }

    @Override
    public void onCodeChecked(boolean codigoExistente) {
        view.setLoading(false);

        // true arrives from a successful user update and shows the changed state; false covers
        // both a failed update and a request error.
        if (!codigoExistente) {
            view.showCodeNotChanged();
        } else {
            view.showCodeChanged();
        }
    }


    @Override
    public void showCodeError(int errorCode) {
        view.setLoading(false);
        view.showCodeDialogError(errorCode);
    }

    @Override
    public void showCodeStatus(int errorCode) {
        view.setLoading(false);
        view.showCodeStatusError(errorCode);
    }

    @Override
    public void onConfigSaved(Boolean success, String mensaje) {
        view.hideLoading();

        if (!success)
            view.showLoadError(null);

        // The reload runs after failures too, so the list is refreshed either way.
        loadMessages();
    }
}
