/*
 * Picks the error code to report: if the request succeeds the listener gets code 3; if it fails, a
 * public site is fetched and PingCallback reports code 1 or 2, depending on whether that fetch
 * gets any HTTP response.
 */
package app.ui.dialogs;

import sigue.com.privada.api.responses.CustomResourceNoData;

public final class ConnectivityCheckCallback implements CustomResourceNoData {
    public final ConfigRepository repository;


    @Override
    public void onSuccess(boolean ignored) {
        ConfigCallback listener = repository.listener;
        int errorCode = 3;
        listener.showErrorCode(errorCode);
    }

    @Override
    public void onError(String error) {
        ConfigRepository repositoryParam = repository;
        String url = "https://google.com";
        repositoryParam.miscApi.fetchUrl(url).enqueue(new PingCallback(repositoryParam));
    }

    public ConnectivityCheckCallback(ConfigRepository repository_) {
        repository = repository_;
    }
}
