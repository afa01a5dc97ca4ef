/*
 * Handles the dialog's two buttons: kind 0 dismisses, and any other kind validates the form and,
 * if it is valid, sends the visit to the server. Validation clears earlier errors and checks the
 * name and surnames. When the temporal switch is on, it also requires both dates and hours and an
 * entry strictly before the exit. A valid form disables the inputs, shows progress and queues a
 * Volley request built from stored credentials and URL-encoded names. The outcome arrives later
 * through VisitResponseListener and the event bus.
 */
package app.visit;

import android.text.TextUtils;
import android.view.View;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.DateUtilsKt;
import sigue.com.privada.App;
import sigue.com.privada.R;
import androidx.fragment.app.DialogFragment;

public final class SubmitClickListener implements View.OnClickListener {
  public final int kind;
  public final AddVisitDialog owner;

  @Override
  public final void onClick(View view) {
    switch (this.kind) {
      case 0:
        DialogFragment fragment = this.owner;
        int i = AddVisitDialog.RESULT_CODE;
        // Dismisses explicitly because onShow replaced the button's default auto-dismiss.
        fragment.dismiss();
        return;
      default:
        AddVisitDialog dialog = this.owner;
        // Clears errors from a previous attempt so only the current failures show. The spinners
        // carry their error on the spinner itself rather than on a wrapper.
        dialog.binding.wrapVisitaNombre.setError(null);
        dialog.binding.wrapVisitaPaterno.setError(null);
        dialog.binding.wrapVisitaMaterno.setError(null);
        dialog.binding.wrapDiaEntrada.setError(null);
        dialog.binding.spinnerHoraEntrada.setError(null);
        dialog.binding.wrapDiaSalida.setError(null);
        dialog.binding.spinnerHoraSalida.setError(null);
        dialog.binding.wrapVisitaNombre.setErrorEnabled(false);
        dialog.binding.wrapVisitaPaterno.setErrorEnabled(false);
        dialog.binding.wrapVisitaMaterno.setErrorEnabled(false);
        dialog.binding.wrapDiaEntrada.setErrorEnabled(false);
        dialog.binding.wrapDiaSalida.setErrorEnabled(false);
        String nombre = dialog.binding.visitaNombre.getText().toString();
        String apeP = dialog.binding.visitaPaterno.getText().toString();
        String apeM = dialog.binding.visitaMaterno.getText().toString();
        int temporal = dialog.binding.switchVisitaTemporal.isChecked() ? 1 : 0;
        String fechaE = DateUtilsKt.getText(dialog.binding.wrapDiaEntrada);
        String horaE = dialog.entryHour;
        String fechaS = DateUtilsKt.getText(dialog.binding.wrapDiaSalida);
        String horaS = dialog.exitHour;
        String fechaEFormatoCom = null;
        String fechaSFormatoCom = null;
        boolean error = false;
        // The name needs at least three characters ("Al" fails, "Ana" passes). Surrounding spaces
        // count here, since trimming happens only before sending.
        if (TextUtils.isEmpty(nombre) || nombre.length() < 3) {
          dialog.binding.wrapVisitaNombre.setError(dialog.getString(R.string.visita_error_invalid_nombre));
          error = true;
        }
        // One surname is enough; when both are empty, the error is shown on the paternal field.
        if (TextUtils.isEmpty(apeP) && TextUtils.isEmpty(apeM)) {
          dialog.binding.wrapVisitaPaterno.setError(dialog.getString(R.string.visita_error_nulo_apellidos));
          error = true;
        }

        // Date and hour checks run only for temporary visits. Otherwise both combined timestamps
        // stay null.
        if (temporal == 1) {
          if (TextUtils.isEmpty(fechaE)) {
            dialog.binding.wrapDiaEntrada.setError(dialog.getString(R.string.visitas_validacion_dia_entrada));
            error = true;
          }
          if (TextUtils.isEmpty(horaE)) {
            dialog.binding.spinnerHoraEntrada.setError(dialog.getString(R.string.visitas_validacion_hora_entrada));
            error = true;
          }
          if (TextUtils.isEmpty(fechaS)) {
            dialog.binding.wrapDiaSalida.setError(dialog.getString(R.string.visitas_validacion_dia_salida));
            error = true;
          }
          if (TextUtils.isEmpty(horaS)) {
            dialog.binding.spinnerHoraSalida.setError(dialog.getString(R.string.visitas_validacion_hora_salida));
            error = true;
          }

          // Stops without sending when any temporal part is missing, since each missing part
          // already has its error set.
          if (TextUtils.isEmpty(fechaE) || TextUtils.isEmpty(horaE) || TextUtils.isEmpty(fechaS) || TextUtils.isEmpty(horaS))
            return;

          // Joins day and hour: a day field "YYYY-MM-DD" plus the hour "08:00" gives "YYYY-MM-DD
          // 08:00", which the pattern below parses.
          fechaEFormatoCom = fechaE + " " + horaE;
          fechaSFormatoCom = fechaS + " " + horaS;

          SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
          try {
            Date fechaE2 = format.parse(fechaEFormatoCom);
            Date fechaS2 = format.parse(fechaSFormatoCom);
            // before() is strict, so equal times are rejected too: entry and exit both at 08:00 on
            // the same day raise the alert.
            if (!fechaE2.before(fechaS2)) {
              error = true;
              DateUtilsKt.showAlert(dialog.getContext(), dialog.getString(R.string.misc_error), dialog.getString(R.string.visitas_validacion_fecha_salida_posterior), 1);
            }
          } catch (ParseException ex) {
            // A parse failure is only logged and does not set error.
            ex.printStackTrace();
          }
        }

        if (!error) {
          VisitPresenter presenter = dialog.presenter;
          VisitView visitView = presenter.view;
          if (visitView != null) {
            ((AddVisitDialog) visitView).setFormEnabled(false);
            ((AddVisitDialog) presenter.view).setProgressVisible(true);
          }
          VisitRepository repository = (VisitRepository) presenter.repository;
          // Reads the stored user and password and also keeps the preferences on the repository; a
          // missing key yields null.
          String userId = (repository.prefs = App.getPreferences()).getString(App.getUserKey(), null);
          String password = repository.prefs.getString(App.getPasswordKey(), null);
          // Trimmed before encoding, so surrounding spaces are not sent.
          String nombreTrim = nombre.trim();
          String apePTrim = apeP.trim();
          String apeMTrim = apeM.trim();
          String encodedUserId;
          String encodedPassword;
          String encodedNombre;
          String encodedApeP;
          String encodedApeM;
          try {
            // URLEncoder turns spaces into '+' and escapes reserved characters, so a multi-word
            // name stays intact in the query string.
            encodedUserId = userId == null ? null : URLEncoder.encode(userId, "utf-8");
            encodedPassword = password == null ? null : URLEncoder.encode(password, "utf-8");
            encodedNombre = URLEncoder.encode(nombreTrim, "utf-8");
            encodedApeP = URLEncoder.encode(apePTrim, "utf-8");
            encodedApeM = URLEncoder.encode(apeMTrim, "utf-8");
          } catch (UnsupportedEncodingException e) {
            // Posts a failure so the presenter hides the progress bar and re-enables the form that
            // was disabled above.
            repository.postResult(0, e.getMessage());
            return;
          }
          // The date-time values are appended as built above; for a non-temporal visit, Java
          // string concatenation renders them as "null".
          String url = repository.baseUrl + "/ws_agregar_visitantes_tmp?id_usuario=" + encodedUserId + "&contrasena=" + encodedPassword
              + "&nombre=" + encodedNombre + "&paterno=" + encodedApeP + "&materno=" + encodedApeM + "&temporal=" + temporal
              + "&fechahora_entrada=" + fechaEFormatoCom + "&fechahora_salida=" + fechaSFormatoCom;
          // Method 1 is Volley's POST. One listener instance receives the success callback and
          // another receives the error callback.
          VisitRequest request = new VisitRequest(repository, 1, url, new VisitResponseListener(repository, 0), new VisitResponseListener(repository, 1));
          repository.requestQueue.add(request);
        }
        return;
    }
  }

  /**
   * i selects the behaviour: 0 cancels, and any other value submits.
   */
  public SubmitClickListener(AddVisitDialog addVisitDialog, int i) {
    this.kind = i;
    this.owner = addVisitDialog;
  }
}
