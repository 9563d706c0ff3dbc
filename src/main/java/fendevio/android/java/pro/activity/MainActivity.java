/*
 * Builds the launcher screen's six tabs: a pager whose adapter creates one fragment per tab
 * position and names each tab from TAB_TITLES, joined to the tab bar. Once the tabs are set up, a
 * launch intent whose anotherActivity extra is the string "true" forwards its messageBody and
 * dataUrl extras to AnotherActivity, which opens on top. Menu items go to inherited helpers, and
 * MainActivityTest shows which screen or intent each one starts.
 */
package fendevio.android.java.pro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.base.MenuActivity;
import fendevio.android.java.pro.fragment.AndroidTopicsFragment;
import fendevio.android.java.pro.fragment.ExamplesTopicsFragment;
import fendevio.android.java.pro.fragment.InterviewTopicsFragment;
import fendevio.android.java.pro.fragment.JavaTopicsFragment;
import fendevio.android.java.pro.fragment.QuizFragment;
import fendevio.android.java.pro.fragment.ToolsTopicsFragment;

/**
 * Launcher screen: one tab for each topic list and one for the quizzes. Started from a push
 * notification with anotherActivity "true", it opens AnotherActivity with the message and URL.
 */
public class MainActivity extends MenuActivity {

    /**
     * Tab titles by position. The switch in getItem must keep the same order, and getCount takes
     * this array's length, so a seventh title without a new case would open another QuizFragment.
     */
    private static final int[] TAB_TITLES = {R.string.tab_android, R.string.tab_java,
            R.string.tab_examples, R.string.tab_interview, R.string.tab_tools, R.string.tab_quiz};

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The pager adapter keeps each fragment it makes in the fragment manager under the tag
        // android:switcher:<pager id>:<position>, so getItem runs only for positions that have
        // none yet; tests find tabs by that tag.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new AndroidTopicsFragment();
                    case 1: return new JavaTopicsFragment();
                    case 2: return new ExamplesTopicsFragment();
                    case 3: return new InterviewTopicsFragment();
                    case 4: return new ToolsTopicsFragment();
                    // Position 5, the quiz tab, lands here, as would any higher position.
                    default: return new QuizFragment();
                }
            }

            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TAB_TITLES[position]);
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);

        // A normal launch carries no extras, so extras is null. Comparing from the literal also
        // copes with a missing key, and only the exact string "true" starts the other screen.
        Bundle extras = getIntent().getExtras();
        if (extras != null && "true".equals(extras.getString("anotherActivity"))) {
            Intent intent = new Intent(this, AnotherActivity.class);
            intent.putExtra("messageBody", extras.getString("messageBody"));
            intent.putExtra("dataUrl", extras.getString("dataUrl"));
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_help:
                openHelp();
                return true;
            case R.id.action_about:
                openAbout();
                return true;
            case R.id.action_feedback:
                sendFeedback();
                return true;
            case R.id.action_more_apps:
                openDeveloperPage();
                return true;
            case R.id.action_share:
                shareApp();
                return true;
            case R.id.action_rate:
                rateApp();
                return true;
        }
        // Ids not matched above go to the parent's handling.
        return super.onOptionsItemSelected(item);
    }
}
