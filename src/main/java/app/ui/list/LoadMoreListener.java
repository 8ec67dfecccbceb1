package app.ui.list;

/**
 * Told by MyListAdapter when its last row binds, with that row's position.
 */
public interface LoadMoreListener {
    void onLoadMore(int position);
}
