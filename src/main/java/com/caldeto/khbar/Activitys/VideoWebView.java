package com.caldeto.khbar.Activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.caldeto.khbar.R;

/**
 * Shows the web page whose address is the string resource url(). Links open inside the WebView.
 */
public class VideoWebView extends AppCompatActivity {

    protected int url() {
        return R.string.video_url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getString(url()));
    }
}
