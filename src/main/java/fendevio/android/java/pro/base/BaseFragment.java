package fendevio.android.java.pro.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Pass-through overrides that only forward to the superclass.
 */
public class BaseFragment extends Fragment {
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public void c() {
        super.c();
    }
}
