/*
 * Shows a list of Category entries in a RecyclerView, one row per entry, using a layout resource
 * the caller chooses. onCreateViewHolder inflates that layout into a CategoryViewHolder, and
 * onBindViewHolder fills the holder's cover and title for a position. Row taps go back through the
 * public categoryClickListener field. The list is kept by reference and read on every bind and
 * count, so the caller's later changes show once it notifies the adapter.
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
import com.tordavel.tioanime3.model.Category;
import com.tordavel.tioanime3.model.CategorySource;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in; entries may be null, and every read below handles a null entry.
     */
    public final List<Category> categories;
    /**
     * Set from outside after construction; while it is null, taps are ignored.
     */
    public CategoryClickListener categoryClickListener;
    /**
     * Layout resource inflated for every row, so it must contain the movie_image and title views
     * the holder looks up.
     */
    public final int layoutId;

    public interface CategoryClickListener {
        void onItemClick(View view, int i);
    }

    public CategoryAdapter(List<Category> list, int i, Context context) {
        this.categories = list;
        this.layoutId = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        return new CategoryViewHolder(inflate);
    }

    /**
     * Builds the cover address from the fixed path, the category id and .jpg: id 42 gives a name
     * ending 42.jpg, and a null entry concatenates as null.jpg.
     */
    public String getItemImageThumb(int position) {
        Category category = this.categories.get(position);
        String imageUrl = "https://tioanime.com/uploads/portadas/" + (category == null ? null : Integer.valueOf(category.getId())) + ".jpg";
        return imageUrl;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        String imageUrl = getItemImageThumb(position);
        ImageView imageView = categoryViewHolder.cover;
        Context context = imageView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        // load the cover into the image view with a placeholder
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
        requestBuilder.data(imageUrl);
        requestBuilder.target(imageView);
        requestBuilder.crossfade(true);
        // The later call sets the fade length to 300 ms.
        requestBuilder.crossfade(300);
        requestBuilder.placeholder(R.drawable.ic_tioanime_white);
        imageLoader.enqueue(requestBuilder.build());
        TextView textView = categoryViewHolder.title;
        // A null entry or a null source leaves the text null, which clears any title left over
        // from a recycled row.
        Category category2 = this.categories.get(position);
        CategorySource source = category2 == null ? null : category2.getSource();
        textView.setText(source == null ? null : source.getMain_title());
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView cover;
        public final TextView title;

        public CategoryViewHolder(View view) {
            super(view);
            View findViewById = view.findViewById(R.id.movie_image);
            this.cover = (ImageView) findViewById;
            // Clips the cover to the view's outline, so a shaped background also shapes the
            // picture.
            findViewById.setClipToOutline(true);
            View findViewById2 = view.findViewById(R.id.title);
            this.title = (TextView) findViewById2;
            view.setOnClickListener(this);
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The field is read at tap time, so a listener set after the rows were created still
            // gets taps.
            CategoryClickListener categoryClickListener2 = CategoryAdapter.this.categoryClickListener;
            if (categoryClickListener2 != null) {
                // This is the holder's current adapter position, which RecyclerView reports as
                // NO_POSITION while the item is being removed.
                categoryClickListener2.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
