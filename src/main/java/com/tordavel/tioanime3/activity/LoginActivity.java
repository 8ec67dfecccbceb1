/*
 * Shows the login screen and wires its three buttons: the login listener gets the username and
 * password fields, while the password-reset and sign-up listeners get only this activity. Before
 * that, it points SharedPrefsHelper's static preferences at the default shared preferences and
 * creates the shared helper if none exists. When the launching intent has extras, it also records
 * the intent's isUserLogged flag through the helper.
 */
package com.tordavel.tioanime3.activity;

import android.os.Bundle;
import android.widget.Button;

import com.tordavel.tioanime3.R;
import com.google.android.material.textfield.TextInputEditText;

import app.listeners.ChangePasswordClickListener;
import app.listeners.LoginClickListener;
import app.listeners.RegisterClickListener;
import app.network.cache.PrefsInitException;
import app.network.cache.SharedPrefsHelper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import q.b0;

public final class LoginActivity extends AppCompatActivity {

    public SharedPrefsHelper sharedPrefsHelpers;

    public b0 retrofit;

    public String username = "";

    public String password = "";
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The theme is applied before super.onCreate and setContentView so that the inflated
            // views use it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_login);
            getWindow().getDecorView().setSystemUiVisibility(1280);
            // The static preferences are set before the check below, so the PrefsInitException is
            // thrown only when getDefaultSharedPreferences returns null.
            SharedPrefsHelper.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPrefsHelper sharedPrefsHelper = SharedPrefsHelper.instance;
            if (sharedPrefsHelper == null) {
                if (SharedPrefsHelper.sharedPreferences == null) {
                    throw new PrefsInitException("SharedPreferencesHelpers must be initialized inside your application class by calling SharedPreferencesHelpers.init(getApplicationContext)");
                }
                // The field is read again inside the lock so that if two threads pass the outer
                // check together, only the first to enter creates a helper.
                synchronized (SharedPrefsHelper.class) {
                    sharedPrefsHelper = SharedPrefsHelper.instance;
                    if (sharedPrefsHelper == null) {
                        SharedPrefsHelper helper = new SharedPrefsHelper();
                        SharedPrefsHelper.instance = helper;
                        sharedPrefsHelper = helper;
                    }
                }
            }
            // Re-reads the shared field so the activity uses whatever helper is stored there,
            // whichever branch above ran.
            sharedPrefsHelper = SharedPrefsHelper.instance;
            l.p.b.e.c(sharedPrefsHelper);
            SharedPrefsHelper helper = sharedPrefsHelper;
            this.sharedPrefsHelpers = helper;
            // Runs only when the intent carries extras; the isUserLogged extra is copied into the
            // helper, and a missing key stores false.
            if (getIntent().getExtras() != null) {
                SharedPrefsHelper sharedPrefsHelpers = this.sharedPrefsHelpers;
                if (sharedPrefsHelpers != null) {
                    sharedPrefsHelpers.putBoolean("isUserLogged", getIntent().getBooleanExtra("isUserLogged", false));
                } else {
                    l.p.b.e.k("sharedPrefsHelpers");
                    throw null;
                }
            }
            TextInputEditText usernameInput = (TextInputEditText) findViewById(R.id.username_input);
            TextInputEditText passwordInput = (TextInputEditText) findViewById(R.id.password_input);
            ((Button) findViewById(R.id.login_button)).setOnClickListener(new LoginClickListener(this, usernameInput, passwordInput));
            ((Button) findViewById(R.id.reset_password_button)).setOnClickListener(new ChangePasswordClickListener(this));
            ((Button) findViewById(R.id.signup_button)).setOnClickListener(new RegisterClickListener(this));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
