/*
 * A single checkbox click handler serves four lists: vehicles, domestic services, contracts and
 * visits. The constructor that built the handler sets kind, and kind picks the list. Each branch
 * casts the stored target, item and holder back to the types of its list and derives a new status
 * from the checkbox. It then hands the record and its position to the presenter of the fragment
 * held as the adapter's listener. The vehicle branch instead sends a modificarAuto request itself
 * through the presenter's request context, after disabling the controls and showing progress. The
 * item and holder roles are swapped in the service and contract constructors, so each branch reads
 * them in the order its own constructor stored them.
 */
package autos;

import android.view.View;
import android.widget.CheckBox;

import adapters.VisitasAdapter;
import app.autos.AutoListFragment;
import app.autos.AutoPresenter;
import app.autos.AutosView;
import app.autos.RequestContext;
import app.autos.ResultCallback;
import adapters.ContratosAdapter;
import app.domestico.DomesticoFragment;
import models.ContratoModel;
import residente.ResidenteFragment;
import app.residents.presenter.ResidentListPresenter;
import app.domestico.adapters.ServicioDomesticoAdapter;
import utils.DateUtilsKt;
import visit.VisitasFragment;

import java.util.Objects;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.api.models.Auto;
import sigue.com.privada.api.models.ServicioDomestico;
import sigue.com.privada.visitas.model.Visita;

public final class ItemClickListener implements View.OnClickListener {

    /**
     * 0 is vehicle, 1 domestic service, 2 contract, 3 visit; any other value also takes the visit
     * branch.
     */
    public final int kind;
    /**
     * Stored as Object so one class can serve every list; the casts in onClick must match the
     * constructor that filled these fields.
     */
    public final Object target;
    public final Object item;
    public final Object holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final Auto auto = (Auto) ((Object) item);
                final AutoAdapter adapter = (AutoAdapter) ((Object) this.target);
                final AutoAdapter.AutoViewHolder holder = (AutoAdapter.AutoViewHolder) ((Object) this.holder);

                Auto.Status status;
                Objects.requireNonNull(adapter);
                if (auto.getStatus() == Auto.Status.C) {
                    // A cut tag stays blocked; the user is told why
                    ((CheckBox) holder.binding.checkBoxActivo).setChecked(true);
                    AutoListFragment fragment = (AutoListFragment) ((Object) adapter.listener);
                    DateUtilsKt.showAlert(fragment.getContext(), fragment.getString(R.string.autos_error_tag_cortado),
                            fragment.getString(R.string.autos_error_tag_cortado_desc), 1);
                } else {
                    // The click has already toggled the box when onClick runs, so a checked box
                    // means the user asked for B and an unchecked box means D.
                    if (((CheckBox) holder.binding.checkBoxActivo).isChecked()) {
                        status = Auto.Status.B;
                    } else {
                        status = Auto.Status.D;
                    }
                    AutoPresenter presenter = ((AutoListFragment) ((Object) adapter.listener)).presenter;
                    AutosView autosView = presenter.view;
                    // If the presenter has no view, the controls stay as they are and no progress
                    // is shown, but the request is still sent.
                    if (autosView != null) {
                        AutoListFragment autoListFragment = (AutoListFragment) ((Object) autosView);
                        autoListFragment.disableControls();
                        ((AutoListFragment) ((Object) presenter.view)).progressDialog.show();
                    }
                    RequestContext requestContext = presenter.model;
                    Objects.requireNonNull(requestContext);
                    // Preferences are loaded again into the request context on each click; the
                    // token is read under the password key and userId under the user key, and
                    // either is null if missing.
                    String token = (requestContext.preferences = App.getPreferences()).getString(App.getPasswordKey(), null);
                    String userId = requestContext.preferences.getString(App.getUserKey(), null);
                    // Null fields are sent as empty strings and a null year as 0, so the request
                    // carries every field of the Auto and only the status changes.
                    String marc = auto.getMarca() == null ? "" : auto.getMarca();
                    String mod = auto.getModelo() == null ? "" : auto.getModelo();
                    int ano = auto.getAno() == null ? 0 : auto.getAno().intValue();
                    String color = auto.getColor() == null ? "" : auto.getColor();
                    String origen = auto.getOrigen() == null ? "" : auto.getOrigen();
                    String placa = auto.getPlaca() == null ? "" : auto.getPlaca();
                    String pin = auto.getPin() == null ? "" : auto.getPin();
                    String tarjeta = auto.getTarjeta() == null ? "" : auto.getTarjeta();

                    // enqueue runs the call asynchronously, so onClick returns before
                    // ResultCallback gets the response.
                    requestContext.api.modificarAuto(token, userId, auto.getId_auto(), marc, mod, ano,
                            color, origen, placa, status, pin, tarjeta).enqueue(new ResultCallback(requestContext));
                }
                return;
            }
            case 1: {
                // In this constructor item holds the view holder and holder holds the record, the
                // opposite of the vehicle branch.
                ServicioDomesticoAdapter.ServicioViewHolder holder = (ServicioDomesticoAdapter.ServicioViewHolder) ((Object) item);
                ServicioDomestico item = (ServicioDomestico) this.holder;
                int position = this.position;
                final ServicioDomesticoAdapter adapter = (ServicioDomesticoAdapter) ((Object) this.target);
                Objects.requireNonNull(adapter);
                // Checked maps to A and unchecked to I; the record is changed in place before it
                // goes to the presenter with its position.
                item.setStatus(holder.binding.checkBox.isChecked() ? ServicioDomestico.Status.A : ServicioDomestico.Status.I);
                ((DomesticoFragment) adapter.listener).presenter.updateServicio(item, position);
                return;
            }
            case 2: {
                final ContratosAdapter.ContratoViewHolder holder = (ContratosAdapter.ContratoViewHolder) ((Object) item);
                ContratoModel contratoModel = (ContratoModel) this.holder;
                int position = this.position;
                final ContratosAdapter adapter = (ContratosAdapter) ((Object) this.target);
                Objects.requireNonNull(adapter);
                // Contracts keep their status as a string, so the same checked/unchecked rule
                // gives "A" or "I".
                contratoModel.status = holder.binding.checkBox.isChecked() ? "A" : "I";
                ResidentListPresenter residentListPresenter = (ResidentListPresenter) ((ResidenteFragment) adapter.listener).presenter;
                residentListPresenter.updateItem(contratoModel, position);
                return;
            }
            default: {
                final Visita visita = (Visita) ((Object) item);
                final VisitasAdapter adapter = (VisitasAdapter) ((Object) this.target);
                final VisitasAdapter.VisitaViewHolder holder = (VisitasAdapter.VisitaViewHolder) ((Object) this.holder);
                int position = this.position;
                Objects.requireNonNull(adapter);
                // Here item is the record and holder the view holder again, as in the visit
                // constructor.
                visita.status = ((CheckBox) holder.binding.checkBox).isChecked() ? Visita.Status.A : Visita.Status.I;
                ((VisitasFragment) adapter.listener).presenter.updateVisit(visita, position);
            }
        }
    }

    /**
     * Vehicle form: item is the Auto and holder is the view holder; position is stored, but the
     * vehicle branch does not read it.
     */
    public ItemClickListener(AutoAdapter autoAdapter, Auto auto, AutoAdapter.AutoViewHolder autoViewHolder, int position) {
        kind = 0;
        this.target = autoAdapter;
        this.item = auto;
        this.holder = autoViewHolder;
        this.position = position;
    }

    /**
     * Stores the view holder in item and the record in holder, the reverse of the vehicle and
     * visit forms.
     */
    public ItemClickListener(final ServicioDomesticoAdapter servDomiAdapter,
                             final ServicioDomesticoAdapter.ServicioViewHolder serviHolder,
                             final ServicioDomestico servi, final int position) {
        kind = 1;
        this.target = servDomiAdapter;
        this.item = serviHolder;
        this.holder = servi;
        this.position = position;
    }

    /**
     * Same swapped order as the domestic service form: item gets the holder and holder gets the
     * contract.
     */
    public ItemClickListener(ContratosAdapter contratosAdapter,
                             ContratosAdapter.ContratoViewHolder holder,
                             ContratoModel resident, int position) {
        kind = 2;
        this.target = contratosAdapter;
        this.item = holder;
        this.holder = resident;
        this.position = position;
    }

    public ItemClickListener(VisitasAdapter VisitaAdapter, Visita visita,
                             VisitasAdapter.VisitaViewHolder holder, int position) {
        kind = 3;
        this.target = VisitaAdapter;
        this.item = visita;
        this.holder = holder;
        this.position = position;
    }
}
