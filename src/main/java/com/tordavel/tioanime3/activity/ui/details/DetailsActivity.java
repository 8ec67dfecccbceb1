package com.tordavel.tioanime3.activity.ui.details;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavel.tioanime3.R;

import coil.Coil;
import coil.request.ImageRequest;

import app.episode.links.AnimeDetailsFragment;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The details screen of one anime: its title and poster above the info and episodes tabs. The
 * intent's extras (animeTypeInt, animeId, animeTitle, animePosterUrl) become the tabs' arguments.
 */
public final class DetailsActivity extends AppCompatActivity {

    @Override
    public void onCreate(final Bundle bundle) {
        setTheme(R.style.AppTheme);
        super.onCreate(bundle);
        setContentView(R.layout.activity_details);
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.anime_title)).setText(getIntent().getStringExtra("animeTitle"));
        ImageView poster = findViewById(R.id.poster);
        // load the poster into the image view with a placeholder
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(this);
        requestBuilder.data(getIntent().getStringExtra("animePosterUrl"));
        requestBuilder.target(poster);
        requestBuilder.crossfade(true);
        requestBuilder.crossfade(300);
        requestBuilder.placeholder(R.drawable.ic_tioanime_white);
        Coil.imageLoader(this).enqueue(requestBuilder.build());
        // On a re-creation the fragment manager restores the fragment itself.
        if (bundle == null) {
            AnimeDetailsFragment fragment = new AnimeDetailsFragment();
            fragment.setArguments(extras);
            getSupportFragmentManager().beginTransaction().replace(R.id.details_container, fragment).commit();
        }
    }
}
