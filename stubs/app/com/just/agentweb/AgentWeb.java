// Stand-in for AgentWeb (com.just.agentweb, obfuscated build), which no registry serves: Android's
// WebView in the given parent under a progress line of the indicator colour, an error view for a page
// that fails, extra headers for a URL, the security and other-app settings, the life cycle, the
// page's JS objects and JS calls. Only the members the code calls, by their obfuscated names.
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

    /** AgentWeb.with(activity) */
    public static AgentBuilder v(Activity activity) {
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

        /** setAgentWebParent */
        public AgentBuilder P(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /** useDefaultIndicator(color) */
        public AgentBuilder a(int color) {
            indicatorColor = color;
            return this;
        }

        /** setMainFrameErrorView(layout, clickId): a click on clickId (-1: anywhere) reloads */
        public AgentBuilder d(int layout, int clickId) {
            errorLayout = layout;
            errorClickId = clickId;
            return this;
        }

        /** additionalHttpHeader(url, name, value) */
        public AgentBuilder a(String url, String name, String value) {
            headers.computeIfAbsent(url, k -> new HashMap<>()).put(name, value);
            return this;
        }

        /** setSecurityType */
        public AgentBuilder f(SecurityType type) {
            security = type;
            return this;
        }

        /** setOpenOtherPageWays */
        public AgentBuilder e(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        /** interceptUnkownUrl: links to other apps are not loaded in the page */
        public AgentBuilder c() {
            interceptUnknownUrl = true;
            return this;
        }

        /** createAgentWeb: the WebView in its parent */
        public PreAgentWeb b() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** ready: the page's settings */
        public PreAgentWeb c() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (agentWeb.builder.security == SecurityType.STRICT_CHECK) {
                settings.setAllowFileAccess(false);
                settings.setAllowContentAccess(false);
            }
            return this;
        }

        /** go(url), with the extra headers given for that URL */
        public AgentWeb b(String url) {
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

    /** getWebLifeCycle */
    public WebLifeCycle q() {
        return new WebLifeCycle();
    }

    /** getJsInterfaceHolder */
    public JsInterfaceHolder m() {
        return new JsInterfaceHolder();
    }

    /** getJsAccessEntrace */
    public JsAccessEntrace l() {
        return new JsAccessEntrace();
    }

    /** clearWebCache */
    public void c() {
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
        /** addJavaObject(name, object); the strict check takes only objects with @JavascriptInterface methods */
        public JsInterfaceHolder a(String name, Object object) {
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
        /** quickCallJs(method, params): calls the page's function */
        public void b(String method, String... params) {
            StringBuilder call = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                call.append(i == 0 ? "'" : ",'").append(params[i].replace("'", "\\'")).append('\'');
            }
            webView.evaluateJavascript(call.append(')').toString(), null);
        }
    }
}
