/*
 * Activity base class with menu actions that each build an Intent and start it: opening the help
 * or about screens, composing a feedback email, viewing store pages and sharing a text about the
 * app. Most actions call AnimationUtil.slideForward right after startActivity, but shareApp does
 * not. The lifecycle overrides only delegate to AppCompatActivity. Subclasses call these public
 * methods from their own menu handling.
 */
package fendevio.android.java.pro.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.List;

import fendevio.android.java.pro.activity.AboutUsActivity;
import fendevio.android.java.pro.activity.HelpActivity;
import fendevio.android.java.pro.util.AnimationUtil;

public class MenuActivity extends AppCompatActivity {

    public void openHelp() {
        // The Intent is built with the application context, but startActivity is still called on
        // this activity, so the new screen joins this activity's task.
        Intent intent = new Intent(getApplication(), HelpActivity.class);
        startActivity(intent);
        AnimationUtil.slideForward(this);
    }

    public void openAbout() {
        Intent intent = new Intent(getApplication(), AboutUsActivity.class);
        startActivity(intent);
        AnimationUtil.slideForward(this);
    }

    public void sendFeedback() {
        Intent intentEmail = new Intent(Intent.ACTION_SEND);
        // queryIntentActivities below matches on both ACTION_SEND and this MIME type, so changing
        // the type changes which apps are found.
        intentEmail.setType("text/email");
        intentEmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        intentEmail.putExtra(Intent.EXTRA_SUBJECT, "Feedback of Learn Android Java Pro");
        final PackageManager pm = getPackageManager();
        // Flag 0 applies no extra filtering. An empty list leaves best null, and the intent then
        // goes to the chooser with no class set.
        List<ResolveInfo> matches = pm.queryIntentActivities(intentEmail, 0);
        // prefer the Gmail client when it is installed
        ResolveInfo best = null;
        // Later matches overwrite earlier ones, so with several Gmail-like entries the last one in
        // the list wins. A package ending in ".gm" or an activity name containing "gmail" counts
        // as a match.
        for (final ResolveInfo info : matches)
            if (info.activityInfo.packageName.endsWith(".gm") ||
                    info.activityInfo.name.toLowerCase().contains("gmail")) best = info;
        // With no match the intent stays implicit, and the chooser offers every app that handles
        // it.
        if (best != null)
            intentEmail.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        startActivity(Intent.createChooser(intentEmail, "Send Feedback:"));
        AnimationUtil.slideForward(this);
    }

    public void openDeveloperPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=example%20developer"));
        startActivity(intent);
        AnimationUtil.slideForward(this);
    }

    public void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        //set the type
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Learn Android Java Pro");
        intent.putExtra(Intent.EXTRA_TEXT, "Hi, I am using 'Learn Android Java Pro', the No. 1 app no internet required.It is very much useful and you must have it. This Application provides an Android, Core Java, SQLite, Tutorials, Examples, Quiz and Interview Questions. " +
                "Install from https://play.google.com/store/apps/details?id=com.example.androidjavapro");
        // Unlike the other menu actions, no slideForward call follows here.
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void rateApp() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.androidjavapro"));
        startActivity(intent);
        AnimationUtil.slideForward(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
