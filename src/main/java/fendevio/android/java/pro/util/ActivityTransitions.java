package fendevio.android.java.pro.util;

import android.app.Activity;

import fendevio.android.java.pro.R;

/**
 * Transition for closing a screen: the previous one comes back from the left, this one leaves right.
 */
public class ActivityTransitions {

    public static void slideBack(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
