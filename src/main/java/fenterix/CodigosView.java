/*
 * Screen operations the presenter calls for the loading indicator, the code list and success or
 * error messages.
 */
package fenterix;

import java.util.List;

import sigue.com.privada.api.models.fenterix.Codigo;

public interface CodigosView {

  void setLoading(boolean isLoading);

  void showCodigos(List<Codigo> codigos);

  void showError(String msg);

  void showSaveSuccess();

  void showSaveError(String msg);
}
