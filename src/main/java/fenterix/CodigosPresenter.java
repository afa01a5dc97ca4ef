/*
 * Drives the codes view from repository results. requestLoad marks a load as running and starts a
 * fetch, and the repository callbacks clear that state before updating the view.
 */
package fenterix;

import java.util.List;

import sigue.com.privada.api.models.fenterix.Codigo;

public final class CodigosPresenter implements CodigoResultCallback {

  public final CodigosView view;

  public final CodigosRepository repository;

  public boolean loading;

  public CodigosPresenter(CodigosView view) {
    this.view = view;
    repository = new CodigosRepository(this);
  }

  public void requestLoad() {
    // Repeat requests made while a fetch is running are ignored, so overlapping refreshes start
    // only one call.
    if (loading) {
      return;
    }
    loading = true;
    view.setLoading(true);
    repository.fetchCodigos();
  }

  @Override
  public void onCodigosLoaded(List<Codigo> codigos, boolean success, String error) {
    loading = false;
    view.setLoading(false);
    // This also runs on failure, where the repository passes an empty list.
    view.showCodigos(codigos);
    if (!success) {
      view.showError(error);
    }
  }

  @Override
  public void onCodigoSaved(Codigo codigo, boolean success, String error) {
    loading = false;
    view.setLoading(false);
    if (success) {
      view.showSaveSuccess();
      // The flag was cleared just above, so this reload is not swallowed by the guard.
      requestLoad();
    } else {
      view.showSaveError(error);
    }
  }
}
