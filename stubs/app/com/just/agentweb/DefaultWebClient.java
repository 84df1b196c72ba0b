// Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb): web links load in
// the page; with links to other apps intercepted, the user is asked before one opens (the ASK way);
// a main page that fails shows the error view.
package com.just.agentweb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {
    public enum OpenOtherPageWays { ASK }

    private final Activity activity;
    private final boolean interceptUnknownUrl;
    private final View errorView;

    DefaultWebClient(Activity activity, boolean interceptUnknownUrl, View errorView) {
        this.activity = activity;
        this.interceptUnknownUrl = interceptUnknownUrl;
        this.errorView = errorView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme) || !interceptUnknownUrl) return false;
        new AlertDialog.Builder(activity)
                .setMessage("是否打开其他应用？")
                .setNegativeButton("取消", null)
                .setPositiveButton("打开", (d, w) -> {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                        // no app takes the link
                    }
                })
                .show();
        return true;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && errorView != null) errorView.setVisibility(View.VISIBLE);
    }
}
