/*
 * Shows the policy page in a WebView with a toolbar whose back arrow closes the activity. A
 * loading layout stays visible until the WebView reports that the page has finished loading.
 */
package com.zennozo.screenvideohd.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.base.BaseActivity;

public class PolicyActivity extends BaseActivity {


    private WebView webView;

    private LinearLayout loadingLayout;
    private Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        webView = findViewById(R.id.webView);
        loadingLayout = findViewById(R.id.loading);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle(getResources().getString(R.string.policy));
        // setSupportActionBar must come before getSupportActionBar, or the two calls below would
        // act on a missing action bar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow finishes the activity directly instead of relying on
        // parent-activity navigation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The client is set before loadUrl so that the page's finish event reaches this listener
        // and hides the loading layout.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadingLayout.setVisibility(View.GONE);
            }
        });

        webView.loadUrl("https://privacy-policy.example/");
    }
}
