/*
 * Shows the about screen from its layout and turns on the action bar up arrow. Both the arrow and
 * the back key finish the activity and then hand it to ActivityTransitions.slideBack.
 */
package fendevio.android.java.pro.activity;

import android.os.Bundle;
import android.view.MenuItem;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.base.MenuActivity;
import fendevio.android.java.pro.util.ActivityTransitions;

public class AboutUsActivity extends MenuActivity {

    @Override
    public void onBackPressed() {

        finish();
        ActivityTransitions.slideBack(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item is reported as handled by returning true, but only the home (up) item does
        // anything.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
}
