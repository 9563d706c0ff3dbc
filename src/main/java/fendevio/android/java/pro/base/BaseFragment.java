/*
 * Fragment base class whose onCreate and onDestroy only pass through to Fragment, so subclasses
 * get Fragment's lifecycle unchanged.
 */
package fendevio.android.java.pro.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
