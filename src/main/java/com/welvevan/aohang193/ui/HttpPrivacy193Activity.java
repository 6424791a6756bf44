/*
 * Shows a user agreement, membership agreement or privacy policy in a WebView. The page is chosen
 * by the integer "type" extra that startIntent passes in. Type 1 loads a page bundled in the app's
 * assets; types 123123 and 2 load remote pages whose query string carries the app name and two
 * manifest metadata values. A JavaScript bridge gives scripts on the page the same three values
 * under the name DuanZiObject.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.common.util.PermissionChecker;

import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityPrivacyBinding;

public class HttpPrivacy193Activity extends BaseActivity<ActivityPrivacyBinding> {
    /**
     * Defaults to 1, the bundled agreement. A type other than 1, 2 or 123123 sets no title and
     * loads no page, though the screen still opens.
     */
    private int type = 1;

    /**
     * Callers should start this screen through this method, because init reads the "type" extra it
     * sets.
     */
    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy193Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * The three %s slots are filled in order: app name, COMPANY_NAME metadata, then KEFU_QQ
     * metadata.
     */
    private String privacyUrlTemplate = "http://privacy.vendor-one.example/vip_agreement.html?n=%s&gs=%s&qq=%s";

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    public void jlsdf() {

    }


    public void slkdfjl() {

    }

    @Override
    public void init() {
        if (getIntent() != null)
            type = getIntent().getIntExtra("type", 1);
        WebView webView = findViewById(R.id.webView);
        // The bridge is created and added before any page loads, so page scripts can call it from
        // their first run. Only its methods marked @JavascriptInterface are callable from
        // JavaScript.
        JsAppInfoBridge appInfoBridge = new JsAppInfoBridge(this, PermissionChecker.getAppName(this),
                PermissionChecker.getMetaData(this, "COMPANY_NAME"),
                PermissionChecker.getMetaData(this, "KEFU_QQ"));
        webView.addJavascriptInterface(appInfoBridge, "DuanZiObject");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // 开启数据库存储
        settings.setDatabaseEnabled(true);
        // 开启地理定位
        settings.setGeolocationEnabled(true);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // Removes any interfaces registered under these three names, so the bridge added above is
        // the only one this code leaves in place.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if (type == 1) {
            getCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == 123123) {
            getCustomTitle("会员服务协议");
            webView.loadUrl(String.format(privacyUrlTemplate,
                    PermissionChecker.getAppName(this),
                    PermissionChecker.getMetaData(this, "COMPANY_NAME"),
                    PermissionChecker.getMetaData(this, "KEFU_QQ")
            ));
        } else if (type == 2) {
            getCustomTitle("隐私政策");
            // This URL is built by concatenation instead of the template, but with the same three
            // values in the same order.
            webView.loadUrl("http://privacy.vendor-two.example/navigation.html?n=" +
                    PermissionChecker.getAppName(this) + "&gs=" +
                    PermissionChecker.getMetaData(this, "COMPANY_NAME") + "&qq=" +
                    PermissionChecker.getMetaData(this, "KEFU_QQ"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adContainer, this);
    }

    /**
     * Holds the three values for page scripts. The Context argument is not stored; each getter
     * returns the value passed to the constructor.
     */
    public static class JsAppInfoBridge {
        public String appName;
        public String kefuQQ;
        public String company;

        public JsAppInfoBridge(Context context, String appName, String company,
                               String kefuQQ) {
            this.appName = appName;
            this.kefuQQ = kefuQQ;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }


        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQQ;
        }
    }

}
