/*
 * Shows one event, passed in the arguments as a Resident under "evento", with its firstName,
 * paternalSurname and maternalSurname in three text views and a swipe-to-refresh list of its
 * guests. onCreateView binds the views, routes clicks on the button and three cards through
 * PickerClickListener, and creates two presenters: a GuestPresenter that loads guests by the
 * event's residentNumber and an EventPresenter used to save event changes. Dialogs launched here
 * target this fragment with request code 1 and report back through onActivityResult, where the
 * result code selects adding a guest (1), sending an existing guest with its id and list position
 * (2) or saving the event (4).
 */
package app.events;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.autos.AppendAppPairHelper;
import app.listeners.GuestsListener;
import app.model.Resident;
import app.model.ResidentFullName;
import app.network.ApiClientB;
import app.network.FormJsonRequestC;
import app.network.FormJsonRequestD;
import app.network.ListResponseHandlerB;
import app.ui.GuestBinding;
import app.view.EventPresenter;
import app.view.EventoSink;
import app.view.GuestPresenter;
import app.view.GuestsPresenterContract;
import app.view.QueryBuilder;
import syrerix.InvitadosAdapter;
import qr.GuestDeleteListener;
import views.ViewFinder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import sigue.com.privada.App;
import sigue.com.privada.R;

public class GuestsFragment extends Fragment implements GuestsView, SwipeRefreshLayout.OnRefreshListener, GuestsListener {

    public static final int DEFAULT_POSITION = 0;
    public InvitadosAdapter adapter;

    public ProgressDialog progressDialog;
    /**
     * Typed by their interfaces, but every use casts them to GuestPresenter and EventPresenter.
     */
    public GuestsPresenterContract presenter;
    public EventoSink eventsPresenter;
    /**
     * Set from the arguments in onCreateView; residentNumber identifies the event in every
     * request, the three name fields fill dataNombre, fecha and hora, and the time picker
     * overwrites maternalSurname.
     */
    public Resident event;
    public GuestBinding binding;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1, 2 or 4 is handled; anything else is ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                // FormClickListener puts a ResidentFullName under "invitado" with result code 1.
                ResidentFullName resident = (ResidentFullName) data.getExtras().getSerializable("invitado");
                int residentNumber = event.residentNumber;
                GuestPresenter guestPresenter = (GuestPresenter) presenter;
                GuestsView view = guestPresenter.view;
                // The inputs are disabled and the spinner shown only while the presenter still
                // holds a view; the request is queued either way.
                if (view != null) {
                    ((GuestsFragment) view).disableInputs();
                    ((GuestsFragment) guestPresenter.view).showRefresh();
                }
                ApiClientB client = (ApiClientB) guestPresenter.model;
                // Reloads the preferences into the client and reads the stored user and password
                // values, null when absent.
                String first = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
                String second = client.prefs.getString(App.getPasswordKey(), null);
                // All three name parts are trimmed and URL-encoded; an empty surname, allowed when
                // the other one is given, encodes to an empty value and is still sent.
                String firstName = resident.firstName.trim();
                String paternal = resident.paternalSurname.trim();
                String maternal = resident.maternalSurname.trim();
                String encodedFirstName;
                String encodedPaternal;
                String encodedMaternal;
                try {
                    encodedFirstName = URLEncoder.encode(firstName, "utf-8");
                    encodedPaternal = URLEncoder.encode(paternal, "utf-8");
                    encodedMaternal = URLEncoder.encode(maternal, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // An encoding failure is delivered to the client as 0 with the message and -1,
                    // and no request is queued.
                    client.deliver(0, e.getMessage(), null, null, -1);
                    return;
                }
                // Query order: client.sessionKey, the credential pair under client.tokenKey,
                // pageKey with the event's residentNumber and the parameter separator, then
                // nameKey, dateKey and countKey carrying the first, paternal and maternal names;
                // the last pair is appended by hand, so no separator follows it. For event 42 the
                // page part reads pageKey, key-value separator, "42", parameter separator.
                StringBuilder builder = new StringBuilder();
                builder.append(client.sessionKey);
                AppendAppPairHelper.appendWithAppKeys(builder, client.tokenKey, first, second);
                builder.append(client.pageKey);
                builder.append(App.getKeyValueSeparator());
                builder.append(residentNumber);
                builder.append(App.getParamSeparator());
                QueryBuilder.appendPair(builder, client.nameKey, encodedFirstName);
                QueryBuilder.appendPair(builder, client.dateKey, encodedPaternal);
                String url = builder.append(client.countKey).append(App.getKeyValueSeparator()).append(encodedMaternal).toString();
                // Both handlers are ListResponseHandlerB on this client, with modes 3 and 4.
                FormJsonRequestC request = new FormJsonRequestC(client, 1, url, new ListResponseHandlerB(client, 3), new ListResponseHandlerB(client, 4));
                client.queue.add(request);

            } else if (resultCode == 2) {
                // The guest arrives under "invitado" and its list position under "position", which
                // reads -1 when absent.
                ResidentFullName resident = (ResidentFullName) data.getExtras().getSerializable("invitado");
                int position = data.getIntExtra("position", -1);
                int residentNumber = event.residentNumber;
                GuestPresenter guestPresenter = (GuestPresenter) presenter;
                GuestsView view = guestPresenter.view;
                // This path shows the blocking progress dialog instead of the swipe spinner.
                if (view != null) {
                    ((GuestsFragment) view).disableInputs();
                    ((GuestsFragment) guestPresenter.view).progressDialog.show();
                }
                ApiClientB client = (ApiClientB) guestPresenter.model;
                String first = (client.prefs = App.getPreferences()).getString(App.getUserKey(), null);
                String second = client.prefs.getString(App.getPasswordKey(), null);
                String firstName = resident.firstName.trim();
                String paternal = resident.paternalSurname.trim();
                String maternal = resident.maternalSurname.trim();
                String encodedFirstName;
                String encodedPaternal;
                String encodedMaternal;
                try {
                    encodedFirstName = URLEncoder.encode(firstName, "utf-8");
                    encodedPaternal = URLEncoder.encode(paternal, "utf-8");
                    encodedMaternal = URLEncoder.encode(maternal, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    client.deliver(0, e.getMessage(), null, null, -1);
                    return;
                }
                // Same layout as the add request, except that the credential pair uses
                // client.userKey and an idKey pair with the guest's own residentNumber follows the
                // event's pageKey pair; for event 42 and guest 7 that reads pageKey, separator,
                // 42, then idKey, separator, 7, with the parameter separator after each pair.
                StringBuilder builder = new StringBuilder();
                builder.append(client.sessionKey);
                AppendAppPairHelper.appendWithAppKeys(builder, client.userKey, first, second);
                builder.append(client.pageKey);
                builder.append(App.getKeyValueSeparator());
                builder.append(residentNumber);
                builder.append(App.getParamSeparator());
                builder.append(client.idKey);
                builder.append(App.getKeyValueSeparator());
                builder.append(resident.residentNumber);
                builder.append(App.getParamSeparator());
                QueryBuilder.appendPair(builder, client.nameKey, encodedFirstName);
                QueryBuilder.appendPair(builder, client.dateKey, encodedPaternal);
                String url = builder.append(client.countKey).append(App.getKeyValueSeparator()).append(encodedMaternal).toString();
                // Unlike the add request, the first handler is a GuestDeleteListener holding the
                // guest and its list position; the second is ListResponseHandlerB with mode 2.
                FormJsonRequestD request = new FormJsonRequestD(client, 1, url, new GuestDeleteListener(client, resident, position), new ListResponseHandlerB(client, 2));
                client.queue.add(request);

            } else if (resultCode == 4) {
                // Result code 4 carries an edited event under "evento"; it is saved through the
                // event presenter instead of building a request here.
                Resident resident = (Resident) data.getExtras().getSerializable("evento");
                ((EventPresenter) eventsPresenter).saveEvent(resident);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // The arguments must hold the event under "evento"; every later method reads this field.
        event = (Resident) arguments.getSerializable("evento");
        arguments.getInt("position");
        View view = inflater.inflate(R.layout.fragment_evento_invitado, container, false);
        // missingId follows the lookup in progress, so when any of the fourteen required views is
        // absent the nested ifs fall through and the exception names that view's ID.
        int missingId = R.id.cardFecha;
        CardView cardFecha = (CardView) ViewFinder.findChildViewById(view, R.id.cardFecha);
        if (cardFecha != null) {
            missingId = R.id.cardHora;
            CardView cardHora = (CardView) ViewFinder.findChildViewById(view, R.id.cardHora);
            if (cardHora != null) {
                missingId = R.id.cardNombre;
                CardView cardNombre = (CardView) ViewFinder.findChildViewById(view, R.id.cardNombre);
                if (cardNombre != null) {
                    missingId = R.id.dataNombre;
                    TextView dataNombre = (TextView) ViewFinder.findChildViewById(view, R.id.dataNombre);
                    if (dataNombre != null) {
                        missingId = R.id.domesticoRecycler;
                        RecyclerView domesticoRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.domesticoRecycler);
                        if (domesticoRecycler != null) {
                            missingId = R.id.empty;
                            TextView empty = (TextView) ViewFinder.findChildViewById(view, R.id.empty);
                            if (empty != null) {
                                missingId = R.id.fab;
                                FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.fab);
                                if (fab != null) {
                                    missingId = R.id.fecha;
                                    TextView fecha = (TextView) ViewFinder.findChildViewById(view, R.id.fecha);
                                    if (fecha != null) {
                                        missingId = R.id.hora;
                                        TextView hora = (TextView) ViewFinder.findChildViewById(view, R.id.hora);
                                        if (hora != null) {
                                            missingId = R.id.swipeDomestico;
                                            SwipeRefreshLayout swipeDomestico = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeDomestico);
                                            if (swipeDomestico != null) {
                                                missingId = R.id.txtGenero;
                                                TextView txtGenero = (TextView) ViewFinder.findChildViewById(view, R.id.txtGenero);
                                                if (txtGenero != null) {
                                                    missingId = R.id.txtHora;
                                                    TextView txtHora = (TextView) ViewFinder.findChildViewById(view, R.id.txtHora);
                                                    if (txtHora != null) {
                                                        missingId = R.id.txtInvitados;
                                                        TextView txtInvitados = (TextView) ViewFinder.findChildViewById(view, R.id.txtInvitados);
                                                        if (txtInvitados != null) {
                                                            missingId = R.id.txtNombre;
                                                            TextView txtNombre = (TextView) ViewFinder.findChildViewById(view, R.id.txtNombre);
                                                            if (txtNombre != null) {
                                                                binding = new GuestBinding((CoordinatorLayout) view, cardFecha, cardHora,
                                                                        cardNombre, dataNombre, domesticoRecycler, empty, fab, fecha,
                                                                        hora, swipeDomestico, txtGenero, txtHora, txtInvitados, txtNombre);

                                                                // dataNombre shows firstName, fecha shows
                                                                // paternalSurname, the text startDatePicker parses,
                                                                // and hora shows maternalSurname, the text the time
                                                                // picker replaces.
                                                                dataNombre.setText(event.firstName);
                                                                binding.fecha.setText(event.paternalSurname);
                                                                binding.hora.setText(event.maternalSurname);

                                                                // Actions 0 to 3 map the button to the add-guest
                                                                // dialog, the name card to the edit dialog, and the
                                                                // date and time cards to their pickers.
                                                                binding.fab.setOnClickListener(new PickerClickListener(this, 0));
                                                                binding.cardNombre.setOnClickListener(new PickerClickListener(this, 1));
                                                                binding.cardFecha.setOnClickListener(new PickerClickListener(this, 2));
                                                                binding.cardHora.setOnClickListener(new PickerClickListener(this, 3));

                                                                progressDialog = new ProgressDialog(getActivity());
                                                                progressDialog.setMessage(getString(R.string.misc_espere));

                                                                binding.domesticoRecycler.setNestedScrollingEnabled(false);

                                                                binding.swipeDomestico.setOnRefreshListener(this);

                                                                // The adapter starts empty, with this fragment as
                                                                // its GuestsListener.
                                                                adapter = new InvitadosAdapter(new ArrayList<>(), this);

                                                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(App.getAppContext());
                                                                binding.domesticoRecycler.setLayoutManager(layoutManager);
                                                                binding.domesticoRecycler.setAdapter(adapter);

                                                                // The guest presenter is registered and loads this
                                                                // event's guests at once; the event presenter is
                                                                // only registered, since it serves later saveEvent
                                                                // calls from onActivityResult and the time picker.
                                                                GuestPresenter guestPresenter = new GuestPresenter(this);
                                                                presenter = guestPresenter;
                                                                guestPresenter.config.register(guestPresenter);
                                                                ((GuestPresenter) presenter).loadGuest(event.residentNumber);

                                                                EventPresenter eventPresenter = new EventPresenter(this);
                                                                eventsPresenter = eventPresenter;
                                                                eventPresenter.config.register(eventPresenter);

                                                                return binding.root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters registered in onCreateView stop receiving results with their view.
        ((GuestPresenter) presenter).config.bus.unregister(presenter);
        ((EventPresenter) eventsPresenter).config.bus.unregister(eventsPresenter);
    }

    @Override
    public void onRefresh() {
        ((GuestPresenter) presenter).loadGuest(event.residentNumber);
    }

    /**
     * These calls skip the null checks EventsFragment makes; onCreateView only builds binding once
     * every bound view was found, but binding must exist before they run.
     */
    public void disableInputs() {
        binding.domesticoRecycler.setEnabled(false);
        binding.fab.setEnabled(false);
        binding.dataNombre.setEnabled(false);
        binding.fecha.setEnabled(false);
        binding.hora.setEnabled(false);
    }

    public void enableInputs() {
        binding.domesticoRecycler.setEnabled(true);
        binding.fab.setEnabled(true);
        binding.dataNombre.setEnabled(true);
        binding.fecha.setEnabled(true);
        binding.hora.setEnabled(true);
    }

    public void hideRefresh() {
        binding.swipeDomestico.setRefreshing(false);
    }

    public void showRefresh() {
        binding.swipeDomestico.setRefreshing(true);
    }

    /**
     * Targets this fragment with request code 1 so the dialog's result reaches onActivityResult;
     * the dialog receives the current event under "evento".
     */
    void startEditEventDialog() {
        EventoEditDialog dialog = new EventoEditDialog();
        dialog.setTargetFragment(this, 1);
        Bundle args = new Bundle();
        args.putSerializable("evento", event);
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * Also targets request code 1; FormClickListener answers with result code 1 and the new guest.
     */
    void startAddGuestDialog() {
        AddGuestDialog dialog = new AddGuestDialog();
        dialog.setTargetFragment(this, 1);
        dialog.show(getFragmentManager(), "");
    }

    /**
     * paternalSurname must parse as yyyy-MM-dd; if it does not, the parse message is shown as a
     * toast and no picker opens.
     */
    void startDatePicker() {
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        // minTime holds the current moment and becomes the picker's minimum date, so earlier days
        // cannot be chosen.
        Calendar minTime = Calendar.getInstance();

        Date date;
        try {
            date = dateFormatter.parse(event.paternalSurname);
        } catch (ParseException e) {
            Toast.makeText(App.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        calendar.setTime(date);
        int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, the same base DatePickerDialog expects, so the month is
        // passed on unchanged.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);
        long minDate = minTime.getTimeInMillis();

        DatePickerDialog picker = new DatePickerDialog(
                getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                new DateSetListener(this),
                year, month, day
        );

        // Makes the themed dialog's window background transparent.
        picker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        picker.updateDate(year, month, day);
        picker.setTitle(getString(R.string.evento_add_seleccione_fecha));
        picker.getDatePicker().setMinDate(minDate);
        picker.show();
    }

    void startTimePicker() {
        // The pattern "HH" reads a 24-hour hour, matching HOUR_OF_DAY below, which returns 0 to
        // 23. getFullName must produce text in this
        // pattern, or a toast is shown and no picker opens.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Calendar calendar = Calendar.getInstance();

        Date date;
        try {
            date = dateFormatter.parse(event.getFullName());
        } catch (ParseException e) {
            Toast.makeText(App.getAppContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }

        calendar.setTime(date);
        // hour is 0 to 23 here; the picker is built with is24HourView false, so it displays
        // 12-hour time while still reporting hourOfDay 0 to 23 to GuestsTimeSetListener.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePicker = new TimePickerDialog(
                getActivity(),
                android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                new GuestsTimeSetListener(this),
                hour, minute, false
        );

        timePicker.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        timePicker.setTitle(getString(R.string.evento_add_seleccione_hora));
        timePicker.show();
    }
}
