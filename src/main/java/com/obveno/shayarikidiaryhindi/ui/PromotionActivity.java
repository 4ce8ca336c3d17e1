/*
 * Shows a promotional web page in a WebView with JavaScript enabled, under a banner ad and a
 * toolbar whose title is styled with inline HTML. onCreate loads the page only if a network is
 * reported available. Otherwise it shows a placeholder whose retry text loads the page when
 * tapped. A WebViewClient and a WebChromeClient both drive one progress bar: a page start shows
 * it, and a page finish or 100 percent progress hides it.
 */
package com.obveno.shayarikidiaryhindi.ui;


import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ads2.AdUtils;

import com.google.android.gms.ads.AdView;
import com.obveno.shayarikidiaryhindi.R;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NavUtils;
import com.google.android.gms.ads.AdRequest;


public class PromotionActivity extends AppCompatActivity {

    public ActionBar actionBar;
    public LinearLayout noConnectionLayout;
    public TextView retryText;
    public WebView webView;
    public ProgressBar progressBar;
    public AdView adView;

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_promotion);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.ic_back_orange);
        // Html.fromHtml turns the font tag into a coloured span, so the title is drawn in that
        // colour rather than the theme's.
        actionBar.setTitle(Html.fromHtml("<font color='#FF5722'>Promotion</font>"));
        AdUtils.setStatusBarColor(this, R.color.grey_5);
        AdUtils.setLightStatusBar(this);

        noConnectionLayout = findViewById(R.id.lyt_no_connection);
        retryText = findViewById(R.id.tryAgain);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner request carries no extra options and is sent at once, whatever the
        // connectivity check below finds.
        adView.loadAd(adRequest);

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        if (network.NetworkUtils.isNetworkAvailable(this)) {
            webView.setVisibility(View.VISIBLE);
            noConnectionLayout.setVisibility(View.INVISIBLE);
            webView.loadUrl("https://apps.example/app/others/promotion.php");
        }else{
            noConnectionLayout.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
            // The retry listener is attached only when the screen starts offline. A tap shows the
            // WebView and loads the page without checking the network again.
            retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    webView.setVisibility(View.VISIBLE);
                    noConnectionLayout.setVisibility(View.INVISIBLE);
                    webView.loadUrl("https://apps.example/app/others/promotion.php");
                }
            });
        }

        progressBar = findViewById(R.id.pb);
        // onPageStarted shows the bar for every navigation inside the WebView, including taps on
        // links, and onPageFinished hides it again.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            // progress runs from 0 to 100. Hiding at 100 removes the bar as soon as loading
            // reports complete, even before onPageFinished is called.
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //action bar back icon
            case android.R.id.home:
                // The parent screen is brought forward, or reused if it is already on top, and
                // this screen is finished, so going up does not stack another copy of the parent.
                Intent mIntent = NavUtils.getParentActivityIntent(this);
                mIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(mIntent);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
