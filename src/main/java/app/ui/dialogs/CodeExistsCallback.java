/*
 * Middle step of changing the access code: it receives the server's check of the proposed code and
 * either reports that code back to the listener or continues by saving the user record from the
 * config, whose code CodeClickListener already replaced.
 */
package app.ui.dialogs;

import sigue.com.privada.api.models.CodigoExiste;
import sigue.com.privada.api.models.Config;
import sigue.com.privada.api.responses.CustomCallbackNoData;
import sigue.com.privada.api.responses.CustomResource;

public final class CodeExistsCallback implements CustomResource {
    public final ConfigRepository repository;
    public final int code;
    public final Config config;


    @Override
    public void onError(String error) {
        // Request errors are reported with the code that was being checked.
        repository.listener.showCodeError(code);
    }

    @Override
    public void onSuccess(Object o) {
        CodigoExiste data = (CodigoExiste) o;
        // Only a value of 1 routes to showCodeStatus; any other value proceeds to the user update.
        if (data.getCodigoExiste() == 1) {
            repository.listener.showCodeStatus(code);
        } else {
            ConfigRepository repositoryParam = repository;
            Config config = this.config;
            repositoryParam.configApi.updateUsuario(config.getUsuario())
                    .enqueue(new CustomCallbackNoData(new CodeSetCallback(repositoryParam)));
        }
    }

    public CodeExistsCallback(ConfigRepository repository_, int code_, Config config_) {
        repository = repository_;
        code = code_;
        config = config_;
    }
}
