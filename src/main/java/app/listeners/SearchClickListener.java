/*
 * Search box click handler on the main screen: it collapses the search view and opens
 * SearchActivity, where the search itself takes place.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import com.tordavel.tioanime3.activity.MainActivity;
import com.tordavel.tioanime3.activity.SearchActivity;

import l.p.b.e;

public final class SearchClickListener implements View.OnClickListener {
    public final SearchView searchView;
    public final MainActivity mainActivity;

    public SearchClickListener(SearchView searchView, MainActivity mainActivity) {
        this.searchView = searchView;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        SearchView searchView = this.searchView;
        Activity activity = this.mainActivity;
        int i = MainActivity.DEFAULT_VALUE;
        e.e(searchView, "$searchView");
        e.e(activity, "this$0");
        // Collapsing and clearing focus first leaves the main screen's search view closed when the
        // user comes back.
        searchView.setIconified(true);
        searchView.clearFocus();
        // No query or extras travel with the intent.
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }
}
