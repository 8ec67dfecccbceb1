package app.episode.links;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tordavel.tioanime3.model.JikanResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the MAL score on the info tab. The Jikan client is a plain Retrofit, which answers on the
 * main thread only on Android's VM and on OkHttp's thread elsewhere, so the view is set through
 * the main looper.
 */
public final class JikanCallback implements Callback<JikanResponse> {
	public final DetailsFragment fragment;

	public JikanCallback(DetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Call<JikanResponse> call, Response<JikanResponse> response) {
		JikanResponse body = response.body();
		// A missing score leaves the layout's text.
		if (body == null || body.getScore() == null) {
			return;
		}
		String score = String.valueOf(body.getScore());
		new Handler(Looper.getMainLooper()).post(() -> {
			if (fragment.isAdded()) {
				fragment.scoreText.setText(score);
			}
		});
	}

	@Override
	public void onFailure(Call<JikanResponse> call, Throwable throwable) {
		Log.e("nomames:", throwable.toString());
	}
}
