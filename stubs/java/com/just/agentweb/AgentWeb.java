// Replacement for AgentWeb (io.github.justson:agentweb-core, not on Maven Central), written from
// WebActivity42: puts a real android.webkit.WebView (with a progress bar) into the given parent,
// sets the client and the settings hook, and loads the given URL.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class AgentWeb {
    private final ViewGroup parent;
    private final FrameLayout container;
    private final WebView webView;

    public enum SecurityType {
        /** Files on the device cannot be read by pages. */
        STRICT_CHECK
    }

    public interface IUrlLoader {
        void loadUrl(String url);
    }

    public interface WebCreator {
        WebView getWebView();
    }

    private AgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        container = new FrameLayout(activity);
        webView = new WebView(activity);
        container.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(container, layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return webView::loadUrl;
    }

    public WebCreator getWebCreator() {
        return () -> webView;
    }

    public void destroy() {
        parent.removeView(container);
        webView.destroy();
    }

    /**
     * One builder serves the whole chain, where AgentWeb moves through separate builder types and
     * gets a PreAgentWeb from createAgentWeb(), so nothing here enforces the call order: ready()
     * before createAgentWeb() passes a null AgentWeb to the settings hook, and go(...) before it
     * throws NullPointerException.
     */
    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private WebViewClient client;
        private SecurityType securityType;
        private AbsAgentWebSettings settings;
        private AgentWeb agentWeb;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            this.client = client;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder createAgentWeb() {
            agentWeb = new AgentWeb(activity, parent, layoutParams);
            WebView webView = agentWeb.webView;
            if (client != null) {
                webView.setWebViewClient(client);
            }
            if (indicator) {
                ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                bar.setMax(100);
                agentWeb.container.addView(bar, new FrameLayout.LayoutParams(-1,
                        (int) (3 * activity.getResources().getDisplayMetrics().density)));
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        bar.setProgress(newProgress);
                        bar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                });
            }
            if (securityType == SecurityType.STRICT_CHECK) {
                webView.getSettings().setAllowFileAccess(false);
            }
            return this;
        }

        public AgentBuilder ready() {
            if (settings != null) {
                settings.bindAgentWebSupport(agentWeb);
            }
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
