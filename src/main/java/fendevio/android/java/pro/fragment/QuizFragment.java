/*
 * Shows the quiz menu screen and wires two views to launch either the Android or the Java quiz
 * activity, each launch followed by the forward slide animation. The two click handlers differ
 * only in the activity class they start.
 */
package fendevio.android.java.pro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.AndroidQuizActivity;
import fendevio.android.java.pro.activity.JavaQuizActivity;
import fendevio.android.java.pro.base.BaseFragment;
import fendevio.android.java.pro.util.AnimationUtil;

public class QuizFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_quiz, container, false);
        rootView.findViewById(R.id.textViewAndroid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity() is passed as the Intent's Context, so it must be non-null when the click
                // arrives or the Intent cannot be built.
                Intent intent = new Intent(getActivity(), AndroidQuizActivity.class);
                startActivity(intent);
                // getActivity() is read again after startActivity, so the animation targets the
                // hosting activity rather than the fragment.
                AnimationUtil.slideForward(getActivity());
            }
        });
        rootView.findViewById(R.id.textViewJava).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same requirement as the Android handler: getActivity() must be non-null when the
                // click arrives.
                Intent intent = new Intent(getActivity(), JavaQuizActivity.class);
                startActivity(intent);
                AnimationUtil.slideForward(getActivity());
            }
        });
        return rootView;
    }
}
