/*
 * Drives UserDataCallback.onResponse directly with hand-made retrofit responses and reads back the
 * one-element boolean array the callback is built with. flagAfter starts each case from false, so
 * only a response that sets the flag turns it true.
 */
package app.api;

import com.google.gson.Gson;
import com.tordavel.tioanime3.model.UserData;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Response;

import static org.junit.Assert.*;

/** The premium flag: only a successful answer for an admin sets it. */
public class UserDataCallbackTest {

    private static boolean flagAfter(Response<UserData> response) {
        boolean[] flag = {false};
        // The call argument is null; only the response is passed.
        new UserDataCallback(flag).onResponse(null, response);
        return flag[0];
    }

    private static UserData user(int isAdmin) {
        // is_admin is 0 or 1 here, and 1 is the admin case.
        return new Gson().fromJson("{\"id\":1,\"is_admin\":" + isAdmin + "}", UserData.class);
    }

    @Test
    public void premiumOnlyForASuccessfulAdminAnswer() {
        assertFalse(flagAfter(Response.success(user(0))));
        assertFalse(flagAfter(Response.error(401, ResponseBody.create(MediaType.get("application/json"), "{}"))));
        assertTrue(flagAfter(Response.success(user(1))));
    }
}
