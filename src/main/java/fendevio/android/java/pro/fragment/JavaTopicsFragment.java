package fendevio.android.java.pro.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.MainActivity;
import fendevio.android.java.pro.adapter.JavaTopicsAdapter;
import fendevio.android.java.pro.base.BaseFragment;

/**
 * Lists the entries from JavaTopicsAdapter in one vertical RecyclerView.
 */
public class JavaTopicsFragment extends BaseFragment {

    RecyclerView recyclerView;
    JavaTopicsAdapter adapter;
    LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_recycleview, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Uses the adapter built in onCreate(Bundle); if that has not run yet, null is set and the list
        // stays empty.
        recyclerView.setAdapter(adapter);
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(false);
        // getActivity() must return a MainActivity, otherwise this cast throws ClassCastException.
        adapter = new JavaTopicsAdapter((MainActivity) getActivity());
    }

}
