/*
 * Builds an "add visit" alert dialog from an inflated layout, keeps its view binding and a
 * presenter, and holds the form state (chosen dates and hours) that the listener classes read and
 * write. onCreateDialog builds the hour list, binds the views and registers the presenter on the
 * event bus. onShow wires the buttons, date fields and hour spinners once the dialog's buttons
 * exist, and onDestroyView unregisters the presenter. SubmitClickListener validates the form and
 * sends it through the presenter's repository. Results come back as bus events, which the
 * presenter applies through setFormEnabled and setProgressVisible.
 */
package app.visit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.weiwangcn.betterspinner.library.material.MaterialBetterSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import sigue.com.privada.R;
import app.ui.VisitFormBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

public class AddVisitDialog extends DialogFragment implements DialogInterface.OnShowListener, VisitView {

  /**
   * The success path in VisitPresenter reports result code 3 to the target fragment, not this
   * constant.
   */
  public static final int RESULT_CODE = 0;
  /**
   * Holds 24 labels from "00:00" to "23:00". Both spinner adapters and both hour watchers compare
   * against it, so spinner text counts as an hour only when it equals one of these labels,
   * ignoring case.
   */
  public ArrayList<String> hours;
  public Calendar calendar;
  /**
   * Set by EntryHourWatcher and ExitHourWatcher only on an exact label match. Each stays null
   * until then, and submit validation treats null as empty.
   */
  public String entryHour;
  public String exitHour;
  /**
   * Written by DatePickerListener. The month is zero-based as DatePicker reports it (March is 2)
   * and gets +1 only when shown. DatePickerClickListener reads these values to reopen the picker
   * at the last choice.
   */
  public int entryYear;
  public int entryMonth;
  public int entryDay;
  /**
   * The exit counterparts of the entry date parts, with the same zero-based month.
   */
  public int exitYear;
  public int exitMonth;
  public int exitDay;
  /**
   * Assigned in onCreateDialog. onShow, every listener, setFormEnabled and setProgressVisible
   * dereference it, so they must run after onCreateDialog has returned.
   */
  public VisitFormBinding binding;
  public VisitPresenter presenter;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Captured once. onShow uses this date as the default for both pickers.
    calendar = Calendar.getInstance();
    int horasEntera = 24;
    String[] horas = new String[horasEntera];
    // Pads hours below 10 with a leading zero so the labels match the "HH:mm" part of the submit
    // parser: i=7 gives "07:00", i=15 gives "15:00".
    for (int i = 0; i < horasEntera; i++) {
      if (i < 10) {
        horas[i] = "0"+i+":00";
      } else {
        horas[i] = i+":00";
      }
    }

    List<String> wordList = Arrays.asList(horas);

    // Arrays.asList returns a fixed-size view over the array, so the labels are copied into a
    // resizable ArrayList.
    hours = new ArrayList<>(wordList);

    final FragmentActivity host = getActivity();
    // Both buttons get null listeners here. onShow replaces their click handlers on the real
    // buttons, so pressing Add no longer auto-dismisses the dialog before validation.
    AlertDialog.Builder builder = new AlertDialog.Builder(host)
        .setTitle(getString(R.string.visita_add_titulo))
        .setPositiveButton(getString(R.string.misc_agregar), null)
        .setNegativeButton(getString(android.R.string.cancel), null);
    View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_add_visita, null, false);
    // Holds the last ID looked up, so the exception after the block can name the view that was
    // missing.
    int id;
    // Any missing child view leaves the block and ends in the exception below.
    missingId:
    {
      id = R.id.add_visita_form;
      LinearLayout addVisitaForm = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (addVisitaForm == null) break missingId;
      id = R.id.diaEntrada;
      EditText diaEntrada = (EditText) ViewBindings.findChildViewById(view, id);
      if (diaEntrada == null) break missingId;
      id = R.id.diaSalida;
      EditText diaSalida = (EditText) ViewBindings.findChildViewById(view, id);
      if (diaSalida == null) break missingId;
      id = R.id.linearLayoutTemporal;
      LinearLayout linearLayoutTemporal = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (linearLayoutTemporal == null) break missingId;
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
      if (progressBar == null) break missingId;
      id = R.id.spinnerHoraEntrada;
      MaterialBetterSpinner spinnerHoraEntrada = (MaterialBetterSpinner) ViewBindings.findChildViewById(view, id);
      if (spinnerHoraEntrada == null) break missingId;
      id = R.id.spinnerHoraSalida;
      MaterialBetterSpinner spinnerHoraSalida = (MaterialBetterSpinner) ViewBindings.findChildViewById(view, id);
      if (spinnerHoraSalida == null) break missingId;
      id = R.id.switchVisitaTemporal;
      Switch switchVisitaTemporal = (Switch) ViewBindings.findChildViewById(view, id);
      if (switchVisitaTemporal == null) break missingId;
      id = R.id.visitaMaterno;
      EditText visitaMaterno = (EditText) ViewBindings.findChildViewById(view, id);
      if (visitaMaterno == null) break missingId;
      id = R.id.visitaNombre;
      EditText visitaNombre = (EditText) ViewBindings.findChildViewById(view, id);
      if (visitaNombre == null) break missingId;
      id = R.id.visitaPaterno;
      EditText visitaPaterno = (EditText) ViewBindings.findChildViewById(view, id);
      if (visitaPaterno == null) break missingId;
      id = R.id.wrapDiaEntrada;
      TextInputLayout wrapDiaEntrada = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (wrapDiaEntrada == null) break missingId;
      id = R.id.wrapDiaSalida;
      TextInputLayout wrapDiaSalida = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (wrapDiaSalida == null) break missingId;
      id = R.id.wrapVisitaMaterno;
      TextInputLayout wrapVisitaMaterno = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (wrapVisitaMaterno == null) break missingId;
      id = R.id.wrapVisitaNombre;
      TextInputLayout wrapVisitaNombre = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (wrapVisitaNombre == null) break missingId;
      id = R.id.wrapVisitaPaterno;
      TextInputLayout wrapVisitaPaterno = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (wrapVisitaPaterno == null) break missingId;

      // The layout root is cast to CoordinatorLayout; any other root type throws
      // ClassCastException here.
      CoordinatorLayout root = (CoordinatorLayout) view;
      binding = new VisitFormBinding(root, addVisitaForm, diaEntrada, diaSalida, linearLayoutTemporal, progressBar,
          spinnerHoraEntrada, spinnerHoraSalida, switchVisitaTemporal, visitaMaterno, visitaNombre, visitaPaterno,
          wrapDiaEntrada, wrapDiaSalida, wrapVisitaMaterno, wrapVisitaNombre, wrapVisitaPaterno);
      builder.setView(root);

      AlertDialog dialog = builder.create();
      // The dialog's buttons exist only once it is shown, so wiring them is deferred to onShow.
      dialog.setOnShowListener(this);
      presenter = new VisitPresenter(this);
      // Registers the presenter so its @Subscribe method receives the VisitResultEvent posts made
      // by the repository.
      presenter.bus.register(presenter);
      return dialog;
    }
    // Reached only through a break. getResourceName turns the ID into its "package:type/name" form
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The presenter registered in onCreateDialog stops receiving results with the dialog.
    presenter.bus.bus.unregister(presenter);
  }

  @Override
  public void onShow(DialogInterface dialogInterface) {
    // getDialog can return null; in that case nothing is wired.
    final AlertDialog d = (AlertDialog) getDialog();
    if (d != null) {
      Button addBtn = d.getButton(AlertDialog.BUTTON_POSITIVE);
      // Kind 1 validates and submits; the cancel button below uses kind 0, which only dismisses.
      addBtn.setOnClickListener(new SubmitClickListener(this, 1));
      // The temporary-visit section stays hidden until the switch is checked, and
      // TemporalToggleListener then toggles it.
      binding.linearLayoutTemporal.setVisibility(View.GONE);
      binding.switchVisitaTemporal.setOnCheckedChangeListener(new TemporalToggleListener(this));
      // Calendar.MONTH is zero-based and DATE is the day of the month, matching what
      // DatePickerDialog expects.
      final int year = calendar.get(Calendar.YEAR);
      final int month = calendar.get(Calendar.MONTH);
      final int dayOfMonth = calendar.get(Calendar.DATE);
      // The last argument picks the field: 0 is the entry day, 1 the exit day.
      binding.diaEntrada.setOnClickListener(new DatePickerClickListener(this, year, month, dayOfMonth, 0));
      // Each spinner gets its own adapter, but both adapters share the same hours list.
      ArrayAdapter<String> adapterHoraEntrada = new ArrayAdapter<>(getContext(), R.layout.spinner_item, hours);
      adapterHoraEntrada.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
      binding.spinnerHoraEntrada.setAdapter(adapterHoraEntrada);
      binding.spinnerHoraEntrada.addTextChangedListener(new EntryHourWatcher(this));
      binding.diaSalida.setOnClickListener(new DatePickerClickListener(this, year, month, dayOfMonth, 1));
      ArrayAdapter<String> adapterHoraSalida = new ArrayAdapter<>(getContext(), R.layout.spinner_item, hours);
      adapterHoraSalida.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
      binding.spinnerHoraSalida.setAdapter(adapterHoraSalida);
      binding.spinnerHoraSalida.addTextChangedListener(new ExitHourWatcher(this));
      Button cancelBtn = d.getButton(AlertDialog.BUTTON_NEGATIVE);
      cancelBtn.setOnClickListener(new SubmitClickListener(this, 0));
    }
  }

  /**
   * Called with false by submit while a request is in flight, and with true by the presenter on
   * either result. The name fields, both date wrappers and both hour spinners are toggled; the
   * temporal switch is not.
   */
  public void setFormEnabled(boolean enabled) {
    binding.wrapVisitaNombre.setEnabled(enabled);
    binding.wrapVisitaPaterno.setEnabled(enabled);
    binding.wrapVisitaMaterno.setEnabled(enabled);
    binding.wrapDiaEntrada.setEnabled(enabled);
    binding.spinnerHoraEntrada.setEnabled(enabled);
    binding.wrapDiaSalida.setEnabled(enabled);
    binding.spinnerHoraSalida.setEnabled(enabled);
  }

  public void setProgressVisible(boolean visible) {
    // bringToFront runs before the bar is shown so it draws above its sibling form views.
    if (visible) binding.progressBar.bringToFront();
    binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

}
