package fenterix;

import sigue.com.privada.api.models.fenterix.Codigo;
import sigue.com.privada.api.responses.CustomResourceNoData;

/**
 * Callback de {@link CustomResourceNoData} para un {@link Codigo}; pasa el resultado al
 * {@link CodigoResultCallback} del repositorio.
 */
public final class CodigoSaveCallback implements CustomResourceNoData {

  public final CodigosRepository repository;
  public final Codigo codigo;

  public CodigoSaveCallback(CodigosRepository repository, Codigo codigo) {
    this.repository = repository;
    this.codigo = codigo;
  }

  /**
   * The boolean is not forwarded. Success always reports this codigo with a null error.
   */
  @Override
  public void onSuccess(boolean message) {
    repository.listener.onCodigoSaved(codigo, true, null);
  }

  @Override
  public void onError(String message) {
    // The failure message is passed through unchanged as the error.
    repository.listener.onCodigoSaved(codigo, false, message);
  }
}
