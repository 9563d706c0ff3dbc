/*
 * Runs the push flow under Robolectric. A started messaging service turns the intent's string
 * extras into a message whose data the app shows as a notification. The notification's tap intent
 * targets MainActivity with the extras it forwards. AnotherActivity, given those extras, shows the
 * message and loads the page. A started token service logs that a refresh arrived.
 */
package fendevio.android.java.pro.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.AnotherActivity;
import fendevio.android.java.pro.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void deliveredMessagePostsNotificationThatOpensMainActivity() {
        // Every string extra becomes a data entry. There is no notification-body extra, so the
        // message carries data only.
        Intent message = new Intent().putExtra("message", "New quiz questions")
                .putExtra("anotherActivity", "true").putExtra("dataUrl", "https://example.org/");
        // startCommand calls onStartCommand, which hands the message to the app's
        // onMessageReceived.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);

        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted for one message.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        // The title is the app name, and the text is the data's "message" value.
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New quiz questions", notification.extras.getString(Notification.EXTRA_TEXT));

        // The saved intent is what MainActivity would receive on a tap. The "message" data arrives
        // there as "messageBody".
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("true", tap.getStringExtra("anotherActivity"));
        assertEquals("New quiz questions", tap.getStringExtra("messageBody"));
        assertEquals("https://example.org/", tap.getStringExtra("dataUrl"));

        // A second message before the first is tapped: the tap carries the newer message.
        Robolectric.buildService(MyFirebaseMessagingService.class, message.putExtra("message", "Second"))
                .create().startCommand(0, 2);
        // Still reads notification 0, whose tap intent must now carry the second message's body.
        tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("Second", tap.getStringExtra("messageBody"));
    }

    /**
     * Opens AnotherActivity directly, with the same two extras MainActivity forwards.
     */
    private static ActivityController<AnotherActivity> another(String dataUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnotherActivity.class)
                .putExtra("messageBody", "Read this").putExtra("dataUrl", dataUrl);
        return Robolectric.buildActivity(AnotherActivity.class, intent).setup();
    }

    @Test
    public void anotherActivityShowsMessageLoadsPageAndGoesBackFirst() {
        AnotherActivity activity = another("https://example.org/page").get();
        assertEquals("Read this", ((TextView) activity.findViewById(R.id.textViewMessage)).getText().toString());
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        // The dataUrl extra is loaded into the WebView.
        assertEquals("https://example.org/page", web.getLastLoadedUrl());

        // While the WebView has history, Back steps back in it and leaves the screen open.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With no history left, Back closes the screen.
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // The literal string "null" as dataUrl loads no page.
        AnotherActivity noPage = another("null").get();
        assertNull(shadowOf((WebView) noPage.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void tokenRefreshLogsArrival() {
        // Each start of the token service triggers one token refresh, which logs once under the
        // tag read below.
        Robolectric.buildService(MyFirebaseInstanceIDService.class).create().startCommand(0, 1);
        assertEquals("Refreshed token received",
                ShadowLog.getLogsForTag("MyFirebaseIIDService").get(0).msg);
    }
}
