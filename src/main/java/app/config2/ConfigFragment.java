/*
 * Shows and edits the user's settings screen. onCreateView inflates the layout, checks that every
 * required child view exists, wraps them in a ConfigBinding, wires the row listeners and
 * pull-to-refresh, and creates a ConfigPresenter bound to this fragment. Settings reach the screen
 * through showConfig, which the ConfigState event handler also calls, and onResume and each swipe
 * ask the presenter to reload them. The last loaded Config is kept so showEditDialog can pass it
 * to an edit dialog, whose results come back through onActivityResult as a code check (request 1)
 * or a password change (request 2). The other methods rely on the binding, presenter and progress
 * dialog that onCreateView sets up.
 */
package app.config2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.PasswordChangeListener;
import app.core.AppConfig;
import utils.DateUtilsKt;
import network.MultipartRequestFactory;
import app.config.ConfigState;
import requests.UploadRequestModel;
import app.ui.ConfigBinding;
import views.ViewFinder;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.configuracion.model.Config;

/**
 * Implements ConfigView so the presenter can hold this fragment as its view; onActivityResult
 * later casts that view back to ConfigFragment to reach progressDialog.
 */
public class ConfigFragment extends Fragment implements ConfigView {
    /**
     * Created in onCreateView with this fragment as its view. onResume, the swipe refresh and
     * onActivityResult all go through it, so it must not be used before the view is created.
     */
    public ConfigPresenter presenter;
    /**
     * Last Config shown by showConfig. showEditDialog reads its edit-profile flag and puts it into
     * the dialog arguments, so showConfig must have set it before any edit dialog is opened.
     */
    public Config config;
    /**
     * Obtained from the shared AppConfig instance in onCreateView; this fragment registers there
     * and unregisters in onDestroy, tying the subscription to the fragment's lifetime.
     */
    public AppConfig eventBus;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Shared "please wait" dialog built in onCreateView; the password-change branch of
     * onActivityResult shows it through the presenter's view reference.
     */
    public ProgressDialog progressDialog;

    /**
     * Holds every child view found in onCreateView; all later methods read views through it
     * instead of looking them up again.
     */
    public ConfigBinding binding;

    /**
     * Inflates the layout without attaching it, subscribes to the event bus, then looks up each
     * required child in a fixed order and builds the binding only if all of them are present. If a
     * lookup returns null, control drops out of the nesting to the final throw. The root must be a
     * CoordinatorLayout, because the binding constructor receives it through a cast.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_configuracion, container, false);

        setHasOptionsMenu(true);
        // Registration happens here, before any lookups, so events can reach onEventMainThread
        // once the view is being built.
        eventBus = AppConfig.AppEventBus.instance;
        eventBus.register(this);

        // i starts at the first id looked up and is reassigned just before each later lookup, so
        // it always names the view whose lookup failed; a layout lacking cardPass, for example,
        // ends with i equal to R.id.cardPass.
        int i = R.id.cardCorreo;
        CardView cardCorreo = (CardView) ViewFinder.findChildViewById(view, R.id.cardCorreo);
        if (cardCorreo != null) {
            i = R.id.cardNombre;
            CardView cardNombre = (CardView) ViewFinder.findChildViewById(view, R.id.cardNombre);
            if (cardNombre != null) {
                i = R.id.cardPass;
                CardView cardPass = (CardView) ViewFinder.findChildViewById(view, R.id.cardPass);
                if (cardPass != null) {
                    i = R.id.card_view;
                    CardView cardView = (CardView) ViewFinder.findChildViewById(view, R.id.card_view);
                    if (cardView != null) {
                        i = R.id.cardViewCodAcceso;
                        CardView cardViewCodAcceso = (CardView) ViewFinder.findChildViewById(view, R.id.cardViewCodAcceso);
                        if (cardViewCodAcceso != null) {
                            i = R.id.cardViewCodigoResidentes;
                            CardView cardViewCodigoResidentes = (CardView) ViewFinder.findChildViewById(view, R.id.cardViewCodigoResidentes);
                            if (cardViewCodigoResidentes != null) {
                                i = R.id.cardViewIdiomaNotifs;
                                CardView cardViewIdiomaNotifs = (CardView) ViewFinder.findChildViewById(view, R.id.cardViewIdiomaNotifs);
                                if (cardViewIdiomaNotifs != null) {
                                    i = R.id.cardViewMisAccesos;
                                    CardView cardViewMisAccesos = (CardView) ViewFinder.findChildViewById(view, R.id.cardViewMisAccesos);
                                    if (cardViewMisAccesos != null) {
                                        i = R.id.cardgenero;
                                        CardView cardgenero = (CardView) ViewFinder.findChildViewById(view, R.id.cardgenero);
                                        if (cardgenero != null) {
                                            i = R.id.checkBoxCodigoResidentes;
                                            CheckBox checkBoxCodigoResidentes = (CheckBox) ViewFinder.findChildViewById(view, R.id.checkBoxCodigoResidentes);
                                            if (checkBoxCodigoResidentes != null) {
                                                i = R.id.chkDisponible;
                                                CheckBox chkDisponible = (CheckBox) ViewFinder.findChildViewById(view, R.id.chkDisponible);
                                                if (chkDisponible != null) {
                                                    i = R.id.chkMisAccesos;
                                                    CheckBox chkMisAccesos = (CheckBox) ViewFinder.findChildViewById(view, R.id.chkMisAccesos);
                                                    if (chkMisAccesos != null) {
                                                        i = R.id.dataCodigoAcceso;
                                                        TextView dataCodigoAcceso = (TextView) ViewFinder.findChildViewById(view, R.id.dataCodigoAcceso);
                                                        if (dataCodigoAcceso != null) {
                                                            i = R.id.dataCorreo;
                                                            TextView dataCorreo = (TextView) ViewFinder.findChildViewById(view, R.id.dataCorreo);
                                                            if (dataCorreo != null) {
                                                                i = R.id.dataGenero;
                                                                TextView dataGenero = (TextView) ViewFinder.findChildViewById(view, R.id.dataGenero);
                                                                if (dataGenero != null) {
                                                                    i = R.id.dataIdiomaNotifs;
                                                                    TextView dataIdiomaNotifs = (TextView) ViewFinder.findChildViewById(view, R.id.dataIdiomaNotifs);
                                                                    if (dataIdiomaNotifs != null) {
                                                                        i = R.id.dataNombre;
                                                                        TextView dataNombre = (TextView) ViewFinder.findChildViewById(view, R.id.dataNombre);
                                                                        if (dataNombre != null) {
                                                                            i = R.id.imageViewArrowNombre;
                                                                            ImageView imageViewArrowNombre = (ImageView) ViewFinder.findChildViewById(view, R.id.imageViewArrowNombre);
                                                                            if (imageViewArrowNombre != null) {
                                                                                i = R.id.mainMsg;
                                                                                TextView mainMsg = (TextView) ViewFinder.findChildViewById(view, R.id.mainMsg);
                                                                                if (mainMsg != null) {
                                                                                    i = R.id.swipeRefreshLayout;
                                                                                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(view, R.id.swipeRefreshLayout);
                                                                                    if (swipeRefreshLayout != null) {
                                                                                        i = R.id.textViewCodigoResidentes;
                                                                                        TextView textViewCodigoResidentes = (TextView) ViewFinder.findChildViewById(view, R.id.textViewCodigoResidentes);
                                                                                        if (textViewCodigoResidentes != null) {
                                                                                            i = R.id.textViewVersion;
                                                                                            TextView textViewVersion = (TextView) ViewFinder.findChildViewById(view, R.id.textViewVersion);
                                                                                            if (textViewVersion != null) {
                                                                                                i = R.id.txtCodigoAcceso;
                                                                                                TextView txtCodigoAcceso = (TextView) ViewFinder.findChildViewById(view, R.id.txtCodigoAcceso);
                                                                                                if (txtCodigoAcceso != null) {
                                                                                                    i = R.id.txtCorreo;
                                                                                                    TextView txtCorreo = (TextView) ViewFinder.findChildViewById(view, R.id.txtCorreo);
                                                                                                    if (txtCorreo != null) {
                                                                                                        i = R.id.txtDisponible;
                                                                                                        TextView txtDisponible = (TextView) ViewFinder.findChildViewById(view, R.id.txtDisponible);
                                                                                                        if (txtDisponible != null) {
                                                                                                            i = R.id.txtGeneral;
                                                                                                            TextView txtGeneral = (TextView) ViewFinder.findChildViewById(view, R.id.txtGeneral);
                                                                                                            if (txtGeneral != null) {
                                                                                                                i = R.id.txtGenero;
                                                                                                                TextView txtGenero = (TextView) ViewFinder.findChildViewById(view, R.id.txtGenero);
                                                                                                                if (txtGenero != null) {
                                                                                                                    i = R.id.txtMisAccesos;
                                                                                                                    TextView txtMisAccesos = (TextView) ViewFinder.findChildViewById(view, R.id.txtMisAccesos);
                                                                                                                    if (txtMisAccesos != null) {
                                                                                                                        i = R.id.txtNombre;
                                                                                                                        TextView txtNombre = (TextView) ViewFinder.findChildViewById(view, R.id.txtNombre);
                                                                                                                        if (txtNombre != null) {
                                                                                                                            i = R.id.txtNotificaciones;
                                                                                                                            TextView txtNotificaciones = (TextView) ViewFinder.findChildViewById(view, R.id.txtNotificaciones);
                                                                                                                            if (txtNotificaciones != null) {
                                                                                                                                // Reached only when every lookup succeeded. The
                                                                                                                                // binding receives the root plus each found view in
                                                                                                                                // the constructor's parameter order, so adding a
                                                                                                                                // view means changing both the lookups and this
                                                                                                                                // argument list.
                                                                                                                                this.binding = new ConfigBinding((CoordinatorLayout) view, cardCorreo, cardNombre, cardPass, cardView, cardViewCodAcceso, cardViewCodigoResidentes, cardViewIdiomaNotifs, cardViewMisAccesos, cardgenero, checkBoxCodigoResidentes, chkDisponible, chkMisAccesos, dataCodigoAcceso, dataCorreo, dataGenero, dataIdiomaNotifs, dataNombre, imageViewArrowNombre, mainMsg, swipeRefreshLayout, textViewCodigoResidentes, textViewVersion, txtCodigoAcceso, txtCorreo, txtDisponible, txtGeneral, txtGenero, txtMisAccesos, txtNombre, txtNotificaciones);
                                                                                                                                // The dialog takes the host activity as its context;
                                                                                                                                // it is only configured here and shown later.
                                                                                                                                this.progressDialog = new ProgressDialog(getActivity());
                                                                                                                                this.progressDialog.setMessage(getString(R.string.misc_espere));
                                                                                                                                // Built with this fragment as its view. The next
                                                                                                                                // line registers the presenter with its own
                                                                                                                                // requestManager field, so it must come after
                                                                                                                                // construction.
                                                                                                                                presenter = new ConfigPresenter(this);
                                                                                                                                presenter.requestManager.register(presenter);
                                                                                                                                // Shows the app's version name, read from the
                                                                                                                                // context at runtime, prefixed with "v".
                                                                                                                                binding.textViewVersion.setText(new StringBuilder("v")
                                                                                                                                        .append(DateUtilsKt.getVersionName(getContext()))
                                                                                                                                        .toString());
                                                                                                                                // Each interactive row gets its own
                                                                                                                                // ConfigRowClickListener holding this fragment and a
                                                                                                                                // distinct index from 0 to 8. The index is the only
                                                                                                                                // thing that tells the rows apart, so keep the
                                                                                                                                // numbers unique if rows are added.
                                                                                                                                binding.chkDisponible.setOnClickListener(new ConfigRowClickListener(this, 0));
                                                                                                                                // The residents-code card starts hidden; showConfig
                                                                                                                                // makes it visible only when the loaded Config has
                                                                                                                                // pedirCodigoResidente equal to 1.
                                                                                                                                binding.cardViewCodigoResidentes.setVisibility(View.GONE);
                                                                                                                                binding.checkBoxCodigoResidentes.setOnClickListener(new ConfigRowClickListener(this, 1));
                                                                                                                                binding.chkMisAccesos.setOnClickListener(new ConfigRowClickListener(this, 2));
                                                                                                                                binding.cardViewCodAcceso.setOnClickListener(new ConfigRowClickListener(this, 3));
                                                                                                                                binding.cardNombre.setOnClickListener(new ConfigRowClickListener(this, 4));
                                                                                                                                binding.cardViewIdiomaNotifs.setOnClickListener(new ConfigRowClickListener(this, 5));
                                                                                                                                binding.cardgenero.setOnClickListener(new ConfigRowClickListener(this, 6));
                                                                                                                                binding.cardCorreo.setOnClickListener(new ConfigRowClickListener(this, 7));
                                                                                                                                binding.cardPass.setOnClickListener(new ConfigRowClickListener(this, 8));
                                                                                                                                // The value stored under the user key, or an empty
                                                                                                                                // string when none is saved, is formatted into the
                                                                                                                                // config_msg string resource.
                                                                                                                                String aux = getString(R.string.config_msg, App.getPreferences().getString(App.getUserKey(),""));
                                                                                                                                SpannableString str = new SpannableString(aux);
                                                                                                                                // Bolds the text from the first "(" up to the first
                                                                                                                                // ")". The "(" itself is bold and the ")" is not,
                                                                                                                                // because the span end index is exclusive. The
                                                                                                                                // formatted message has to contain both characters
                                                                                                                                // for these indices to be valid.
                                                                                                                                str.setSpan(new StyleSpan(Typeface.BOLD), aux.indexOf("("), aux.indexOf(")"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                                                                                                binding.mainMsg.setText(str);
                                                                                                                                // Pulling down reloads through the presenter;
                                                                                                                                // showConfig turns the spinner off when new data is
                                                                                                                                // displayed.
                                                                                                                                binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                                                                                                    @Override
                                                                                                                                    public void onRefresh() {
                                                                                                                                        presenter.loadConfig();
                                                                                                                                    }
                                                                                                                                });
                                                                                                                                return view;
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
            }
        }
        // i still holds the id of the view whose lookup failed, and it is turned into that view's
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: " + view
                .getResources().getResourceName(i));
    }

    /**
     * Handles two result paths keyed on request code, both requiring result code 1; any other
     * combination is ignored. Request 1 reads a serialized Config stored under "config" and passes
     * it to the presenter's code verification. Request 2 carries "currentpass" and "newpass" and
     * runs the password change here, reaching into the presenter's view and repository fields.
     * These codes are compared with the tipo_info value that showEditDialog sets as the target
     * request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            Config config = (Config) bundle.getSerializable("config");
            presenter.verifyCodigo(config);
        } else if (requestCode == 2 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            String currentpass = bundle.getString("currentpass");
            String newpass = bundle.getString("newpass");
            // Shows the progress dialog only while the presenter still has a view, casting that
            // view back to this fragment type.
            ConfigPresenter configPresenter = this.presenter;
            ConfigView configView = configPresenter.view;
            if (configView != null) {
                ((ConfigFragment) configView).progressDialog.show();
            }
            ConfigRepository interactor = configPresenter.repository;
            // User id and token come from the repository's preferences, each defaulting to an
            // empty string when absent.
            String idUsuario = interactor.preferences.getString(App.getUserKey(), "");
            String token = interactor.preferences.getString(App.getTokenKey(), "");
            // Resolved up front so it can be handed to the error callback built below.
            String errorMessage = App.instance.getString(R.string.config_new_password_error);
            // The current password must match the stored one before a change is requested
            if (!currentpass.equals(interactor.preferences.getString(App.getPasswordKey(), ""))) {
                // On a mismatch no request is sent. The wrong-password message goes to the
                // repository's presenter, which must be a ConfigPresenter for the cast to succeed.
                ConfigContract listener = interactor.presenter;
                String wrongPassword = App.instance.getString(R.string.config_password_error_wrong);
                ((ConfigPresenter) listener).showError(wrongPassword);
            } else {
                // The endpoint path is appended to the repository's base URL.
                String url = interactor.baseUrl + "/mobile-back/usuarios/v2/cambiapassword";
                // Both password and confirmPassword carry newpass, so the body always sends
                // matching values. The user id and token sit alongside them, and the map is
                // converted to a JSONObject on the next line.
                HashMap<String, String> params = new HashMap<>();
                params.put("idUsuario", idUsuario);
                params.put("password", newpass);
                params.put("confirmPassword", newpass);
                params.put("token", token);
                JSONObject body = new JSONObject(params);
                // The factory gets the preferences, the integer 1, the URL and the body. It also
                // gets a PasswordChangeListener built from the repository, new password and user
                // id, and a ConfigErrorCallback built from the repository, the prepared error text
                // and the integer 2.
                UploadRequestModel request = new MultipartRequestFactory()
                        .createRequest(interactor.preferences, 1, url, body,
                                new PasswordChangeListener(interactor, newpass, idUsuario),
                                new ConfigErrorCallback(interactor, errorMessage, 2));
                // The request is only queued here; its outcome is handled by the listener and
                // error callback passed to the factory.
                interactor.requestQueue.add(request);
            }
        }
    }

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEventMainThread(ConfigState event) {
        if(event.code==2) {
            if (event.config != null) {
                showConfig(event.config);
            }
        }
    }

    /**
     * Pairs with the register call in onCreateView; the unregister goes through the bus field of
     * the same AppConfig instance that was registered with.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment's subscriptions from the event bus
        eventBus.bus.unregister(this);
    }

    /**
     * Reloads settings every time the fragment resumes, so returning from another screen shows
     * fresh values. presenter is set by then, because a fragment's onCreateView runs before its
     * onResume.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.loadConfig();

    }

    /**
     * Turns off the availability checkbox, the access-code row and the my-accesses checkbox
     * together with their labels. enableControls switches the same seven views back on, so the two
     * lists have to change together.
     */
    public void disableControls() {

        binding.chkDisponible.setEnabled(false);
        binding.dataCodigoAcceso.setEnabled(false);
        binding.cardViewCodAcceso.setEnabled(false);
        binding.chkMisAccesos.setEnabled(false);
        binding.txtDisponible.setEnabled(false);
        binding.txtCodigoAcceso.setEnabled(false);
        binding.txtMisAccesos.setEnabled(false);
    }

    /**
     * Mirror of disableControls over exactly the same views, in the same order.
     */
    public void enableControls() {

        binding.chkDisponible.setEnabled(true);
        binding.dataCodigoAcceso.setEnabled(true);
        binding.cardViewCodAcceso.setEnabled(true);
        binding.chkMisAccesos.setEnabled(true);
        binding.txtDisponible.setEnabled(true);
        binding.txtCodigoAcceso.setEnabled(true);
        binding.txtMisAccesos.setEnabled(true);
    }

    /**
     * Copies one Config onto the screen and keeps it for showEditDialog, stopping the refresh
     * spinner first. An integer flag counts as on only when it equals 1, so 0 or any other value,
     * such as 2, leaves the checkbox unchecked.
     */
    public void showConfig(final Config config) {
        binding.swipeRefreshLayout.setRefreshing(false);
        this.config = config;
        if (config.getUsuario().getConfiguracion().getDisponible() == 1) {
            binding.chkDisponible.setChecked(true);
        } else {
            binding.chkDisponible.setChecked(false);
        }

        // Taken from the top-level Config; it decides whether the residents-code card is shown at
        // all.
        boolean habilitado;
        if (config.getPedirCodigoResidente() == 1) {
            habilitado = true;
        } else {
            habilitado = false;
        }

        // Taken from the user's own configuration and only sets the checkbox. For example, a
        // Config with top-level flag 0 and user flag 1 gets a checked box inside a hidden card.
        boolean pedirCodigo;
        if (config.getUsuario().getConfiguracion().getPedirCodigoResidente() == 1) {
            pedirCodigo = true;
        } else {
            pedirCodigo = false;
        }

        binding.checkBoxCodigoResidentes.setChecked(pedirCodigo);

        binding.cardViewCodigoResidentes.setVisibility(habilitado ? View.VISIBLE : View.GONE);

        // The access code is an int and is shown as its decimal text.
        int codigoacceso = config.getUsuario().getConfiguracion().getCodigoAcceso();
        binding.dataCodigoAcceso.setText(String.valueOf(codigoacceso));
        if (config.getUsuario().getConfiguracion().getMisAccesos() == 1) {
            binding.chkMisAccesos.setChecked(true);
        } else {
            binding.chkMisAccesos.setChecked(false);
        }

        // Joins the first name and both surnames with single spaces; by Java string concatenation,
        // a null part appears as the text "null".
        String nombreCompleto = config.getUsuario().getNombre() + " " + config.getUsuario().getPaterno() + " " + config.getUsuario().getMaterno();
        binding.dataNombre.setText(nombreCompleto);

        // "M" and "F" map to the masculine and feminine strings; any other value, including an
        // empty string, shows the undefined-gender string.
        if (config.getUsuario().getSexo().equals("M")) {
            binding.dataGenero.setText(getString(R.string.misc_genero_masculino));
        } else if (config.getUsuario().getSexo().equals("F")) {
            binding.dataGenero.setText(getString(R.string.misc_genero_femenino));
        } else {
            binding.dataGenero.setText(getString(R.string.misc_genero_indefinido));
        }

        // Only the exact value "en" shows English; every other language code falls back to the
        // Spanish label.
        if (config.getUsuario().getConfiguracion().getNotifLanguage().equals("en")) {
            binding.dataIdiomaNotifs.setText("English");
        } else {
            binding.dataIdiomaNotifs.setText("Español");
        }

        binding.dataCorreo.setText(config.getUsuario().getCorreo());

        // Hides the arrow beside the name when profile editing is not allowed; this method never
        // sets it visible again.
        if (config.getEditaPerfil() != 1) {
            binding.imageViewArrowNombre.setVisibility(View.GONE);
        }
    }

    /**
     * Opens ConfigEditDialog when profile editing is allowed or estado is anything other than 1,
     * and otherwise shows a prohibited-edit alert. For example, with editaPerfil 0, estado 1 gives
     * the alert, while estado 2 still opens the dialog. The dialog receives the current Config,
     * estado and titulo as arguments, and this fragment becomes its target with tipo_info as the
     * request code.
     */
    public final void showEditDialog(Integer estado, String titulo, int tipo_info) {
        if (config.getEditaPerfil() == 1 || estado != 1) {
            ConfigEditDialog fragment = new ConfigEditDialog();
            fragment.setTargetFragment(this, tipo_info);
            Bundle bundle = new Bundle();
            bundle.putSerializable("config", config);
            bundle.putInt("editar", estado);
            bundle.putString("titulo", titulo);
            fragment.setArguments(bundle);
            fragment.show(getParentFragmentManager(), "");
        } else {
            // The alert uses the prohibited title and message resources and passes the integer 1
            // to DateUtilsKt.showAlert.
            DateUtilsKt.showAlert(getContext(), getString(R.string.config_prohibido), getString(R.string.config_error_nombre_prohibido), 1);
        }

    }
}
