/*
 * Passes the examples_topics string-array to TopicsAdapter, which reads it once and shows one text
 * row per entry.
 */
package fendevio.android.java.pro.adapter;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.MainActivity;

/**
 * Lists the Examples section's topics.
 */
public class ExamplesTopicsAdapter extends TopicsAdapter {

    public ExamplesTopicsAdapter(MainActivity activity) {
        super(activity, R.array.examples_topics);
    }
}
