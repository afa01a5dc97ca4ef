/*
 * Reacts to two events on the codes screen: a finished code-creation activity and a
 * swipe-to-refresh gesture. Both end in the presenter's requestLoad, so the list always reloads
 * through the same path. A successful creation also records the returned id and shows a
 * confirmation snackbar.
 */
package fenterix;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import sigue.com.privada.R;
import sigue.com.privada.codigos_sin_guardia.CodigosSinGuardiaActivity;

/**
 * Callbacks de {@code CodigosSinGuardiaActivity}: resultado de crear un código y refresco de la
 * lista.
 */
public final class CodigosActivityCallbacks implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

  public final CodigosSinGuardiaActivity activity;

  public CodigosActivityCallbacks(CodigosSinGuardiaActivity activity, int kind) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(ActivityResult o) {
    // Only a result code of RESULT_OK reacts. Any other result leaves the screen as it is.
    ActivityResult result = o;
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      // Without a result Intent the field gets null; with an Intent that has no idCodigo extra it
      // gets 0.
      activity.idCodigoCreado = data != null ? data.getIntExtra("idCodigo", 0) : null;

      final Snackbar snackbar =
          Snackbar.make(
              (RecyclerView) activity.binding.fechaExpStrChunked,
              activity.getString(R.string.fenterix_crear_creado),
              Snackbar.LENGTH_SHORT);
      // Anchoring to the floating button keeps the snackbar above it rather than covering it.
      snackbar.setAnchorView((FloatingActionButton) activity.binding.calleNumeroChunked);
      snackbar.show();

      activity.presenter.requestLoad();
    }
  }

  @Override
  public void onRefresh() {
    // A pull while a load is already running is dropped by the loading guard in requestLoad.
    activity.presenter.requestLoad();
  }
}
