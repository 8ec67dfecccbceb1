/*
 * Shows the main screen only when the stored isUserLogged flag is set. It then wires the search
 * button, a bottom-sheet menu and the bottom navigation. The preferences are handed to
 * SharedPrefsHelper before any read, because its accessor dereferences that static field. Each
 * menu entry closes the sheet before it starts its screen.
 */
package com.tordavel.tioanime3.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tordavel.tioanime3.R;

import app.listeners.FcmTokenListener;
import app.listeners.MainNavListener;
import app.listeners.SearchClickListener;
import app.listeners.ShowDialogListener;
import app.network.cache.SharedPrefsHelper;

/**
 * The launcher. A signed-out user goes to LoginActivity; a signed-in one gets the search bar, the
 * menu dialog (the way to Settings and Downloads) and the bottom navigation, starting on Home.
 */
public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public Dialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before getInstance(): the helper reads sharedPreferences with a non-null
        // assertion, so a field left unset would throw at the read below.
        SharedPrefsHelper.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!SharedPrefsHelper.getInstance().getBoolean("isUserLogged", false)) {
            startActivity(new Intent(this, LoginActivity.class));
            // finish() followed by return keeps the signed-out path from reaching the view lookups
            // below, which would find nothing because no layout was inflated.
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        SearchView searchView = findViewById(R.id.main_search);
        searchView.findViewById(androidx.appcompat.R.id.search_button).setOnClickListener(new SearchClickListener(searchView, this));
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.dialog_menu);
        dialog.findViewById(R.id.menu_settings).setOnClickListener(v -> openFromMenu(SettingsActivity.class));
        dialog.findViewById(R.id.menu_downloads).setOnClickListener(v -> openFromMenu(OfflineActivity.class));
        findViewById(R.id.menu_button).setOnClickListener(new ShowDialogListener(this));
        BottomNavigationView navigation = findViewById(R.id.main_navigation);
        navigation.setOnNavigationItemSelectedListener(new MainNavListener(this));
        // Home is selected only on a fresh start, so after a re-creation such as a rotation the
        // restored tab stays selected.
        if (savedInstanceState == null) {
            navigation.setSelectedItemId(R.id.navigation_home);
        }
        // Passing this activity ties the listener to its lifecycle, so the token result is not
        // delivered after the activity stops.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(this, FcmTokenListener.instance);
    }

    private void openFromMenu(Class<?> screen) {
        dialog.dismiss();
        startActivity(new Intent(this, screen));
    }
}
