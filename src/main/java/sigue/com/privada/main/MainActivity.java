/*
 * Runs the main screen, built from one inflated activity_main layout whose views are wrapped in
 * CodeDialogViews holders: mainViews.second is the app-bar holder (its second is the bottom bar),
 * and mainViews.third is the drawer. The bottom-bar and drawer clicks both go to
 * onNavigationItemSelected. Tab clicks swap the fragment in R.id.container and record tab, which
 * then drives the help menu items and reload. Drawer clicks open SecondaryActivity with a section
 * number, or show the account and log-out dialogs. ConfigPresenter answers loadMessages through
 * the ConfigView callbacks, which store config for the credential dialog.
 */
package sigue.com.privada.main;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.accounts.AccountManager;
import app.choosers.ItemChooser;
import app.dispatch.TaskDispatcher;
import app.panic.PanicFragment;
import app.store.CodeDialogViews;
import app.support.BottomNavHelper;
import app.ui.ListItemBinding;
import app.ui.dialogs.ActivityClickListener;
import app.ui.dialogs.ConfigPresenter;
import app.ui.dialogs.ConfigView;
import app.ui.dialogs.CredentialShareListener;
import app.ui.dialogs.DialogClickListener;
import app.ui.dialogs.LoginClickListener;
import db.Account;
import forms.LoginFormViews;
import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.SecondaryActivity;
import sigue.com.privada.api.models.Config;
import sigue.com.privada.codigos_sin_guardia.CodigosSinGuardiaActivity;
import utils.DateUtilsKt;
import visit.VisitasFragment;

/**
 * The main screen: a drawer with the sections, the accounts and log out; four tabs (visits,
 * notifications, neighbour network, panic button); the credential menu (R.id.codigo) and the
 * priority messages shown one at a time as they load.
 */
public class MainActivity extends AppCompatActivity implements ConfigView,
        NavigationView.OnNavigationItemSelectedListener, NavigationBarView.OnItemSelectedListener {
    public static final int DEFAULT_MODE = 0;

    /**
     * Its payload must be an AccountManager, because showAccounts casts it without a check.
     */
    public TaskDispatcher presenter;
    public ConfigPresenter configPresenter;
    /**
     * Stays null until ConfigPresenter answers; until then showMenuDialog shows an empty code and
     * hides the QR and no-guard buttons.
     */
    public Config config;
    public CodeDialogViews mainViews;
    public AlertDialog menuDialog;
    public AlertDialog codeDialog;
    public AlertDialog confirmDialog;
    public Handler handler;
    /**
     * The auto-close of the latest credential dialog, kept so that onDestroy and the no-guard
     * button can remove it from handler.
     */
    public Runnable dismissRunnable;
    public ProgressDialog progressDialog;
    /**
     * Index 0 to 3 of the current bottom tab; reload uses it as a position in the bottom menu, so
     * the menu order must match these numbers.
     */
    public int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
        View appBar = view.findViewById(R.id.app_bar_main);
        // The app-bar holder takes the coordinator, the bottom bar (second), the fragment
        // container and the toolbar (fourth); later code reaches those views through these fields.
        CodeDialogViews appBarViews = new CodeDialogViews((CoordinatorLayout) appBar,
                (BottomNavigationView) appBar.findViewById(R.id.bottomNavigation),
                (FrameLayout) appBar.findViewById(R.id.container), (Toolbar) appBar.findViewById(R.id.toolbar));
        // The drawer layout is passed both first and third; the code reads mainViews.third as the
        // drawer and mainViews.fourth as the side navigation view.
        mainViews = new CodeDialogViews((DrawerLayout) view, appBarViews, (DrawerLayout) view,
                (NavigationView) view.findViewById(R.id.nav_view));
        setContentView(view);
        setSupportActionBar((Toolbar) appBarViews.fourth);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, (DrawerLayout) mainViews.third,
                (Toolbar) appBarViews.fourth, R.string.main_drawer_abrir, R.string.main_drawer_cerrar);
        ((DrawerLayout) mainViews.third).addDrawerListener(toggle);
        // Makes the toolbar icon match whether the drawer starts open or closed.
        toggle.syncState();
        ((NavigationView) mainViews.fourth).setNavigationItemSelectedListener(this);

        presenter = new TaskDispatcher(this);
        configPresenter = new ConfigPresenter(this);
        handler = new Handler(Looper.getMainLooper());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.misc_espere));
        // A non-cancelable dialog cannot be closed with back, so it stays up until hideLoading
        // runs.
        progressDialog.setCancelable(false);

        BottomNavigationView bottomNavigation = (BottomNavigationView) appBarViews.second;
        bottomNavigation.setOnItemSelectedListener(this);
        // The listener is set first so that selecting notifItem runs onNavigationItemSelected,
        // which loads the notifications fragment and sets tab to 1 as the starting tab.
        bottomNavigation.setSelectedItemId(R.id.notifItem);
        // A launch from a panic notification carries the panic extras, so the alert shows before
        // anything else loads.
        showPanic(getIntent());
        // Starts loading the config; the answer arrives at showMessageList or showEmptyMessages.
        configPresenter.loadMessages();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles a panic notification tapped while the activity already runs, since onCreate does
        // not run again.
        showPanic(intent);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending 30-second auto-close so that it does not fire after the activity is
        // gone.
        handler.removeCallbacks(dismissRunnable);
        super.onDestroy();
    }

    /** A tapped panic push brings its message (extra "panic") and its notification id. */
    public void showPanic(Intent intent) {
        String panic = intent.getStringExtra("panic");
        // A normal launch has no "panic" extra and shows nothing.
        if (panic != null) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.boton_panico_emergencia_alert)
                    .setMessage(panic)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(intent.getIntExtra("panicNotifId", 1));
        }
    }

    /** Opens a section: SecondaryActivity shows the fragment of its "proceso". */
    public void navigateTo(int proceso) {
        Intent intent = new Intent(this, SecondaryActivity.class);
        // The drawer uses the numbers 1 to 5 and 8 to 11.
        intent.putExtra("proceso", proceso);
        startActivity(intent);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        BottomNavigationView bottomNavigation = (BottomNavigationView) ((CodeDialogViews) mainViews.second).second;
        Fragment fragment;
        int title;
        // Each tab click builds a new fragment, even for the tab already shown, so the fragment's
        // state starts over.
        if (id == R.id.visitasItem) {
            tab = 0;
            title = R.string.main_tab_visitas;
            fragment = new VisitasFragment();
        } else if (id == R.id.notifItem) {
            tab = 1;
            title = R.string.main_tab_notificaciones;
            fragment = new app.notification.NotificationsFragment();
            Bundle args = new Bundle();
            // This argument picks the notification type the fragment lists.
            args.putInt("tipoNotificacion", 1);
            fragment.setArguments(args);
        } else if (id == R.id.norriLixItem) {
            tab = 2;
            title = R.string.main_tab_norrilix;
            fragment = new app.norrilix.NotificationsFragment();
        } else if (id == R.id.panicoItem) {
            tab = 3;
            title = R.string.main_tab_panico;
            fragment = new PanicFragment();
        } else {
            ((DrawerLayout) mainViews.third).closeDrawers();
            if (id == R.id.nav_domesticos) navigateTo(1);
            else if (id == R.id.nav_autos) navigateTo(2);
            else if (id == R.id.nav_residentes) navigateTo(3);
            else if (id == R.id.nav_finanzas) navigateTo(4);
            else if (id == R.id.nav_config) navigateTo(5);
            else if (id == R.id.nav_eventos) navigateTo(8);
            else if (id == R.id.nav_ayuda) navigateTo(9);
            else if (id == R.id.nav_comprobantes) navigateTo(10);
            else if (id == R.id.nav_codigos_qr) navigateTo(11);
            else if (id == R.id.nav_cuentas) showAccounts();
            else if (id == R.id.nav_cerrar_sesion) {
                // Log out needs a confirmation; OK hands over to ActivityClickListener with mode
                // 0.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.misc_confirmacion)
                        .setMessage(R.string.main_cerrar_sesion_msg)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(android.R.string.ok, new ActivityClickListener(this, 0))
                        .show();
            }
            // Returning false keeps the drawer entry from staying highlighted as selected.
            return false;
        }
        BottomNavHelper.selectTab(bottomNavigation, tab, true, this).setTitle(title);
        // Replaces whatever fragment the container held with the fragment built above.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // Makes onCreateOptionsMenu run again with the new tab, so only that tab's help item
        // shows; the notifications tab (1) shows none of them.
        invalidateOptionsMenu();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_principal, menu);
        // The generic help item is always hidden; each tab has its own help item instead.
        menu.findItem(R.id.ayuda).setVisible(false);
        menu.findItem(R.id.visitasAyuda).setVisible(tab == 0);
        menu.findItem(R.id.norriLixAyuda).setVisible(tab == 2);
        menu.findItem(R.id.panicoAyuda).setVisible(tab == 3);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.codigo) {
            // The credential entry (R.id.codigo) opens the access-code dialog; each help item
            // opens the web page whose address is held in a string resource.
            showMenuDialog();
        } else if (id == R.id.visitasAyuda) {
            DateUtilsKt.openUrl(this, R.string.ayuda_url_visitas);
        } else if (id == R.id.norriLixAyuda) {
            DateUtilsKt.openUrl(this, R.string.ayuda_url_norrilix);
        } else if (id == R.id.panicoAyuda) {
            DateUtilsKt.openUrl(this, R.string.ayuda_url_panico);
        } else {
            // Any other item, such as the drawer toggle, goes to the default handling.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * The credential: residential and housing from the session, the access code, the notice; with
     * share, change code and the codes entries. It closes by itself after a while.
     */
    public void showMenuDialog() {
        SharedPreferences prefs = App.getPreferences();
        String title = prefs.getString(App.fraccionamientoNameKey(), "");
        String serial = prefs.getString(App.housingNameKey(), "");
        // The code is read through config's user configuration; without a config it is an empty
        // string, so the dialog shows only the label.
        String code = config == null ? "" : String.valueOf(config.getUsuario().getConfiguracion().getCodigoAcceso());
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main_dialog_codigo, null, false);
        ((TextView) view.findViewById(R.id.textTitulo)).setText(title);
        ((TextView) view.findViewById(R.id.textSerie)).setText(serial);
        ((TextView) view.findViewById(R.id.textCodigo)).setText(getString(R.string.misc_codigo) + " " + code);
        // Sharing gets the same three strings that the dialog shows.
        view.findViewById(R.id.buttonCompartir).setOnClickListener(new CredentialShareListener(this, title, serial, code));
        view.findViewById(R.id.buttonCambiar).setOnClickListener(new DialogClickListener(this, 0));
        View qr = view.findViewById(R.id.buttonCodigosQr);
        qr.setOnClickListener(new app.autos.ViewClickListener(this));
        // The QR codes button shows only when config is loaded and getFraccQR() returns 1.
        qr.setVisibility(config != null && config.getFraccQR() == 1 ? View.VISIBLE : View.GONE);
        View sinGuardia = view.findViewById(R.id.buttonCodigosSinGuardia);
        sinGuardia.setOnClickListener(v -> {
            // Closing the dialog and removing its timer before leaving keeps the auto-close from
            // running for a dialog that is already gone.
            menuDialog.dismiss();
            handler.removeCallbacks(dismissRunnable);
            startActivity(new Intent(this, CodigosSinGuardiaActivity.class));
        });
        // The no-guard codes button shows only when config is loaded and getGuardias() returns 0.
        sinGuardia.setVisibility(config != null && config.getGuardias() == 0 ? View.VISIBLE : View.GONE);
        menuDialog = new AlertDialog.Builder(this).setView(view).show();
        // The method reference is bound to this dialog, so the runnable closes this one even if
        // menuDialog later points to another.
        dismissRunnable = menuDialog::dismiss;
        // The dialog closes by itself after 30000 ms, that is 30 seconds.
        handler.postDelayed(dismissRunnable, 30000);
    }

    /** The stored accounts: a tap switches to one; "add" opens the add-account form. */
    public void showAccounts() {
        AccountManager manager = (AccountManager) presenter.payload;
        // The accounts are stored as one JSON array under accountsKey and read back into Account
        // objects.
        Account[] items = manager.gson.fromJson(manager.prefs.getString(App.accountsKey(), ""), Account[].class);
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            // The names keep the order of items, so the index of a tapped row lets ItemChooser
            // find the same Account.
            names[i] = items[i].user;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.main_cuentas)
                .setItems(names, new app.privivio.ActionClickListener(this, new ItemChooser(items)))
                .setPositiveButton(R.string.main_agregar_cuenta, (d, w) -> showAddAccount())
                .show();
    }

    public void showAddAccount() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main_agregar_cuenta, null, false);
        // The form holder takes the root layout and the user and password layouts with their
        // fields, which LoginClickListener checks.
        LoginFormViews views = new LoginFormViews((LinearLayout) view,
                (TextInputLayout) view.findViewById(R.id.userLayout), (AutoCompleteTextView) view.findViewById(R.id.userField),
                (TextInputLayout) view.findViewById(R.id.passwordLayout), (AutoCompleteTextView) view.findViewById(R.id.passwordField));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.main_agregar_cuenta)
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.misc_agregar, null)
                .show();
        // Set after show: the form is checked before the dialog closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new LoginClickListener(this, views, dialog));
    }

    public void onAccountAdded() {
        // The list opens again so that the new account appears in it.
        showAccounts();
    }

    public void refreshConfig() {
        configPresenter.loadMessages();
    }

    /** After a change of account: the messages of the new session and the current tab anew. */
    public void reload(boolean messages, boolean tabs) {
        if (messages) {
            configPresenter.loadMessages();
        }
        if (tabs) {
            BottomNavigationView bottomNavigation = (BottomNavigationView) ((CodeDialogViews) mainViews.second).second;
            // Runs the tab's click again directly, which puts a new fragment in the container for
            // the new session.
            onNavigationItemSelected(bottomNavigation.getMenu().getItem(tab));
        }
    }

    /** The unread count a goes on the notifications tab. */
    public void updateCounts(int a, int b, int type) {
        BadgeDrawable badge = ((BottomNavigationView) ((CodeDialogViews) mainViews.second).second).getOrCreateBadge(R.id.notifItem);
        // For example, a = 3 shows the number 3 on the badge, while a = 0 or a negative count
        // hides the badge.
        badge.setNumber(a);
        badge.setVisible(a > 0);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) showLoading();
        else hideLoading();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showErrorMessage(int resourceId) {
        // The toast shows the number passed in, formatted into the generic error text.
        Toast.makeText(this, getString(R.string.misc_error_inesperado_d, String.valueOf(resourceId)), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showLoadError(String errorMessage) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.misc_error)
                .setMessage(errorMessage != null ? errorMessage : getString(R.string.misc_error_inesperado))
                .setPositiveButton(android.R.string.ok, new ActivityClickListener(this, 1))
                .show();
    }

    @Override
    public void showEmptyMessages(Config config) {
        // No messages to show, but the config is still kept for the credential dialog.
        this.config = config;
    }

    /** The first unread message; marking it read loads the next one. */
    @Override
    public void showMessageList(Config config) {
        // Config is stored before the empty check, so the access code is available even when the
        // list is empty.
        this.config = config;
        List<Config.MensajePrioritario> mensajes = config.getMensajesPrioritarios();
        if (mensajes == null || mensajes.isEmpty()) {
            return;
        }
        Config.MensajePrioritario mensaje = mensajes.get(0);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main_mensaje, null, false);
        // From this holder, the code uses titleView as the content text, actionView as the link
        // and icon as the read button.
        ListItemBinding binding = new ListItemBinding((LinearLayout) view,
                (MaterialButton) view.findViewById(R.id.buttonLeido), (TextView) view.findViewById(R.id.textContenido),
                (CheckBox) view.findViewById(R.id.checkLeido), (TextView) view.findViewById(R.id.textChecar),
                (TextView) view.findViewById(R.id.textLink));
        binding.titleView.setText(mensaje.getContenido());
        TextView link = (TextView) binding.actionView;
        link.setText(mensaje.getLink());
        // A null or empty link hides the link view.
        link.setVisibility(mensaje.getLink() == null || mensaje.getLink().isEmpty() ? View.GONE : View.VISIBLE);
        link.setOnClickListener(new app.clicks.ActionClickListener(this, mensaje));
        ((Button) binding.icon).setOnClickListener(new LoginClickListener(this, binding, mensaje));
        // The dialog cannot be cancelled, so back or a tap outside does not close it; the read
        // button's listener is left to handle it.
        confirmDialog = new AlertDialog.Builder(this)
                .setTitle(mensaje.getTitulo())
                .setView(view)
                .setCancelable(false)
                .show();
    }

    @Override
    public void showCodeDialogError(int errorCode) {
        ((TextInputLayout) codeDialog.findViewById(R.id.textFieldCodigo)).setError(getString(R.string.cambiar_codigo_error));
    }

    @Override
    public void showCodeStatusError(int errorCode) {
        ((TextInputLayout) codeDialog.findViewById(R.id.textFieldCodigo)).setError(getString(R.string.cambiar_codigo_error_existente, errorCode));
    }

    @Override
    public void showCodeChanged() {
        // On success the dialog closes; the other outcomes leave it open with an error on the
        // field.
        codeDialog.dismiss();
        Toast.makeText(this, R.string.cambiar_codigo_cambiado, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCodeNotChanged() {
        ((TextInputLayout) codeDialog.findViewById(R.id.textFieldCodigo)).setError(getString(R.string.cambiar_codigo_no_cambiado));
    }
}
