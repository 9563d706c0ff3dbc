/*
 * Passes the java_topics string-array to TopicsAdapter, which reads it once and shows one text row
 * per entry.
 */
package fendevio.android.java.pro.adapter;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.MainActivity;

/**
 * Lists the Java section's topics.
 */
public class JavaTopicsAdapter extends TopicsAdapter {

    public JavaTopicsAdapter(MainActivity activity) {
        super(activity, R.array.java_topics);
    }
}
