/*
 * Turns a list of Related items into rows, each holding a cover image and a title that are found
 * by view id. Binding builds the cover address from the shared Retrofit base URL and the item's
 * id, queues an image load, and sets the title right away. The list is kept as the reference
 * passed in, so the caller's later changes show only after a notify. Taps go from the view holder
 * to itemClickListener along with the adapter position.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.MyApplication;
import com.tordavel.tioanime3.R;
import com.tordavel.tioanime3.model.Related;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.List;

/**
 * Shows each related anime as a cover plus its title, inflating the layout id given at
 * construction for every row.
 */
public final class RelatedsAdapter extends RecyclerView.Adapter<RelatedsAdapter.RelatedViewHolder> {
    public final List<Related> items;
    public OnItemClickListener itemClickListener;
    public final int layoutId;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RelatedsAdapter(List<Related> items, int layoutId, Context context) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public RelatedViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new RelatedViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RelatedViewHolder holder, int position) {
        Related related = items.get(position);
        // The covers sit beside the API: its ".../api/" base and id 42 give ".../uploads/portadas/42.jpg".
        String imageUrl = MyApplication.getRetrofit().real.baseUrl().resolve("../uploads/portadas/" + related.getId() + ".jpg").toString();
        ImageView imageView = holder.cover;
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        // load the cover into the image view with a placeholder
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView.getContext());
        requestBuilder.data(imageUrl);
        requestBuilder.target(imageView);
        requestBuilder.crossfade(true);
        // crossfade(300) both turns on the fade and sets its length to 300 ms, so it decides the
        // duration over the earlier crossfade(true).
        requestBuilder.crossfade(300);
        requestBuilder.placeholder(R.drawable.ic_tioanime_white);
        // The load is asynchronous, so the placeholder shows until the image arrives, and the
        // title below is set without waiting for it.
        imageLoader.enqueue(requestBuilder.build());
        holder.title.setText(related.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class RelatedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView cover;
        public final TextView title;

        public RelatedViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.movie_image);
            // Clipping to the outline makes the cover follow the shape of the view's background,
            // such as rounded corners, when the layout gives one.
            cover.setClipToOutline(true);
            title = view.findViewById(R.id.title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // While null, taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
