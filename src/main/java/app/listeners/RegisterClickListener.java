/*
 * Register button handler on the login screen: it shows the register message as a long toast and
 * then opens the site's home page with a VIEW intent.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.LoginActivity;

import l.p.b.e;

public final class RegisterClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public RegisterClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.loginActivity;
        int i = LoginActivity.DEFAULT_VALUE;
        e.e(activity, "this$0");
        Toast.makeText(activity, R.string.register_text, Toast.LENGTH_LONG).show();
        // The login activity is not finished, so it is still there when the user comes back.
        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://streamsite.example")));
    }
}
