package fendevio.android.java.pro.util;

import android.app.Activity;

import fendevio.android.java.pro.R;

/**
 * Transition for opening a screen: the new one comes in from the right, the old one leaves left.
 */
public class AnimationUtil {

    public static void slideForward(Activity activity) {
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
