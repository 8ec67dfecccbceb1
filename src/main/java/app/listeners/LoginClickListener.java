/*
 * Login button handler: it copies the two text fields into the activity's username and password,
 * stops when either is empty, and otherwise sends both to the auth API. The API client is kept on
 * the activity in retrofit, so it is built on the first attempt and reused by later clicks. The
 * reply goes to a LoginCallback that receives the same activity.
 */
package app.listeners;

import android.view.View;

import app.api.AnimeApi;

import com.tordavel.tioanime3.activity.LoginActivity;
import com.tordavel.tioanime3.model.AuthResponse;
import com.google.android.material.textfield.TextInputEditText;

import l.p.b.e;

import q.b0;
import q.d;

import retrofit2.converter.gson.GsonConverterFactory;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;

    public LoginClickListener(LoginActivity loginActivity, TextInputEditText textInputEditText, TextInputEditText textInputEditText2) {
        this.loginActivity = loginActivity;
        this.emailInput = textInputEditText;
        this.passwordInput = textInputEditText2;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.loginActivity;
        TextInputEditText textInputEditText = this.emailInput;
        TextInputEditText textInputEditText2 = this.passwordInput;
        int i = LoginActivity.DEFAULT_VALUE;
        e.e(loginActivity, "this$0");
        // String.valueOf(Object) yields the four-letter string null for a null text, and that
        // value passes the length check below.
        loginActivity.username = String.valueOf(textInputEditText.getText());
        loginActivity.password = String.valueOf(textInputEditText2.getText());
        // An empty field returns silently: no message is shown and no request is made.
        if (loginActivity.username.length() <= 0 || loginActivity.password.length() <= 0) {
            return;
        }
        // Build the API client lazily on the first login attempt
        if (loginActivity.retrofit == null) {
            // The auth base URL and a Gson converter factory go into the builder before the client
            // is created and stored on the activity.
            b0.b bVar = new b0.b();
            bVar.a("https://streamsite.example/api/auth/");
            GsonConverterFactory converterFactory = GsonConverterFactory.create();
            bVar.d.add(converterFactory);
            loginActivity.retrofit = bVar.b();
        }
        b0 b0Var = loginActivity.retrofit;
        AnimeApi animeApi = b0Var == null ? null : b0Var.b(AnimeApi.class);
        // Each step is null-guarded, so a missing client or service ends the click without sending
        // anything.
        d<AuthResponse> c = animeApi == null ? null : animeApi.login(loginActivity.username, loginActivity.password);
        if (c != null) {
            c.G(new LoginCallback(loginActivity));
        }
    }
}
