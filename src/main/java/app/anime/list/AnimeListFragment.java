/*
 * Shows one of the user's anime lists, fetched page by page through the AnimeApi service into a
 * RecyclerView. onCreate reads the user id from shared preferences and the list kind from the
 * fragment arguments, onCreateView resets the page counter to 1, and onViewCreated requests that
 * page. firstPageCallback builds the adapter, saves the item ids under a preference key chosen by
 * the list kind, and installs a load-more listener whose requests go to nextPageCallback, which
 * appends to the same list. The page counters are shared by both callbacks and that listener.
 */
package app.anime.list;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AnimeApi;
import app.network.cache.SharedPrefsHelper;
import app.ui.list.LoadMoreListener;
import app.ui.list.MyListAdapter;

import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.MyList;
import com.tordavel.tioanime3.model.MyListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AnimeListFragment extends Fragment {
    private MyListAdapter favoritesAdapter;
    private RecyclerView recyclerView;

    /**
     * The same list object is handed to the adapter, so items appended by nextPageCallback show up
     * once notifyDataSetChanged runs.
     */
    private List<MyList> myList;

    private String listType;
    private int userId;

    /**
     * currentPage is the last page asked for: the load-more listener raises it before each
     * request, a successful response overwrites it with the server's page number, and a failed one
     * lowers it again. totalPages is set only from the first page's response.
     */
    private int currentPage, totalPages;
    private SharedPrefsHelper sharedPrefsHelpers;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // init has to run before getInstance, which returns the helper it sets up.
        SharedPrefsHelper.init(requireContext());
        sharedPrefsHelpers = SharedPrefsHelper.getInstance();
        userId = sharedPrefsHelpers.getInt("userId", 0);
        // With no arguments, String.valueOf turns the null into the text "null", which matches no
        // case of the switch in firstPageCallback, so the favorites layout is used and no ids are
        // saved.
        listType = String.valueOf(getArguments() != null ? getArguments().getString("listType") : null);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {

        //get info and animes
        if (isAdded() && getActivity() != null) {
            AnimeApi animeApi = MyApplication.getRetrofit().create(AnimeApi.class);
            Call<MyListResponse> call = animeApi.getUserList(
                    "https://tioanime.com/api/user/" + listType, userId, currentPage, "YOUR_API_KEY");
            if (call != null) call.enqueue(firstPageCallback);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_favorites, container, false);
        recyclerView = root.findViewById(R.id.recyclerview_favorites);
        // Set here because onCreateView runs before onViewCreated, so a recreated view always
        // requests page 1 again.
        currentPage = 1;
        return root;
    }

    private final Callback<MyListResponse> firstPageCallback = new Callback<MyListResponse>() {
        @Override
        public void onResponse(final Call<MyListResponse> call, final Response<MyListResponse> response) {

            Log.d("nomames:", String.valueOf(call != null ? call.request() : null));

            final boolean success = response != null && response.isSuccessful();

            // A response can arrive after the fragment is detached; checking isAdded keeps
            // requireActivity below from throwing.
            if (success && isAdded()) {
                myList = new ArrayList<>(response.body().getData());
                currentPage = response.body().getPageInfo().getCurrent();
                totalPages = response.body().getPageInfo().getTotal_pages();

                // A null item puts a null id at its position, so the saved list keeps the same
                // length and order as myList.
                ArrayList<Integer> myListIds = new ArrayList<>();
                int listSize = myList.size();
                for (int i = 0; i < listSize; i++) {
                    MyList item = myList.get(i);
                    myListIds.add(item != null ? item.getId() : null);
                }

                // The favorites layout is the default and stays in use for any list kind not named
                // in the switch.
                int layoutId = R.layout.list_item_anime_favorite;
                switch (listType) {
                    case "favorites":
                        sharedPrefsHelpers.putIntegerList("favAnimesIds", myListIds);
                        break;
                    case "finishes":
                        layoutId = R.layout.list_item_anime_finished;
                        sharedPrefsHelpers.putIntegerList("finishedAnimesIds", myListIds);
                        break;
                    case "pendings":
                        layoutId = R.layout.list_item_anime_pending;
                        sharedPrefsHelpers.putIntegerList("pendingsAnimesIds", myListIds);
                        break;
                }
                //setup adapter
                favoritesAdapter = new MyListAdapter(myList, layoutId, requireActivity());
                // LISTENERS
                favoritesAdapter.setClickListener(new MyListAdapter.MyListClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(requireActivity(), DetailsActivity.class);
                        Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity()).toBundle();
                        intent.putExtra("animeTypeInt", favoritesAdapter.getItemType(position));
                        MyList animeItem = favoritesAdapter.getMyList().get(position);
                        // A null item sends id 0 instead of failing.
                        intent.putExtra("animeId", animeItem != null ? animeItem.getId() : 0);
                        intent.putExtra("animeTitle", favoritesAdapter.getItemTitle(position));
                        intent.putExtra("animePosterUrl", favoritesAdapter.getItemImageThumb(position));
                        requireActivity().startActivity(intent, options);
                    }
                });
                favoritesAdapter.setLoadMoreListener(new LoadMoreListener() {
                    @Override
                    public void onLoadMore(int newPage) {
                        // The counter is raised before the check and stays raised when no request
                        // is made. For example, with currentPage 1 and totalPages 3, it becomes 2
                        // and page 2 is requested; at 3 of 3 it becomes 4 and nothing is sent.
                        if (++currentPage <= totalPages) {
                            AnimeApi animeApi = MyApplication.getRetrofit().create(AnimeApi.class);
                            Call<MyListResponse> call_page = animeApi.getUserList
                                    ("https://tioanime.com/api/user/" + listType, userId, currentPage, "YOUR_API_KEY");
                            if (call_page != null) call_page.enqueue(nextPageCallback);
                        }
                    }
                });
                recyclerView.setAdapter(favoritesAdapter);
                Log.d("nomames:", "Number of animes received: " + myList.size());
            }
        }

        @Override
        public void onFailure(final Call<MyListResponse> call, final Throwable throwable) {
            Log.e("nomames:", String.valueOf(throwable));
            if (isAdded()) {
                Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private final Callback<MyListResponse> nextPageCallback = new Callback<MyListResponse>() {
        @Override
        public void onResponse(final Call<MyListResponse> call_page, final Response<MyListResponse> response) {

            Log.e("nomames:", String.valueOf(call_page != null ? call_page.request() : null));

            final boolean success = response != null && response.isSuccessful();
            if (success && isAdded()) {
                // requireNonNull throws a NullPointerException if the body has no data.
                final List<MyList> newData = Objects.requireNonNull(response.body().getData());
                // If the page info is missing, the counter drops to 0.
                currentPage = response.body() != null && response.body().getPageInfo() != null
                        ? response.body().getPageInfo().getCurrent() : 0;
                // Appending to the shared list and then notifying the adapter redraws every row,
                // not only the new ones.
                myList.addAll(newData);
                favoritesAdapter.notifyDataSetChanged();
                Log.d("nomames:", "Number of animes received: " + newData.size());
            } else {
                // The page did not arrive: the counter steps back, so the next load asks for it again.
                currentPage--;
            }
        }

        @Override
        public void onFailure(final Call<MyListResponse> call_page, final Throwable throwable) {
            Log.e("nomames:", String.valueOf(throwable));
            // The page did not arrive: the counter steps back, so the next load asks for it again.
            currentPage--;
            if (isAdded()) {
                Toast.makeText(getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        }
    };
}
