/*
 * Shows a weekly airing schedule. onCreateView binds seven RecyclerViews, one per weekday, and
 * empties the seven per-day lists; onViewCreated then gets a call from AnimeApi's getLatestAnimes
 * and hands it latestAnimesCallback. When the callback's method a receives a response that passes
 * its check while the fragment is still added, it sorts each Category into a weekday list by the
 * weekday of its source start date. It then builds one CategoryAdapter per day over those lists,
 * gives each one a click listener that calls openAnimeDetails, and attaches the adapters to the
 * views. openAnimeDetails packs the tapped item's type, id, title and poster address into an
 * Intent for DetailsActivity; method b instead logs the Throwable and shows a toast.
 */
package app.ui.emission;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.activity.ui.details.DetailsActivity;
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.CategorySource;
import com.tordavel.tioanime3.model.LatestAnimesResponse;

import app.api.AnimeApi;
import app.ui.list.CategoryAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import l.p.b.e;

import q.a0;
import q.f_2;

public final class EmissionFragment extends Fragment {
  /**
   * The seven day views are assigned in onCreateView and receive adapters only when a response is
   * processed.
   */
  public RecyclerView recyclerViewMonday;

  public RecyclerView recyclerViewTuesday;

  public RecyclerView recyclerViewWednesday;

  public RecyclerView recyclerViewThursday;

  public RecyclerView recyclerViewFriday;

  public RecyclerView recyclerViewSaturday;

  public RecyclerView recyclerViewSunday;

  /**
   * Adapters are rebuilt for each processed response, each over its matching day list; the click
   * listeners read these fields back when a row is tapped.
   */
  public CategoryAdapter emissionAdapterMonday;

  public CategoryAdapter emissionAdapterTuesday;

  public CategoryAdapter emissionAdapterWednesday;

  public CategoryAdapter emissionAdapterThursday;

  public CategoryAdapter emissionAdapterFriday;

  public CategoryAdapter emissionAdapterSaturday;

  public CategoryAdapter emissionAdapterSunday;

  /**
   * Page number passed to getLatestAnimes. It is reset to 1 for each new view and then overwritten
   * with the page the response reports.
   */
  public int currentPage;

  /**
   * The day lists, Monday to Sunday, are final, so they are cleared in onCreateView rather than
   * replaced.
   */
  public final List<Category> mondayAnimes = new ArrayList<>();

  public final List<Category> tuesdayAnimes = new ArrayList<>();

  public final List<Category> wednesdayAnimes = new ArrayList<>();

  public final List<Category> thursdayAnimes = new ArrayList<>();

  public final List<Category> fridayAnimes = new ArrayList<>();

  public final List<Category> saturdayAnimes = new ArrayList<>();

  public final List<Category> sundayAnimes = new ArrayList<>();

  /**
   * Mutable copy of the last response's data; it stays null until a response has been processed.
   */
  public List<Category> animes;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    e.e(inflater, "inflater");
    View root = inflater.inflate(R.layout.fragment_emission, container, false);
    TextView warningView = (TextView)root.findViewById(R.id.schedule_warning);
    // Tapping the warning hides it for the life of this view.
    warningView.setOnClickListener(new HideOnClickListener(warningView));
    View view = root.findViewById(R.id.recyclerview_emission_monday);
    e.d(view, "root.findViewById(R.id.r\u2026clerview_emission_monday)");
    recyclerViewMonday = (RecyclerView)view;
    view = root.findViewById(R.id.recyclerview_emission_tuesday);
    e.d(view, "root.findViewById(R.id.r\u2026lerview_emission_tuesday)");
    recyclerViewTuesday = (RecyclerView)view;
    view = root.findViewById(R.id.recyclerview_emission_wednesday);
    e.d(view, "root.findViewById(R.id.r\u2026rview_emission_wednesday)");
    recyclerViewWednesday = (RecyclerView)view;
    view = root.findViewById(R.id.recyclerview_emission_thursday);
    e.d(view, "root.findViewById(R.id.r\u2026erview_emission_thursday)");
    recyclerViewThursday = (RecyclerView)view;
    view = root.findViewById(R.id.recyclerview_emission_friday);
    e.d(view, "root.findViewById(R.id.r\u2026clerview_emission_friday)");
    recyclerViewFriday = (RecyclerView)view;
    view = root.findViewById(R.id.recyclerview_emission_saturday);
    e.d(view, "root.findViewById(R.id.r\u2026erview_emission_saturday)");
    recyclerViewSaturday = (RecyclerView)view;
    view = root.findViewById(R.id.recyclerview_emission_sunday);
    e.d(view, "root.findViewById(R.id.r\u2026clerview_emission_sunday)");
    recyclerViewSunday = (RecyclerView)view;
    // These lists outlive the view, so without clearing, a recreated view would keep the entries
    // from the previous load.
    mondayAnimes.clear();
    tuesdayAnimes.clear();
    wednesdayAnimes.clear();
    thursdayAnimes.clear();
    fridayAnimes.clear();
    saturdayAnimes.clear();
    sundayAnimes.clear();
    currentPage = 1;
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    e.e(view, "view");
    // Sends nothing if the fragment is detached or has no context, leaving the day views without
    // adapters.
    if (isAdded() && getContext() != null) {
      q.d<LatestAnimesResponse> call = MyApplication.getRetrofit()
                                                  .b(AnimeApi.class)
                                                  .getLatestAnimes(1,
                                                  currentPage, "YOUR_API_KEY");
      // A null call means no callback ever runs, so the day lists stay empty.
      if (call != null) {
        call.G(latestAnimesCallback);
      }
    }
  }
  /**
   * Callback handed to the call: method a handles a response, and method b handles a Throwable.
   */
  public final f_2<LatestAnimesResponse> latestAnimesCallback = new f_2<LatestAnimesResponse>() {
    @Override
    public void a(q.d<LatestAnimesResponse> call, a0<LatestAnimesResponse> response) {
      // Logged before any check, so it appears even for responses that are then ignored.
      Log.d("nomames:", String.valueOf(call != null ? call.d() : null));
      // The isAdded check matters because the rest of this handler calls requireActivity, which
      // throws once the fragment is detached. A response that arrives late is dropped.
      if (response != null && response.a() && EmissionFragment.this.isAdded()) {
        EmissionFragment fragment = EmissionFragment.this;
        LatestAnimesResponse body = response.b;
        List<Category> data = body != null ? body.getData() : null;
        List<Category> categories = data != null ? CollectionsKt.toMutableList(data) : null;
        e.c(categories);
        animes = categories;

        List<Category> animesList = EmissionFragment.this.animes;
        if (animesList == null) {
          e.k("animes");
        }

        // Each category lands in at most one day list, chosen from the weekday of its source start
        // date.
        for (Category category : animesList) {
          CategorySource source = category != null ? category.getSource() : null;
          String dateStartString = source != null ? source.getStart_date() : null;
          // A missing source or start date falls back to a fixed string whose weekday is a
          // Thursday, so those entries appear under Thursday.
          if (dateStartString == null) {
            dateStartString = "1970-01-01";
          }

          // -1 means no day. It stays -1 if parsing fails, matches no case of the switch, and the
          // item is skipped.
          byte indexOfTheDay = -1;

          try {
            // The pattern accepts a one- or two-digit month, parsed in the device's default time
            // zone, the same zone Calendar.getInstance uses.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-M-dd");
            Date dateFormatted = dateFormat.parse(dateStartString);
            e.c(dateFormatted);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dateFormatted);
            // Field 7 is Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday. Adding it to
            // -1 maps Monday 2 to 1 and Saturday 7 to 6, while Sunday 1 gives 0.
            indexOfTheDay = (byte)(indexOfTheDay + calendar.get(7));
            // Calendar starts the week on Sunday, which belongs to the last list
            if (indexOfTheDay == 0) {
              indexOfTheDay = 7;
            }
          } catch (ParseException exception) {
            // On a parse failure the stack trace is printed and the item goes into no list.
            exception.printStackTrace();
          }
          List<Category> animeList = null;
          // Values 1 to 7 select Monday through Sunday.
          switch(indexOfTheDay) {
          case 1:
            // contains compares with Category's equals, so an item equal to one already in the day
            // list is not added a second time.
            if (!EmissionFragment.this.mondayAnimes.contains(category)) {
                animeList = mondayAnimes;
            }
            break;
          case 2:
            if (!EmissionFragment.this.tuesdayAnimes.contains(category)) {
              animeList = tuesdayAnimes;
            }
            break;
          case 3:
            if (!EmissionFragment.this.wednesdayAnimes.contains(category)) {
              animeList = wednesdayAnimes;
            }
            break;
          case 4:
            if (!EmissionFragment.this.thursdayAnimes.contains(category)) {
              animeList = thursdayAnimes;
            }
            break;
          case 5:
            if (!EmissionFragment.this.fridayAnimes.contains(category)) {
              animeList = fridayAnimes;
            }
            break;
          case 6:
            if (!EmissionFragment.this.saturdayAnimes.contains(category)) {
              animeList = saturdayAnimes;
            }
            break;
          case 7:
            if (!EmissionFragment.this.sundayAnimes.contains(category)) {
              animeList = sundayAnimes;
            }
          }
          // animeList is still null when the day is unknown or the item is already listed.
          if(animeList != null){
              animeList.add(category);
          }
        }
        Object responseBody = response.b;
        e.c(responseBody);
        // currentPage keeps the page the response reports, but onCreateView sets it back to 1 for
        // every new view.
        fragment.currentPage = ((LatestAnimesResponse)responseBody).getPageInfo().getCurrent();
        // the total page count is read but not kept
        ((LatestAnimesResponse)responseBody).getPageInfo().getTotal_pages();
        Objects.requireNonNull(fragment);
        // Each adapter gets the current activity and the shared emission row layout. Building them
        // needs the fragment attached, which the isAdded check above ensures.
        FragmentActivity activity = fragment.requireActivity();
        e.d(activity, "requireActivity()");
        fragment.emissionAdapterMonday = new CategoryAdapter(fragment.mondayAnimes, R.layout.list_item_anime_emission, activity);
        activity = fragment.requireActivity();
        e.d(activity, "requireActivity()");
        fragment.emissionAdapterTuesday = new CategoryAdapter(fragment.tuesdayAnimes, R.layout.list_item_anime_emission, activity);
        activity = fragment.requireActivity();
        e.d(activity, "requireActivity()");
        fragment.emissionAdapterWednesday = new CategoryAdapter(fragment.wednesdayAnimes, R.layout.list_item_anime_emission, activity);
        activity = fragment.requireActivity();
        e.d(activity, "requireActivity()");
        fragment.emissionAdapterThursday = new CategoryAdapter(fragment.thursdayAnimes, R.layout.list_item_anime_emission, activity);
        activity = fragment.requireActivity();
        e.d(activity, "requireActivity()");
        fragment.emissionAdapterFriday = new CategoryAdapter(fragment.fridayAnimes, R.layout.list_item_anime_emission, activity);
        activity = fragment.requireActivity();
        e.d(activity, "requireActivity()");
        fragment.emissionAdapterSaturday = new CategoryAdapter(fragment.saturdayAnimes, R.layout.list_item_anime_emission, activity);
        activity = fragment.requireActivity();
        e.d(activity, "requireActivity()");
        fragment.emissionAdapterSunday = new CategoryAdapter(fragment.sundayAnimes, R.layout.list_item_anime_emission, activity);
        CategoryAdapter mondayAdapter = fragment.emissionAdapterMonday;
        if (mondayAdapter == null) {
          e.k("emissionAdapterMonday");
        }

        // Each listener reads the adapter field when tapped rather than capturing the local
        // variable, so it always uses the adapter currently stored for that day.
        mondayAdapter.categoryClickListener = new CategoryAdapter.CategoryClickListener() {
          @Override
          public void onItemClick(View itemView, int postion) {
            CategoryAdapter adapter = EmissionFragment.this.emissionAdapterMonday;
            if (adapter == null) {
              e.k("emissionAdapterMonday");
            }

            EmissionFragment.openAnimeDetails(EmissionFragment.this, adapter, postion);
          }
        };
        CategoryAdapter tuesdayAdapter = fragment.emissionAdapterTuesday;
        if (tuesdayAdapter == null) {
          e.k("emissionAdapterTuesday");
        }

        tuesdayAdapter.categoryClickListener = new CategoryAdapter.CategoryClickListener() {
          @Override
          public void onItemClick(View itemView, int postion) {
            CategoryAdapter adapter = EmissionFragment.this.emissionAdapterTuesday;
            if (adapter == null) {
              e.k("emissionAdapterTuesday");
            }

            openAnimeDetails(EmissionFragment.this, adapter, postion);
          }
        };
        CategoryAdapter wednesdayAdapter = fragment.emissionAdapterWednesday;
        if (wednesdayAdapter == null) {
          e.k("emissionAdapterWednesday");
        }

        wednesdayAdapter.categoryClickListener = new CategoryAdapter.CategoryClickListener() {
          @Override
          public void onItemClick(View itemView, int postion) {
            CategoryAdapter adapter = EmissionFragment.this.emissionAdapterWednesday;
            if (adapter == null) {
              e.k("emissionAdapterWednesday");
            }

            openAnimeDetails(EmissionFragment.this, adapter, postion);
          }
        };
        CategoryAdapter thursdayAdapter = fragment.emissionAdapterThursday;
        if (thursdayAdapter == null) {
          e.k("emissionAdapterThursday");
        }

        thursdayAdapter.categoryClickListener = new CategoryAdapter.CategoryClickListener() {
          @Override
          public void onItemClick(View itemView, int postion) {
            CategoryAdapter adapter = EmissionFragment.this.emissionAdapterThursday;
            if (adapter == null) {
              e.k("emissionAdapterThursday");
            }

            openAnimeDetails(EmissionFragment.this, adapter, postion);
          }
        };
        CategoryAdapter fridayAdapter = fragment.emissionAdapterFriday;
        if (fridayAdapter == null) {
          e.k("emissionAdapterFriday");
        }

        fridayAdapter.categoryClickListener = new CategoryAdapter.CategoryClickListener() {
          @Override
          public void onItemClick(View itemView, int postion) {
            CategoryAdapter adapter = EmissionFragment.this.emissionAdapterFriday;
            if (adapter == null) {
              e.k("emissionAdapterFriday");
            }

            openAnimeDetails(EmissionFragment.this, adapter, postion);
          }
        };
        CategoryAdapter saturdayAdapter = fragment.emissionAdapterSaturday;
        if (saturdayAdapter == null) {
          e.k("emissionAdapterSaturday");
        }

        saturdayAdapter.categoryClickListener = new CategoryAdapter.CategoryClickListener() {
          @Override
          public void onItemClick(View itemView, int postion) {
            CategoryAdapter adapter = EmissionFragment.this.emissionAdapterSaturday;
            if (adapter == null) {
              e.k("emissionAdapterSaturday");
            }

            EmissionFragment.openAnimeDetails(EmissionFragment.this, adapter, postion);
          }
        };
        CategoryAdapter sundayAdapter = fragment.emissionAdapterSunday;
        if (sundayAdapter == null) {
          e.k("emissionAdapterSunday");
        }

        sundayAdapter.categoryClickListener = new CategoryAdapter.CategoryClickListener() {
          @Override
          public void onItemClick(View itemView, int postion) {
            CategoryAdapter adapter = EmissionFragment.this.emissionAdapterSunday;
            if (adapter == null) {
              e.k("emissionAdapterSunday");
            }

            EmissionFragment.openAnimeDetails(EmissionFragment.this, adapter, postion);
          }
        };
        // Adapters are attached only after every click listener is set, so each list appears with
        // click handling already in place.
        RecyclerView recyclerView = fragment.recyclerViewMonday;
        if (recyclerView == null) {
          e.k("recyclerViewMonday");
        }

        recyclerView.setAdapter(mondayAdapter);
        recyclerView = fragment.recyclerViewTuesday;
        if (recyclerView == null) {
          e.k("recyclerViewTuesday");
        }

        recyclerView.setAdapter(tuesdayAdapter);
        recyclerView = fragment.recyclerViewWednesday;
        if (recyclerView == null) {
          e.k("recyclerViewWednesday");
        }

        recyclerView.setAdapter(wednesdayAdapter);
        recyclerView = fragment.recyclerViewThursday;
        if (recyclerView == null) {
          e.k("recyclerViewThursday");
        }

        recyclerView.setAdapter(thursdayAdapter);
        recyclerView = fragment.recyclerViewFriday;
        if (recyclerView == null) {
          e.k("recyclerViewFriday");
        }

        recyclerView.setAdapter(fridayAdapter);
        recyclerView = fragment.recyclerViewSaturday;
        if (recyclerView == null) {
          e.k("recyclerViewSaturday");
        }

        recyclerView.setAdapter(saturdayAdapter);
        recyclerView = fragment.recyclerViewSunday;
        if (recyclerView == null) {
          e.k("recyclerViewSunday");
        }

        recyclerView.setAdapter(sundayAdapter);
        // The count covers every received category, including those skipped for a bad date or as
        // duplicates.
        StringBuilder builder = new StringBuilder();
        builder.append("Number of animes received: ");
        List<Category> numberOfAnimes = fragment.animes;
        if (numberOfAnimes == null) {
          e.k("animes");
        }

        builder.append(numberOfAnimes.size());
        Log.d("nomames:", builder.toString());
      }

    }

    @Override
    public void b(q.d<LatestAnimesResponse> call, Throwable t) {
      // The toast is shown only while the fragment is attached, since getContext returns null
      // after detachment.
      Log.e("nomames:", String.valueOf(t));
      if (EmissionFragment.this.isAdded()) {
        Toast.makeText(EmissionFragment.this.getContext(), R.string.server_error, Toast.LENGTH_SHORT).show();
      }
    }
  };

  /**
   * Static helper that takes the fragment explicitly. The fragment must be attached, because
   * requireActivity throws otherwise, and position must be within the adapter's categories list.
   */
  public static final void openAnimeDetails(EmissionFragment fragment, CategoryAdapter categoryAdapter, int position) {
    Objects.requireNonNull(fragment);
    Intent detailsActivityIntent = new Intent(fragment.requireActivity(), DetailsActivity.class);
    // The scene-transition options are built from the same activity that starts DetailsActivity
    // and are passed along with the Intent.
    Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.requireActivity()).toBundle();
    // The list element is fetched again for each extra. A null entry gives type 0, id 0, an empty
    // title and a poster name ending in null.jpg.
    Category typeCategory = categoryAdapter.categories.get(position);
    CategorySource source = typeCategory != null ? typeCategory.getSource() : null;
    detailsActivityIntent.putExtra("animeTypeInt", Integer.valueOf(source != null ? source.getType() : 0));
    Category idCategory = categoryAdapter.categories.get(position);
    detailsActivityIntent.putExtra("animeId", Integer.valueOf(idCategory != null ? idCategory.getId() : 0));
    Category titleCategory = categoryAdapter.categories.get(position);
    CategorySource titleSource = titleCategory != null ? titleCategory.getSource() : null;
    String mainTitle = titleSource != null ? titleSource.getMain_title() : null;
    detailsActivityIntent.putExtra("animeTitle", mainTitle != null ? mainTitle : "");
    StringBuilder builder = new StringBuilder();
    // The poster address is the fixed upload path, then the category id, then .jpg; an id of 42
    // gives an address ending in /42.jpg.
    builder.append("https://tioanime.com/uploads/portadas/");
    Category posterCategory = categoryAdapter.categories.get(position);
    builder.append(posterCategory != null ? Integer.valueOf(posterCategory.getId()) : null);
    builder.append(".jpg");
    detailsActivityIntent.putExtra("animePosterUrl", builder.toString());
    fragment.requireActivity().startActivity(detailsActivityIntent, options);
  }
}
