// Replacement for AgentWeb's WebViewClient (io.github.justson:agentweb-core, not on Maven Central):
// the page hooks of Android's own WebViewClient, which AgentWeb sets on its WebView.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
