// Replacement for AgentWeb's AbsAgentWebSettings (io.github.justson:agentweb-core, not on Maven
// Central): gives the WebView's settings to the app's bindAgentWebSupport hook.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings {
    private WebSettings webSettings;

    /** Called once the AgentWeb and its WebView exist. */
    public abstract void bindAgentWebSupport(AgentWeb agentWeb);

    /** Returns these settings, holding the given WebView's settings. */
    public AbsAgentWebSettings toSetting(WebView webView) {
        webSettings = webView.getSettings();
        return this;
    }

    public WebSettings getWebSettings() {
        return webSettings;
    }
}
