/*
 * Reports the result of loading the code list and of saving one code, each with a success flag and
 * an error message.
 */
package fenterix;

import java.util.List;

import sigue.com.privada.api.models.fenterix.Codigo;

public interface CodigoResultCallback {
  void onCodigosLoaded(List<Codigo> codigos, boolean success, String error);

  void onCodigoSaved(Codigo codigo, boolean success, String error);
}
