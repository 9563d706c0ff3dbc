/*
 * Shows a message taken from the intent's "messageBody" extra and, unless the "dataUrl" extra is
 * the text "null", loads that address into a WebView with JavaScript on. A custom WebViewClient
 * keeps link navigation inside the view and shows a progress dialog while a page loads. Back steps
 * through the WebView history before closing the screen.
 */
package fendevio.android.java.pro.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.util.ActivityTransitions;

public class AnotherActivity extends AppCompatActivity {

    TextView messageView;

    WebView webView;

    String messageBody = "";

    String dataUrl = "";

    @SuppressLint("SetJavaScriptEnabled")
    private void showPage(final String dataUrl) {

        webView.setWebViewClient(
                new WebViewClient() {

                    // Created on the first resource load of a page and set to null again once
                    // dismissed, so each later page load shows a fresh dialog.
                    ProgressDialog loadingDialog;

                    @Override
                    public void onLoadResource(WebView view, String url) {

                        if (loadingDialog == null) {
                            loadingDialog = new ProgressDialog(AnotherActivity.this);
                            loadingDialog.setMessage("Loading...");
                            loadingDialog.show();
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        // If a page finishes before any resource load has created the dialog, the
                        // field is null and the resulting exception is caught and printed here.
                        try {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                                loadingDialog = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Loading the address in the same view and returning true keeps navigation
                        // inside this WebView instead of handing it to another app.
                        view.loadUrl(url);
                        return true;
                    }
                }
        );

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(dataUrl);
    }


    @Override
    public void onBackPressed() {

        // The back key walks the page history first and only closes the screen once there is
        // nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            ActivityTransitions.slideBack(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_another);

        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        messageView = (TextView) findViewById(R.id.textViewMessage);
        webView = (WebView) findViewById(R.id.webView);

        Bundle extras = getIntent().getExtras();

        // Without extras, both fields keep their empty defaults, so the message is blank and
        // showPage gets an empty address.
        if (extras != null) {
            messageBody = extras.getString("messageBody");
            dataUrl = extras.getString("dataUrl");
        }

        messageView.setText(messageBody);
        if (!dataUrl.equals("null")) {
            showPage(dataUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return true;
    }
}
