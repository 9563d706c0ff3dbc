/*
 * Starts MainActivity under Robolectric and checks its tabs, the lists behind the topic tabs, the
 * intent each menu item starts, the forwarding of a notification launch to AnotherActivity, and
 * that the help and about screens show their text and close on the up item. listOfTab selects a
 * page and reaches its RecyclerView through the fragment tag the pager adapter uses, and
 * afterMenuItem clicks an item and returns the intent it started.
 */
package fendevio.android.java.pro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.base.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A null intent gives a default launch with no extras, so onCreate does not forward to
     * AnotherActivity.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Jumps to the tab without animation, so the pager makes its fragment at once.
     */
    private static RecyclerView listOfTab(MainActivity activity, int tab) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(tab, false);
        // Lets the pager finish its pending work so the fragment and its view exist. Otherwise the
        // lookup below returns null and the test fails with a NullPointerException.
        ShadowLooper.idleMainLooper();
        // For tab 2 the tag is "android:switcher:" + pager id + ":2", the same name the pager
        // adapter gives that page.
        return (RecyclerView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tab)
                .getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void startShowsSixTabsAndTheAndroidList() {
        MainActivity activity = start(null);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Expected titles in the order of TAB_TITLES, checked one by one after the count.
        String[] titles = {"Android", "Java", "Examples", "Interview", "Tools", "Quiz"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        RecyclerView list = listOfTab(activity, 0);
        // The first laid-out child is row 0, which must show the first entry of android_topics.
        assertEquals("Activities", ((TextView) list.getChildAt(0)).getText().toString());
        // A start without extras must open no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachTopicTabListsItsArray() {
        MainActivity activity = start(null);
        // Arrays in the same order as tabs 0 to 4. Tab 5 holds the quizzes and has no topic list.
        int[] arrays = {R.array.android_topics, R.array.java_topics, R.array.examples_topics,
                R.array.interview_topics, R.array.tools_topics};
        for (int tab = 0; tab < arrays.length; tab++) {
            String[] topics = activity.getResources().getStringArray(arrays[tab]);
            RecyclerView list = listOfTab(activity, tab);
            // The count comes from the adapter, because the RecyclerView creates only the rows
            // that fit on screen, so only row 0 is compared by text.
            assertEquals(topics.length, list.getAdapter().getItemCount());
            assertEquals(topics[0], ((TextView) list.getChildAt(0)).getText().toString());
        }
    }

    /**
     * clickMenuItem returns true only when the activity handles the item. getNextStartedActivity
     * takes the intent off Robolectric's queue, so each call returns the one started by this
     * click.
     */
    private static Intent afterMenuItem(MainActivity activity, int itemId) {
        assertTrue(shadowOf(activity).clickMenuItem(itemId));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuItemsStartTheirIntents() {
        MainActivity activity = start(null);
        assertEquals(HelpActivity.class.getName(),
                afterMenuItem(activity, R.id.action_help).getComponent().getClassName());
        assertEquals(AboutUsActivity.class.getName(),
                afterMenuItem(activity, R.id.action_about).getComponent().getClassName());

        // Feedback is wrapped in a chooser, and the e-mail intent itself travels in the chooser's
        // EXTRA_INTENT.
        Intent feedback = afterMenuItem(activity, R.id.action_feedback);
        assertEquals(Intent.ACTION_CHOOSER, feedback.getAction());
        Intent email = feedback.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("text/email", email.getType());
        assertEquals("feedback@mail.example", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback of Learn Android Java Pro", email.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent moreApps = afterMenuItem(activity, R.id.action_more_apps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        // The data string is compared exactly, including the space encoded as %20.
        assertEquals("https://play.google.com/store/search?q=example%20developer", moreApps.getDataString());

        Intent share = afterMenuItem(activity, R.id.action_share);
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("text/plain", shared.getType());
        // The shared text is checked only for the app's name, so other wording can change.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("Learn Android Java Pro"));

        Intent rate = afterMenuItem(activity, R.id.action_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.androidjavapro", rate.getDataString());
    }

    /**
     * Reuses one intent with "true" and then "false" while the other extras stay set, showing that
     * the anotherActivity value alone decides the forward.
     */
    @Test
    public void notificationTapWithAnotherActivityOpensIt() {
        Intent tap = new Intent().putExtra("anotherActivity", "true")
                .putExtra("messageBody", "New lesson").putExtra("dataUrl", "https://example.org/");
        // shadowOf on the started MainActivity reports what its onCreate launched.
        Intent started = shadowOf(start(tap)).getNextStartedActivity();
        assertEquals(AnotherActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("New lesson", started.getStringExtra("messageBody"));
        assertEquals("https://example.org/", started.getStringExtra("dataUrl"));

        tap.putExtra("anotherActivity", "false");
        // Any value other than "true" must start nothing.
        assertNull(shadowOf(start(tap)).getNextStartedActivity());
    }

    /**
     * Opens the screen from the very intent its menu item produced, checks that the content view's
     * first child is a TextView showing textId, then sends the up item and expects the screen to
     * be finishing.
     */
    private static void assertScreenFromMenu(int itemId, Class<? extends MenuActivity> screen, int textId) {
        Intent intent = afterMenuItem(start(null), itemId);
        MenuActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(textId), ((TextView) content.getChildAt(0)).getText().toString());
        // android.R.id.home is the up item. HelpActivity turns it into onBackPressed, which calls
        // finish.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    /**
     * Runs the same checks for both screens reached from the menu.
     */
    @Test
    public void helpAndAboutShowTheirTextAndUpCloses() {
        assertScreenFromMenu(R.id.action_help, HelpActivity.class, R.string.help_text);
        assertScreenFromMenu(R.id.action_about, AboutUsActivity.class, R.string.about_text);
    }
}
