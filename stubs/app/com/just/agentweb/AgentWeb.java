// Stand-in for AgentWeb (com.just.agentweb), which no registry serves, under its real names: Android's
// WebView in the given parent under a progress line of the indicator colour, an error view for a page
// that fails, extra headers for a URL, the security and other-app settings, the life cycle, the
// page's JS objects and JS calls. Only the members the code calls.
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private final AgentBuilder builder;
    private final FrameLayout frame;
    private final WebView webView;

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorColor;
        private int errorLayout;
        private int errorClickId;
        private final Map<String, Map<String, String>> headers = new HashMap<>();
        private SecurityType security = SecurityType.DEFAULT_CHECK;
        private boolean interceptUnknownUrl;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** The progress line's colour. */
        public AgentBuilder useDefaultIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        /** A click on clickId (-1: anywhere) of the error view reloads. */
        public AgentBuilder setMainFrameErrorView(int layout, int clickId) {
            errorLayout = layout;
            errorClickId = clickId;
            return this;
        }

        public AgentBuilder additionalHttpHeader(String url, String name, String value) {
            headers.computeIfAbsent(url, k -> new HashMap<>()).put(name, value);
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            security = type;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            // The ways argument is ignored in this stub, unlike AgentWeb, which keeps it to decide
            // how links to other apps open; here DefaultWebClient always asks first when such
            // links are intercepted.
            return this;
        }

        /** Links to other apps are not loaded in the page. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        /** The WebView in its parent. */
        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** The page's settings. */
        public PreAgentWeb ready() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (agentWeb.builder.security == SecurityType.STRICT_CHECK) {
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
            }
            return this;
        }

        /** Loads url, with the extra headers given for that URL. */
        public AgentWeb go(String url) {
            Map<String, String> headers = agentWeb.builder.headers.get(url);
            agentWeb.webView.loadUrl(url, headers == null ? new HashMap<>() : headers);
            return agentWeb;
        }
    }

    private AgentWeb(AgentBuilder b) {
        builder = b;
        frame = new FrameLayout(b.activity);
        webView = new WebView(b.activity);
        frame.addView(webView, new FrameLayout.LayoutParams(MATCH, MATCH));
        ProgressBar indicator = new ProgressBar(b.activity, null, android.R.attr.progressBarStyleHorizontal);
        indicator.setProgressTintList(ColorStateList.valueOf(b.indicatorColor));
        frame.addView(indicator, new FrameLayout.LayoutParams(MATCH, 6));
        View error = b.errorLayout == 0 ? null : LayoutInflater.from(b.activity).inflate(b.errorLayout, frame, false);
        if (error != null) {
            error.setVisibility(View.GONE);
            frame.addView(error);
            View click = b.errorClickId == -1 ? error : error.findViewById(b.errorClickId);
            click.setOnClickListener(v -> {
                error.setVisibility(View.GONE);
                webView.reload();
            });
        }
        webView.setWebViewClient(new DefaultWebClient(b.activity, b.interceptUnknownUrl, error));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                indicator.setProgress(progress);
                indicator.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        b.parent.addView(frame, b.params);
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle();
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder();
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace();
    }

    public void clearWebCache() {
        webView.clearCache(true);
    }

    public final class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            ViewGroup parent = (ViewGroup) frame.getParent();
            if (parent != null) parent.removeView(frame);
            webView.destroy();
        }
    }

    public final class JsInterfaceHolder {
        /** The strict check takes only objects with @JavascriptInterface methods. */
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            if (builder.security == SecurityType.STRICT_CHECK && !hasJsMethod(object.getClass())) {
                throw new IllegalArgumentException(object.getClass() + " has no @JavascriptInterface method");
            }
            webView.addJavascriptInterface(object, name);
            return this;
        }

        private boolean hasJsMethod(Class<?> type) {
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(JavascriptInterface.class)) return true;
            }
            return false;
        }
    }

    public final class JsAccessEntrace {
        /** Calls the page's function. */
        public void quickCallJs(String method, String... params) {
            StringBuilder call = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                call.append(i == 0 ? "'" : ",'").append(params[i].replace("'", "\\'")).append('\'');
            }
            webView.evaluateJavascript(call.append(')').toString(), null);
        }
    }
}
