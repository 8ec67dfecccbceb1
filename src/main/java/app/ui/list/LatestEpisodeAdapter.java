/*
 * Shows LatestEpisode entries as rows with a thumbnail, a title, a localized episode label and a
 * date. It declares the click and long-press listener interfaces, and EpisodeAdapter reuses the
 * long-press one. onCreateViewHolder inflates the caller's layout into a LatestEpisodeViewHolder,
 * and onBindViewHolder fills it for a position. The holder passes taps and long presses, with its
 * current adapter position, to the public listener fields and ignores them when a field is null.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.LatestEpisode;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class LatestEpisodeAdapter extends RecyclerView.Adapter {
    public LatestEpisodeClickListener clickListener;
    public final int layoutId;
    public final List<LatestEpisode> latestEpisodes;
    /**
     * Same interface type that EpisodeAdapter uses for its long-press field.
     */
    public LatestEpisodeLongClickListener longClickListener;
    public final Context context;
    /**
     * Built once in the constructor and reused on every bind, with the default locale's default
     * date style.
     */
    public final DateFormat dateFormat;

    public interface LatestEpisodeClickListener {
        void onItemClick(View view, int i);
    }

    public interface LatestEpisodeLongClickListener {
        /**
         * Return true when the press is handled; the holder hands the result back to the view, and
         * true ends further long-press handling.
         */
        boolean onItemLongClick(View view, int i);
    }

    public LatestEpisodeAdapter(List<LatestEpisode> list, int i, Context context) {
        this.latestEpisodes = list;
        this.layoutId = i;
        this.context = context;
        this.dateFormat = SimpleDateFormat.getDateInstance();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        return new LatestEpisodeViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LatestEpisodeViewHolder latestEpisodeViewHolder = (LatestEpisodeViewHolder) viewHolder;
        LatestEpisode imageEpisode = this.latestEpisodes.get(position);
        // Keyed by anime_id, so all episodes of one anime share one thumbnail name, e.g. anime_id
        // 7 ends in 7.jpg.
        String imageUrl = "https://tioanime.com/uploads/thumbs/" + (imageEpisode == null ? null : Integer.valueOf(imageEpisode.getAnime_id())) + ".jpg";
        LatestEpisode latestEpisode = this.latestEpisodes.get(position);
        // Stays 0 for a null entry, which shows as the epoch.
        int i2 = 0;
        if (latestEpisode != null) {
            i2 = latestEpisode.getCreated_at();
        }
        // created_at is in seconds
        Date date = new Date(((long) i2) * 1000);
        String format = this.dateFormat.format(date);
        // Same label rule as EpisodeAdapter, but the number is boxed as a Float; with #.## a value
        // of 12.0 shows as 12 and 12.5 as 12.5.
        String str = this.context.getString(R.string.episode) + ' ' + new DecimalFormat("#.##").format(this.latestEpisodes.get(position) == null ? null : Float.valueOf(this.latestEpisodes.get(position).getNumber()));
        ImageView imageView = latestEpisodeViewHolder.cover;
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
        // A null entry gives null text, which clears any title left from a recycled row.
        latestEpisodeViewHolder.title.setText(this.latestEpisodes.get(position) == null ? null : this.latestEpisodes.get(position).getTitle());
        latestEpisodeViewHolder.date.setText(format);
        latestEpisodeViewHolder.episodeNumber.setText(str);
    }

    @Override
    public int getItemCount() {
        return this.latestEpisodes.size();
    }

    public final class LatestEpisodeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final ImageView cover;
        public final TextView date;
        public final TextView episodeNumber;
        public final TextView title;

        public LatestEpisodeViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.movie_image);
            this.cover = (ImageView) findViewById;
            // Clips the cover to the view's outline, so a shaped background also shapes the
            // picture.
            findViewById.setClipToOutline(true);
            View findViewById2 = view.findViewById(R.id.title);
            this.title = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.episode_number);
            this.episodeNumber = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.date);
            this.date = (TextView) findViewById4;
            view.setOnClickListener(this);
            view.setLongClickable(true);
            view.setOnLongClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            LatestEpisodeClickListener latestEpisodeClickListener = LatestEpisodeAdapter.this.clickListener;
            if (latestEpisodeClickListener != null) {
                latestEpisodeClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override // android.view.View.OnLongClickListener
        public boolean onLongClick(View view) {
            LatestEpisodeLongClickListener latestEpisodeLongClickListener = LatestEpisodeAdapter.this.longClickListener;
            // Without a listener it returns false, so the long press is not consumed.
            return latestEpisodeLongClickListener != null ? latestEpisodeLongClickListener.onItemLongClick(view, getAdapterPosition()) : false;
        }
    }
}
