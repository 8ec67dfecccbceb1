/*
 * Renders Episode entries, each with a thumbnail, a localized episode label, a date, and an eye
 * icon showing whether the episode id is in the watched list. The adapter holds the episode list,
 * the watched id list, the caller's layout id, a context for strings and one shared date
 * formatter. Each EpisodeViewHolder routes three gestures. A row tap goes to itemClickListener, a
 * long press to longClickListener, and an eye tap goes through EpisodeEyeClickListener to
 * eyeClickListener; each passes the holder's current adapter position.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Episode;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    public final List<Episode> episodes;
    /**
     * Gets taps on the eye icon only, through EpisodeEyeClickListener.
     */
    public EpisodeClickListener eyeClickListener;
    public EpisodeClickListener itemClickListener;
    public final int layoutId;
    /**
     * Uses the long-press interface declared in LatestEpisodeAdapter, so one handler type serves
     * both adapters.
     */
    public LatestEpisodeAdapter.LatestEpisodeLongClickListener longClickListener;
    /**
     * Ids of watched episodes, checked with contains on every bind; it must hold the ids as
     * Integers for the match to work.
     */
    public final List<Integer> watchedEpisodeIds;
    public final Context context;
    /**
     * Default-style date formatter for the default locale, built once and reused by each bind.
     */
    public final DateFormat dateFormat;

    public interface EpisodeClickListener {
        void onItemClick(View view, int i);
    }

    public EpisodeAdapter(List<Episode> list, List<Integer> list2, int i, Context context) {
        this.episodes = list;
        this.watchedEpisodeIds = list2;
        this.layoutId = i;
        this.context = context;
        this.dateFormat = SimpleDateFormat.getDateInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        return new EpisodeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
        Episode imageEpisode = this.episodes.get(position);
        // The thumbnail is keyed by the episode's anime_id, not its own id: anime_id 7 gives a
        // name ending 7.jpg.
        String imageUrl = "https://tioanime.com/uploads/thumbs/" + (imageEpisode == null ? null : Integer.valueOf(imageEpisode.getAnime_id())) + ".jpg";
        Episode numberEpisode = this.episodes.get(position);
        // The label is the localized episode word, a space, then the number with at most two
        // decimals: 3.0 shows as 3, 3.5 as 3.5 and 3.456 as 3.46.
        String episodeText = this.context.getString(R.string.episode) + ' ' + new DecimalFormat("#.##").format(numberEpisode == null ? null : Double.valueOf(numberEpisode.getNumber()));
        Episode episode = this.episodes.get(position);
        // A null entry falls back to 0, which formats as the epoch.
        int created_at = episode == null ? 0 : episode.getCreated_at();
        // created_at is in seconds
        Date date = new Date(((long) created_at) * 1000);
        String format = this.dateFormat.format(date);
        ImageView imageView = episodeViewHolder.cover;
        Context context2 = imageView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context2);
        Context context3 = imageView.getContext();
        // load the thumbnail into the image view with a placeholder
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context3);
        requestBuilder.data(imageUrl);
        requestBuilder.target(imageView);
        requestBuilder.crossfade(true);
        // Sets the fade length to 300 ms.
        requestBuilder.crossfade(300);
        requestBuilder.placeholder(R.drawable.ic_tioanime_white);
        imageLoader.enqueue(requestBuilder.build());
        episodeViewHolder.date.setText(format);
        episodeViewHolder.episodeNumber.setText(episodeText);
        List<Integer> list = this.watchedEpisodeIds;
        Episode episode2 = this.episodes.get(position);
        // A null entry yields a null id, which matches only if the watched list holds null.
        Integer num = episode2 == null ? null : Integer.valueOf(episode2.getId());
        // watched episodes are dimmed and get the filled eye icon
        if (list.contains(num)) {
            episodeViewHolder.episodeLayout.setAlpha(0.5f);
            episodeViewHolder.eyeIcon.setImageResource(R.drawable.ic_baseline_remove_red_eye_24);
            return;
        }
        // Both branches set alpha and icon because holders are reused, so a row dimmed for a
        // watched episode must be reset for an unwatched one.
        episodeViewHolder.episodeLayout.setAlpha(1.0f);
        episodeViewHolder.eyeIcon.setImageResource(R.drawable.ic_outline_remove_red_eye_24);
    }

    /**
     * Builds the same label as onBindViewHolder for index i, with a leading space: a space, the
     * episode word, a space, then the number formatted with at most two decimals.
     */
    public final String formatEpisodeNumber(int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(' ');
        sb.append(this.context.getString(R.string.episode));
        sb.append(' ');
        sb.append((Object) new DecimalFormat("#.##").format(this.episodes.get(i) == null ? null : Double.valueOf(this.episodes.get(i).getNumber())));
        return sb.toString();
    }

    @Override
    public int getItemCount() {
        return this.episodes.size();
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView cover;
        public final LinearLayout episodeLayout;
        public final TextView episodeNumber;
        public final ImageView eyeIcon;
        public final TextView date;

        public EpisodeViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.anime_layout);
            this.episodeLayout = (LinearLayout) findViewById;
            View findViewById2 = view.findViewById(R.id.movie_image);
            ImageView imageView = (ImageView) findViewById2;
            this.cover = imageView;
            imageView.setClipToOutline(true);
            View findViewById3 = view.findViewById(R.id.eye);
            this.eyeIcon = (ImageView) findViewById3;
            TextView textView = (TextView) view.findViewById(R.id.title);
            View findViewById4 = view.findViewById(R.id.episode_number);
            this.episodeNumber = (TextView) findViewById4;
            View findViewById5 = view.findViewById(R.id.date);
            this.date = (TextView) findViewById5;
            view.setOnClickListener(this);
            view.setLongClickable(true);
            view.setOnLongClickListener(this);
            // The eye icon gets its own listener, so a tap on it goes to eyeClickListener rather
            // than to the row's onClick.
            this.eyeIcon.setOnClickListener(new EpisodeEyeClickListener(EpisodeAdapter.this, this));
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            EpisodeClickListener episodeClickListener = EpisodeAdapter.this.itemClickListener;
            if (episodeClickListener != null) {
                episodeClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View view) {
            LatestEpisodeAdapter.LatestEpisodeLongClickListener latestEpisodeLongClickListener = EpisodeAdapter.this.longClickListener;
            // Without a listener it returns false, so the long press is not consumed and the
            // view's default handling goes on.
            return latestEpisodeLongClickListener != null ? latestEpisodeLongClickListener.onItemLongClick(view, getAdapterPosition()) : false;
        }
    }
}
