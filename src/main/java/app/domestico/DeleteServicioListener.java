/*
 * Runs when the delete question is confirmed. It locks the screen's buttons, shows progress, reads
 * the stored user and password from preferences, and enqueues the old API's delete for the
 * worker's id. DeleteServicioCallback carries the row position back to the dispatcher.
 */
package app.domestico;

import android.content.DialogInterface;

import sigue.com.privada.App;
import sigue.com.privada.api.models.ServicioDomestico;

/** "Yes" of the delete-worker question: sends the delete and reports it for the row's position. */
public final class DeleteServicioListener implements DialogInterface.OnClickListener {
    public final DomesticoFragment fragment;
    public final ServicioDomestico domestico;
    public final int position;

    public DeleteServicioListener(DomesticoFragment fragment, ServicioDomestico domestico, int position) {
        this.fragment = fragment;
        this.domestico = domestico;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.disableButtons();
        fragment.progressDialog.show();
        // The presenter's payload must be a DomesticoRepository; anything else fails this cast.
        DomesticoRepository repository = (DomesticoRepository) fragment.presenter.payload;
        // The repository's preferences field is set on each click, before the two credential reads
        // below use it.
        repository.preferences = App.getPreferences();
        String string = repository.preferences.getString(App.getUserKey(), null);
        String string2 = repository.preferences.getString(App.getPasswordKey(), null);
        repository.api.eliminarServicioDomestico(string, string2, domestico.getId_serviciodom())
                .enqueue(new DeleteServicioCallback(repository, position));
    }
}
