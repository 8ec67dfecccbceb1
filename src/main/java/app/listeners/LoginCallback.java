/*
 * Handles the sign-in answer. A body with user data writes the email, the typed password, the id
 * and name, and the remember and logged-in flags through SharedPrefsHelper. It then replaces
 * LoginActivity with MainActivity.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.LoginActivity;
import com.tordavel.tioanime3.activity.MainActivity;
import com.tordavel.tioanime3.model.AuthResponse;
import com.tordavel.tioanime3.model.UserData;

import app.network.cache.SharedPrefsHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * On a successful sign-in stores the user (the keys logout removes) and opens MainActivity;
 * on a refusal or a failure shows a toast and stays on the sign-in screen.
 */
public final class LoginCallback implements Callback<AuthResponse> {
    private final LoginActivity loginActivity;

    public LoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
        AuthResponse body = response.body();
        // A missing body and a body without data both lead to the refusal toast.
        UserData user = body == null ? null : body.getData();
        if (!response.isSuccessful() || user == null) {
            Toast.makeText(loginActivity, R.string.login_refused, Toast.LENGTH_LONG).show();
            return;
        }
        SharedPrefsHelper helper = loginActivity.sharedPrefsHelpers;
        helper.putString("userEmail", user.getEmail());
        // The password is the one typed in the activity, not one taken from the answer.
        helper.putString("userPassword", loginActivity.password);
        helper.putInt("userId", user.getId());
        helper.putString("username", user.getName());
        helper.putBoolean("rememberMe", true);
        helper.putBoolean("isUserLogged", true);
        loginActivity.startActivity(new Intent(loginActivity, MainActivity.class));
        // finish drops the sign-in screen, so Back from MainActivity does not return to it.
        loginActivity.finish();
    }

    @Override
    public void onFailure(Call<AuthResponse> call, Throwable t) {
        // Distinct from the refusal toast: here no answer arrived.
        Toast.makeText(loginActivity, R.string.login_failed, Toast.LENGTH_LONG).show();
    }
}
