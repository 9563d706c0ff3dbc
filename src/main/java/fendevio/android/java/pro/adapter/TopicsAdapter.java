/*
 * Reads a string-array resource once into a fixed array, then hands each RecyclerView position the
 * entry with the same index as a plain text row.
 */
package fendevio.android.java.pro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.MainActivity;

/**
 * Shows one row with the title of each entry of a section's string-array.
 */
public class TopicsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Loaded at construction and never changed, so the list does not pick up later resource
     * changes and has no add or remove.
     */
    private final String[] topics;

    public TopicsAdapter(MainActivity activity, int topicsArrayId) {
        topics = activity.getResources().getStringArray(topicsArrayId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic, parent, false)) {
        };
    }

    /**
     * The cast requires item_topic's root view to be a TextView, or binding throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(topics[position]);
    }

    @Override
    public int getItemCount() {
        // An empty array gives an empty list.
        return topics.length;
    }
}
