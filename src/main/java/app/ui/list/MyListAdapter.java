/*
 * Displays MyList entries as rows with a cover image and title, and asks for more data whenever
 * the last row is bound, which pages the list as the user scrolls. Callers set the row-tap
 * listener and the load-more listener through setters. getMyList returns the same list object the
 * adapter reads, so entries added to it appear once the adapter is notified. Small helpers return
 * an entry's type, title or cover address by position, and each one copes with null entries.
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
import com.tordavel.tioanime3.model.MyList;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.List;

public final class MyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public MyListClickListener clickListener;
    public final int layoutId;
    public LoadMoreListener loadMoreListener;
    /**
     * Kept by reference; getItemCount, binding and the helpers all read it live.
     */
    public final List<MyList> myLists;

    public interface MyListClickListener {
        void onItemClick(View view, int i);
    }

    public MyListAdapter(List<MyList> list, int i, Context context) {
        this.myLists = list;
        this.layoutId = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(this.layoutId, viewGroup, false);
        return new MyListViewHolder(inflate);
    }

    public void setClickListener(MyListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public List<MyList> getMyList() {
        return this.myLists;
    }

    /**
     * Returns 0 for a null entry, otherwise the entry's own type value.
     */
    public int getItemType(int position) {
        MyList myList = this.myLists.get(position);
        return myList == null ? 0 : myList.getType();
    }

    public String getItemTitle(int position) {
        MyList myList = this.myLists.get(position);
        return myList == null ? null : myList.getTitle();
    }

    /**
     * Cover address from the fixed path, the entry id and .jpg: id 15 gives a name ending 15.jpg,
     * and a null entry gives null.jpg.
     */
    public String getItemImageThumb(int position) {
        MyList myList = this.myLists.get(position);
        String str = "https://tioanime.com/uploads/portadas/" + (myList == null ? null : Integer.valueOf(myList.getId())) + ".jpg";
        return str;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyListViewHolder myListViewHolder = (MyListViewHolder) viewHolder;
        String str = getItemImageThumb(position);
        ImageView imageView = myListViewHolder.cover;
        Context context = imageView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        Context context2 = imageView.getContext();
        // load the cover into the image view with a placeholder
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context2);
        requestBuilder.data(str);
        requestBuilder.target(imageView);
        requestBuilder.crossfade(true);
        // Sets the fade length to 300 ms.
        requestBuilder.crossfade(300);
        requestBuilder.placeholder(R.drawable.ic_tioanime_white);
        imageLoader.enqueue(requestBuilder.build());
        MyList myList2 = this.myLists.get(position);
        // A null entry gives null text, which clears a title left from a recycled row.
        myListViewHolder.title.setText(myList2 == null ? null : myList2.getTitle());
        // reaching the last item asks for more
        if (position == this.myLists.size() - 1) {
            // Fires on every bind of the last index, including rebinds after scrolling back, e.g.
            // at position 19 with 20 entries; the listener must cope with repeated calls.
            LoadMoreListener loadMoreListener2 = this.loadMoreListener;
            if (loadMoreListener2 != null) {
                // Passes the last index, which is one less than the count.
                loadMoreListener2.onLoadMore(position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.myLists.size();
    }

    public final class MyListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView cover;
        public final TextView title;

        public MyListViewHolder(View view) {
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
            // Read at tap time, so a listener set through setClickListener after rows exist still
            // gets taps; while it is null they are ignored.
            MyListClickListener myListClickListener = MyListAdapter.this.clickListener;
            if (myListClickListener != null) {
                myListClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
