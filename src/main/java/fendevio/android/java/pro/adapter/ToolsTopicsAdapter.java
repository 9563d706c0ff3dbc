/*
 * Passes the tools_topics string-array to TopicsAdapter, which reads it once and shows one text
 * row per entry.
 */
package fendevio.android.java.pro.adapter;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.MainActivity;

/**
 * Lists the Tools section's topics.
 */
public class ToolsTopicsAdapter extends TopicsAdapter {

    public ToolsTopicsAdapter(MainActivity activity) {
        super(activity, R.array.tools_topics);
    }
}
