package app.api;

import com.tordavel.tioanime3.model.UserData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Writes the premium flag into the caller's one-element array: set only by a successful answer
 * for an admin user. Any other answer or a failure leaves it false.
 */
public final class UserDataCallback implements Callback<UserData> {
    private final boolean[] flag;

    public UserDataCallback(boolean[] flag) {
        this.flag = flag;
    }

    @Override
    public void onResponse(Call<UserData> call, Response<UserData> response) {
        UserData user = response.body();
        flag[0] = response.isSuccessful() && user != null && user.is_admin() == 1;
    }

    @Override
    public void onFailure(Call<UserData> call, Throwable t) {
        flag[0] = false;
    }
}
