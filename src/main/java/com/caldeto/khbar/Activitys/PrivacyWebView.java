package com.caldeto.khbar.Activitys;

import com.caldeto.khbar.R;

/**
 * Shows the privacy page in a WebView, as VideoWebView shows the videos.
 */
public class PrivacyWebView extends VideoWebView {

    @Override
    protected int url() {
        return R.string.privacy_url;
    }
}
