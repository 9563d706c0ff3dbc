/*
 * Passes the interview_topics string-array to TopicsAdapter, which reads it once and shows one
 * text row per entry.
 */
package fendevio.android.java.pro.adapter;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.MainActivity;

/**
 * Lists the Interview section's topics.
 */
public class InterviewTopicsAdapter extends TopicsAdapter {

    public InterviewTopicsAdapter(MainActivity activity) {
        super(activity, R.array.interview_topics);
    }
}
