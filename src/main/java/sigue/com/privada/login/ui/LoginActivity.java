/*
 * Decides on start whether login is needed: a non-empty stored user value opens MainActivity and
 * ends this screen. Otherwise it inflates the form and wraps its views in ScreenBinding. It links
 * a LoginState to this view and a new LoginPresenter, wires three buttons to LoginClickListener
 * cases 0, 1 and 2, and asks Firebase Messaging for the push token. submitLogin saves the serial
 * and token to the app preferences. setFormEnabled locks or unlocks the inputs and one button.
 */
package sigue.com.privada.login.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.login.handlers.LoginClickListener;
import app.login.handlers.LoginView;
import app.support.ComprobantesTabConfig;
import app.ui.ScreenBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import presenter.LoginPresenter;

import sigue.com.privada.App;
import sigue.com.privada.R;
import sigue.com.privada.main.MainActivity;

import state.LoginState;

/**
 * The login screen: user, password and the three buttons of LoginClickListener (log in, forgot my
 * data, recover the password). With a stored session it opens the main screen instead.
 */
public class LoginActivity extends AppCompatActivity implements LoginView {
    public static final int REQUEST_CODE = 1;

    public ScreenBinding binding;
    public Object loginState;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key reads as the empty default, so only a stored non-empty value counts as a
        // session.
        if (!App.getPreferences().getString(App.getUserKey(), "").equals("")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // The return skips the layout and all wiring, since the screen is already finishing.
            return;
        }
        setContentView(R.layout.activity_login);
        // These ids must exist in activity_login with the cast classes, or onCreate throws before
        // the form is usable.
        binding = new ScreenBinding(
                (RelativeLayout) findViewById(R.id.login_root),
                (LinearLayout) findViewById(R.id.login_header),
                (Button) findViewById(R.id.login_button),
                (Button) findViewById(R.id.forgot_button),
                (Button) findViewById(R.id.recover_button),
                (ImageView) findViewById(R.id.login_logo),
                (EditText) findViewById(R.id.password),
                (TextView) findViewById(R.id.login_title),
                (AutoCompleteTextView) findViewById(R.id.username),
                (TextInputLayout) findViewById(R.id.usernameLayout),
                (TextInputLayout) findViewById(R.id.passwordLayout));
        // view is set before the presenter is built, and the presenter receives both the state and
        // this activity.
        LoginState state = new LoginState();
        state.view = this;
        state.presenter = new LoginPresenter(state, this);
        // Held as Object, so code that uses it must cast back to LoginState.
        loginState = state;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.misc_espere));
        // Not cancelable: the back key does not dismiss it, so whoever shows it must also dismiss
        // it.
        progressDialog.setCancelable(false);
        ((Button) binding.secondButton).setOnClickListener(new LoginClickListener(this, 0));
        ((Button) binding.thirdButton).setOnClickListener(new LoginClickListener(this, 1));
        ((Button) binding.extraView).setOnClickListener(new LoginClickListener(this, 2));
        // The device serial and the push token are stored when the token arrives (submitLogin).
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ComprobantesTabConfig(this));
    }

    /**
     * Stores the device serial and the push token that the login request sends.
     */
    public void submitLogin(String serial, String token) {
        SharedPreferences.Editor editor = App.getPreferences().edit();
        editor.putString(App.getDeviceSerialKey(), serial);
        editor.putString(App.getTokenKey(), token);
        // commit writes synchronously and returns whether it succeeded; the result is not read
        // here, but the values are stored before the method returns.
        editor.commit();
    }

    /**
     * Only the two inputs and secondButton are toggled; thirdButton and extraView keep their
     * state.
     */
    public void setFormEnabled(boolean enabled) {
        ((AutoCompleteTextView) binding.suggestionInput).setEnabled(enabled);
        ((EditText) binding.searchField).setEnabled(enabled);
        ((Button) binding.secondButton).setEnabled(enabled);
    }
}
