/*
 * Shows the current city's bus stops or subway map as a web page. startIntent passes a type, and
 * init picks the title and builds the URL from that type and the cached city. Back presses walk
 * the page history before leaving, and the WebView is destroyed with the activity.
 */
package com.welvevan.aohang193.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.ViewDataBinding;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.net.CacheUtils;

/*
实时公交 / 地铁地图：当前城市的地图网页
 */
public class SubwayBusWebViewActivity extends BaseActivity<ViewDataBinding> {

    private WebView webView;

    /** type 1: bus, 2: subway. */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SubwayBusWebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_subway_bus_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void init() {
        // A missing extra defaults to 1, and any value other than 2 shows the bus page and title.
        int type = getIntent().getIntExtra("type", 1);
        getCustomTitle(type == 2 ? "地铁地图" : "实时公交");
        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(buildUrl(type, CacheUtils.getCity()));
    }

    /** The map page of the city: its subway map, or its bus stops. */
    static String buildUrl(int type, String city) {
        // A null or empty city gives an empty city parameter. Otherwise the name is
        // percent-encoded, so non-ASCII letters become %XX escapes before going into the URL.
        String c = TextUtils.isEmpty(city) ? "" : Uri.encode(city);
        if (type == 2)
            return "https://map.baidu.com/mobile/webapp/subway/show/city=" + c;
        return "https://map.baidu.com/mobile/webapp/search/search/qt=s&wd=" + Uri.encode("公交站") + "&c=" + c;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack())
            webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null)
            webView.destroy();
        super.onDestroy();
    }
}
