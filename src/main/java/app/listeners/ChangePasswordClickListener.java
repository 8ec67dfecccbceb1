/*
 * Click handler for the login activity given at construction: it shows the change-password message
 * as a long toast and does nothing more, with no navigation or request after the click.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.LoginActivity;

import l.p.b.e;

public final class ChangePasswordClickListener implements View.OnClickListener {
    public final LoginActivity loginActivity;

    public ChangePasswordClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity = this.loginActivity;
        int i = LoginActivity.DEFAULT_VALUE;
        e.e(loginActivity, "this$0");
        Toast.makeText(loginActivity, R.string.change_password_toast, Toast.LENGTH_LONG).show();
    }
}
