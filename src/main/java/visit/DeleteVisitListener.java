/*
 * Sends the request that deletes one temporary visit when the user confirms. The fragment's
 * buttons are disabled and the refresh indicator shows until the answer comes.
 */
package visit;

import android.content.DialogInterface;
import android.net.Uri;

import com.android.volley.Request;

import sigue.com.privada.App;
import sigue.com.privada.visitas.model.Visita;

/** "Yes" of the delete-visit question: sends the delete and reports it for the row's position. */
public final class DeleteVisitListener implements DialogInterface.OnClickListener {
    public final VisitasFragment fragment;
    public final Visita visita;
    public final int position;

    public DeleteVisitListener(VisitasFragment fragment, Visita visita, int position) {
        this.fragment = fragment;
        this.visita = visita;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Blocks other actions while the request is pending.
        fragment.disableButtons();
        fragment.showRefreshing(true);
        VisitasRepository repository = (VisitasRepository) fragment.presenter.model;
        // The repository's preferences are read again here, so the current session's credentials
        // are used.
        repository.prefs = App.getPreferences();
        String userId = repository.prefs.getString(App.getUserKey(), null);
        String password = repository.prefs.getString(App.getPasswordKey(), null);
        // The credentials are URL-encoded query parameters, because this API takes them in the URL
        // instead of headers.
        String url = repository.secret + "/ws_eliminar_visitantes_tmp?id_usuario=" + Uri.encode(userId) + "&contrasena=" + Uri.encode(password)
                + "&id_visita=" + visita.id_visita;
        // Volley method 1 is POST; both callbacks get the row position and tell reply and error
        // apart by 0 and 1.
        Request request = new HeadersStringRequest(repository, 1, url, new VisitaStatusCallback(repository, position, 0),
                new VisitaStatusCallback(repository, position, 1));
        // The tag lets the queue cancel all the repository's requests together.
        request.setTag("VisitasRepository");
        repository.queue.add(request);
    }
}
