/*
 * Passes the android_topics string-array to TopicsAdapter, which reads it once and shows one text
 * row per entry.
 */
package fendevio.android.java.pro.adapter;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.MainActivity;

/**
 * Lists the Android section's topics.
 */
public class AndroidTopicsAdapter extends TopicsAdapter {

    public AndroidTopicsAdapter(MainActivity activity) {
        super(activity, R.array.android_topics);
    }
}
