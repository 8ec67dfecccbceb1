/*
 * Binds an array of files to rows that show each file's name, using the layout id given at
 * construction. Each view holder registers itself for both taps and long presses on the whole row.
 * It forwards them, with the adapter position, to whichever listener fields are set when the event
 * happens, so listeners can be assigned or swapped after the adapter is built.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordavel.tioanime3.R;

import java.io.File;

/**
 * Lists the downloaded files by name; a tap goes to clickListener and a long press to
 * longClickListener, each with the row's position in files.
 */
public final class OfflineAdapter extends RecyclerView.Adapter<OfflineAdapter.OfflineViewHolder> {
    public OnItemClickListener clickListener;
    public LatestEpisodeAdapter.LatestEpisodeLongClickListener longClickListener;
    public final File[] files;
    public final int layoutId;
    public final Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OfflineAdapter(File[] files, int layoutId, Context context) {
        this.files = files;
        this.layoutId = layoutId;
        this.context = context;
    }

    @Override
    public OfflineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OfflineViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(OfflineViewHolder holder, int position) {
        // Only the name is shown, not the path, so a file at /x/ep1.mp4 reads ep1.mp4.
        holder.title.setText(files[position].getName());
    }

    @Override
    public int getItemCount() {
        return files.length;
    }

    public final class OfflineViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final TextView title;

        public OfflineViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // With no long-press listener set, false is returned and the press counts as
            // unhandled; otherwise the listener's answer decides whether the press is consumed.
            return longClickListener != null && longClickListener.onItemLongClick(view, getAdapterPosition());
        }
    }
}
