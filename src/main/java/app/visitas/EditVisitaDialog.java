/*
 * Edits one visit in an AlertDialog built by this DialogFragment. onCreateDialog reads the visit,
 * its list position and the ParametrosCajuela from the fragment arguments, inflates the form,
 * checks each required child view and packs them into binding, then registers itself as the show
 * listener. onShow fills the form from the visit and wires the buttons and date fields to
 * FormClickListener with codes 1, 0, 2 and 3, plus watchers on both hour spinners. For a temporal
 * visit, onShow also splits the entry and exit timestamps into the public date and hour fields
 * those helpers share. onShow reads binding, visita, parametrosCajuela and horas, so
 * onCreateDialog must run first.
 */
package app.visitas;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import forms.EventoFormFragment;

import views.ViewFinder;

import sigue.com.privada.R;
import sigue.com.privada.visitas.model.ParametrosCajuela;
import sigue.com.privada.visitas.model.Visita;

import app.visit.TemporalToggleListener;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import utils.DateUtilsKt;

public class EditVisitaDialog extends DialogFragment implements DialogInterface.OnShowListener {

    /**
     * Deserialized from the "visita" argument in onCreateDialog; onShow reads its name, status,
     * trunk, temporal and timestamp fields.
     */
    public Visita visita;
    public ParametrosCajuela parametrosCajuela;
    public int position;
    /**
     * Twenty-four whole-hour labels, "00:00" through "23:00", backing both hour spinner adapters.
     */
    public ArrayList<String> horas;

    /**
     * Entry date parts, set in onShow only for temporal visits. mesEntrada is zero-based as
     * Calendar.MONTH returns it, so January is 0. horaEntrada holds only the two-digit hour,
     * without minutes.
     */
    public int anioEntrada;
    public int mesEntrada;
    public int diaEntradaInicio;
    public String horaEntrada;

    /**
     * Exit date parts, with the same rules as the entry fields: zero-based month and a two-digit
     * hour string.
     */
    public int anioSalida;
    public int mesSalida;
    public int diaSalida;
    public String horaSalida;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the views found in onCreateDialog; it stays null until that method has returned
     * normally.
     */
    public EventoFormFragment binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Arrays.asList gives a fixed-size list, so it is copied into a resizable ArrayList below.
        List<String> horasArray = Arrays.asList("00:00", "01:00", "02:00", "03:00", "04:00", "05:00", "06:00", "07:00", "08:00", "09:00",
                "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00",
                "21:00", "22:00", "23:00");
        horas = new ArrayList<>(horasArray);

        // The caller must supply arguments with "visita", "position" and "parametrosCajuela".
        // Without a Bundle, getArguments returns null and the next line throws.
        Bundle argumentos = getArguments();
        visita = (Visita) argumentos.getSerializable("visita");
        position = argumentos.getInt("position");
        parametrosCajuela = (ParametrosCajuela) argumentos.getSerializable("parametrosCajuela");

        final FragmentActivity activity = getActivity();
        // The null listeners are later replaced on the real buttons in onShow. That overrides the
        // dialog's automatic dismiss on click, so the form stays open until FormClickListener
        // decides.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(getString(R.string.visita_titulo))
                .setPositiveButton(getString(R.string.misc_actualizar), null)
                .setNegativeButton(getString(android.R.string.cancel), null);
        // Inflated with no parent, so the dialog supplies the layout params when it adopts the
        // view.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_view_visita, null, false);

        // Every view of the layout is required; the first one missing is reported after the block.
        int missingId = R.id.diaEntrada;
        // Before each lookup, missingId is set to the id about to be searched. A break therefore
        // leaves it naming the first absent view; for example, a missing spinnerHoraSalida leaves
        // missingId at R.id.spinnerHoraSalida.
        bindViews:
        {
            EditText diaEntradaView = (EditText) ViewFinder.findChildViewById(v, R.id.diaEntrada);
            if (diaEntradaView == null) break bindViews;
            missingId = R.id.diaSalida;
            EditText diaSalidaView = (EditText) ViewFinder.findChildViewById(v, R.id.diaSalida);
            if (diaSalidaView == null) break bindViews;
            missingId = R.id.editNombre;
            EditText editNombre = (EditText) ViewFinder.findChildViewById(v, R.id.editNombre);
            if (editNombre == null) break bindViews;
            missingId = R.id.linearLayoutRevisarCajuela;
            LinearLayout linearLayoutRevisarCajuela = (LinearLayout) ViewFinder.findChildViewById(v, R.id.linearLayoutRevisarCajuela);
            if (linearLayoutRevisarCajuela == null) break bindViews;
            missingId = R.id.linearLayoutTemporal;
            LinearLayout linearLayoutTemporal = (LinearLayout) ViewFinder.findChildViewById(v, R.id.linearLayoutTemporal);
            if (linearLayoutTemporal == null) break bindViews;
            missingId = R.id.spinnerHoraEntrada;
            MaterialBetterSpinner spinnerHoraEntrada = (MaterialBetterSpinner) ViewFinder.findChildViewById(v, R.id.spinnerHoraEntrada);
            if (spinnerHoraEntrada == null) break bindViews;
            missingId = R.id.spinnerHoraSalida;
            MaterialBetterSpinner spinnerHoraSalida = (MaterialBetterSpinner) ViewFinder.findChildViewById(v, R.id.spinnerHoraSalida);
            if (spinnerHoraSalida == null) break bindViews;
            missingId = R.id.swActivo;
            CheckBox swActivo = (CheckBox) ViewFinder.findChildViewById(v, R.id.swActivo);
            if (swActivo == null) break bindViews;
            missingId = R.id.swRevisaCajuela;
            CheckBox swRevisaCajuela = (CheckBox) ViewFinder.findChildViewById(v, R.id.swRevisaCajuela);
            if (swRevisaCajuela == null) break bindViews;
            missingId = R.id.switchVisitaTemporal;
            Switch switchVisitaTemporal = (Switch) ViewFinder.findChildViewById(v, R.id.switchVisitaTemporal);
            if (switchVisitaTemporal == null) break bindViews;
            missingId = R.id.txtRevisaCajuela;
            TextView txtRevisaCajuela = (TextView) ViewFinder.findChildViewById(v, R.id.txtRevisaCajuela);
            if (txtRevisaCajuela == null) break bindViews;
            missingId = R.id.txtStatus;
            TextView txtStatus = (TextView) ViewFinder.findChildViewById(v, R.id.txtStatus);
            if (txtStatus == null) break bindViews;
            missingId = R.id.visitaMaterno;
            EditText visitaMaterno = (EditText) ViewFinder.findChildViewById(v, R.id.visitaMaterno);
            if (visitaMaterno == null) break bindViews;
            missingId = R.id.visitaPaterno;
            EditText visitaPaterno = (EditText) ViewFinder.findChildViewById(v, R.id.visitaPaterno);
            if (visitaPaterno == null) break bindViews;
            missingId = R.id.wrapDiaEntrada;
            TextInputLayout wrapDiaEntrada = (TextInputLayout) ViewFinder.findChildViewById(v, R.id.wrapDiaEntrada);
            if (wrapDiaEntrada == null) break bindViews;
            missingId = R.id.wrapDiaSalida;
            TextInputLayout wrapDiaSalida = (TextInputLayout) ViewFinder.findChildViewById(v, R.id.wrapDiaSalida);
            if (wrapDiaSalida == null) break bindViews;
            missingId = R.id.wrapVisitaMaterno;
            TextInputLayout wrapVisitaMaterno = (TextInputLayout) ViewFinder.findChildViewById(v, R.id.wrapVisitaMaterno);
            if (wrapVisitaMaterno == null) break bindViews;
            missingId = R.id.wrapVisitaNombre;
            TextInputLayout wrapVisitaNombre = (TextInputLayout) ViewFinder.findChildViewById(v, R.id.wrapVisitaNombre);
            if (wrapVisitaNombre == null) break bindViews;
            missingId = R.id.wrapVisitaPaterno;
            TextInputLayout wrapVisitaPaterno = (TextInputLayout) ViewFinder.findChildViewById(v, R.id.wrapVisitaPaterno);
            if (wrapVisitaPaterno == null) break bindViews;

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) v;
            binding = new EventoFormFragment(root, diaEntradaView, diaSalidaView, editNombre,
                    linearLayoutRevisarCajuela, linearLayoutTemporal, spinnerHoraEntrada, spinnerHoraSalida, swActivo,
                    swRevisaCajuela, switchVisitaTemporal, txtRevisaCajuela, txtStatus, visitaMaterno, visitaPaterno,
                    wrapDiaEntrada, wrapDiaSalida, wrapVisitaMaterno, wrapVisitaNombre,
                    wrapVisitaPaterno);
            builder.setView(root);
            AlertDialog alertDialog = builder.create();
            // The buttons exist only after the dialog is shown, so their setup is deferred to
            // onShow through this listener.
            alertDialog.setOnShowListener(this);
            // This is the only normal exit; every break falls through to the throw below.
            return alertDialog;
        }
        // getResourceName returns the full "package:type/name" form of the id, so the message
        // identifies the view exactly.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(missingId)));
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Uses getDialog rather than the callback argument. If the fragment holds no dialog,
        // nothing is wired.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            // Positive button, code 1; negative button, code 0; entry and exit date fields, codes
            // 2 and 3.
            Button updateButton = d.getButton(Dialog.BUTTON_POSITIVE);
            updateButton.setOnClickListener(new FormClickListener(this, 1));

            ((EditText) binding.editNombre).setText(visita.nombre);
            ((EditText) binding.visitaPaterno).setText(visita.paterno);
            ((EditText) binding.visitaMaterno).setText(visita.materno);
            ((CheckBox) binding.swActivo).setChecked(visita.status == Visita.Status.A);

            ((CheckBox) binding.swRevisaCajuela).setChecked(visita.revisacajuela == 1);
            ((Switch) binding.switchVisitaTemporal).setChecked(visita.temporal == 1);

            // Any temporal value other than 1 hides the date and hour section; the toggle listener
            // below receives this fragment to react to changes.
            if (visita.temporal != 1) {
                ((LinearLayout) binding.linearLayoutTemporal).setVisibility(View.GONE);
            }

            // The trunk row shows when either the entry or the exit parameter equals 1, and is
            // hidden otherwise.
            boolean revisaCajuela = parametrosCajuela.revisaCajuelaEntrada == 1 || parametrosCajuela.revisaCajuelaSalida == 1;

            ((LinearLayout) binding.linearLayoutRevisarCajuela).setVisibility(revisaCajuela ? View.VISIBLE : View.GONE);
            ((Switch) binding.switchVisitaTemporal).setOnCheckedChangeListener(new TemporalToggleListener(this));

            // Each spinner gets its own adapter, but both adapters share the same horas list.
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_item, horas);
            arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            ((MaterialBetterSpinner) binding.spinnerHoraEntrada).setAdapter(arrayAdapter);

            ArrayAdapter<String> arrayAdapterOne = new ArrayAdapter<>(getContext(), R.layout.spinner_item, horas);
            arrayAdapterOne.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
            ((MaterialBetterSpinner) binding.spinnerHoraSalida).setAdapter(arrayAdapterOne);

            ((MaterialBetterSpinner) binding.spinnerHoraEntrada).addTextChangedListener(new StartTimeWatcher(this));
            ((MaterialBetterSpinner) binding.spinnerHoraSalida).addTextChangedListener(new EndTimeWatcher(this));

            ((EditText) binding.diaEntrada).setOnClickListener(new FormClickListener(this, 2));
            ((EditText) binding.diaSalida).setOnClickListener(new FormClickListener(this, 3));

            // Only temporal visits carry entry and exit timestamps to load.
            if (visita.temporal == 1) {

                try {

                    Calendar calendarEntrada = Calendar.getInstance();
                    // Uses the default locale and time zone. Text not in "yyyy-MM-dd HH:mm" form
                    // throws ParseException, which is handled in the catch below.
                    Date dateEntrada = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(visita.fechahora_entrada);
                    calendarEntrada.setTime(dateEntrada);

                    Calendar calendarSalida = Calendar.getInstance();
                    Date dateSalida = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(visita.fechahora_salida);
                    calendarSalida.setTime(dateSalida);

                    anioEntrada = calendarEntrada.get(Calendar.YEAR);
                    mesEntrada = calendarEntrada.get(Calendar.MONTH);
                    diaEntradaInicio = calendarEntrada.get(Calendar.DAY_OF_MONTH);
                    // Minutes are dropped: a time part of 9:30 gives horaEntrada "09" and spinner
                    // text "09:00".
                    horaEntrada = String.format("%02d", calendarEntrada.get(Calendar.HOUR_OF_DAY));

                    anioSalida = calendarSalida.get(Calendar.YEAR);
                    mesSalida = calendarSalida.get(Calendar.MONTH);
                    diaSalida = calendarSalida.get(Calendar.DAY_OF_MONTH);
                    horaSalida = String.format("%02d", calendarSalida.get(Calendar.HOUR_OF_DAY));

                    // Adds 1 back to the zero-based month and pads it to two digits, so a month
                    // field of 03 becomes mesEntrada 2 and is written back as "03".
                    String fechaEntrada = anioEntrada + "-" + String.format("%02d", (mesEntrada + 1)) + "-" + String.format("%02d", diaEntradaInicio);
                    // Appending ":00" makes the text match an entry of horas.
                    String horaEntradaComplete = horaEntrada + ":00";

                    String fechaSalida = anioSalida + "-" + String.format("%02d", (mesSalida + 1)) + "-" + String.format("%02d", diaSalida);
                    String horaSalidaComplete = horaSalida + ":00";

                    ((EditText) binding.diaEntrada).setText(fechaEntrada);
                    ((MaterialBetterSpinner) binding.spinnerHoraEntrada).setText(horaEntradaComplete);

                    ((EditText) binding.diaSalida).setText(fechaSalida);
                    ((MaterialBetterSpinner) binding.spinnerHoraSalida).setText(horaSalidaComplete);

                } catch (ParseException e) {
                    // On a parse failure, the dialog is dismissed and an error alert is shown, but
                    // the cancel button setup after the catch still runs.
                    e.printStackTrace();
                    dismiss();
                    DateUtilsKt.showAlert(getContext(), getString(R.string.misc_error), getString(R.string.visitas_error_mostrar), 1);
                }
            }

            // The cancel button is routed through FormClickListener with code 0 instead of the
            // default dismiss.
            Button cancelButton = d.getButton(Dialog.BUTTON_NEGATIVE);
            cancelButton.setOnClickListener(new FormClickListener(this, 0));
        }
    }
}
