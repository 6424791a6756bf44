/*
 * Shows a web page in an AgentWeb view, either for a scenic spot passed as a ScenicSpotVO or for a
 * plain url and title. init picks the url from the spot's open type (a built panorama url for
 * GOOGLE, the spot's own url otherwise) and sets the title, then initWebView loads it with
 * JavaScript and DOM storage on, no cache and a fixed mobile user agent. Each page start triggers
 * hideLogoProcess, which injects scripts that set display to none on page elements chosen by class
 * name, and the main-thread handler repeats that every 50 ms. An ad is shown on each resume
 * through the base class's adControl.
 */
package com.welvevan.aohang193.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import base.lib.app.util.MapUrlBuilder;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.databinding.ActivityWebBinding;
import com.welvevan.aohang193.entity.BrowseScenicSpotVOEntity;
import com.welvevan.aohang193.net.common.dto.OpenTypeEnum;
import com.welvevan.aohang193.net.common.vo.ScenicSpotVO;
import com.welvevan.aohang193.net.util.SharePreferenceUtils;

/**
 * The layout comes from initContentViewdh192 and setup runs in init; both override BaseActivity
 * methods, and viewBinding is typed as ActivityWebBinding.
 */
public class WebActivity42 extends BaseActivity<ActivityWebBinding> implements View.OnClickListener {

    private AgentWeb mAgentWeb;
    private String url;
    /**
     * Null when the activity was opened with the url and title form of startMe, in which case
     * hideLogoProcess does nothing. It is saved and restored across recreation through the
     * instance state bundle.
     */
    private ScenicSpotVO scenicSpotVO;
    /**
     * Runs on the main looper. Each message reruns hideLogoProcess and posts the next message 50
     * ms later, so once the first message is queued the hiding repeats until onDestroy removes the
     * pending messages.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    private static final int EVENT_HIDE_LOGO = 1;

    private void hideLogoProcess() {
        // Spots of any open type other than GOOGLE get the hideVRLogo set of scripts.
        if (scenicSpotVO != null) {
            if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                hideGoogleLogo();
            } else {
                hideVRLogo();
            }
        }
    }

    /**
     * Spot launch: the object is stored under "ScenicSpotVO", which init reads back with
     * getSerializableExtra.
     */
    public static void startMe(Context context, ScenicSpotVO scenicSpotVO) {
        Intent intent = new Intent(context, WebActivity42.class);
        intent.putExtra("ScenicSpotVO", scenicSpotVO);
        context.startActivity(intent);
    }

    @Override
    public int initContentViewdh192(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }


    @Override
    public boolean isUserADControldh192() {
        return true;
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            scenicSpotVO = (ScenicSpotVO) getIntent().getSerializableExtra("ScenicSpotVO");
            if (scenicSpotVO != null) {
                // Open types map to codes: GOOGLE is 0, BAIDU is 1, and URL and every other type
                // is 2. Only GOOGLE gets a built panorama url; the rest take the spot's own url.
                BrowseScenicSpotVOEntity browseScenicSpotVOEntity = new BrowseScenicSpotVOEntity();
                browseScenicSpotVOEntity.vip = scenicSpotVO.isVip();

                if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                    browseScenicSpotVOEntity.url = MapUrlBuilder.buildPanoUrl(scenicSpotVO.getLatitude(),
                            scenicSpotVO.getLongitude(),
                            scenicSpotVO.getPanoId());
                    browseScenicSpotVOEntity.openType = 0;
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU) {
                    browseScenicSpotVOEntity.openType = 1;
                    browseScenicSpotVOEntity.url = scenicSpotVO.getUrl();
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.URL) {
                    browseScenicSpotVOEntity.openType = 2;
                    browseScenicSpotVOEntity.url = scenicSpotVO.getUrl();
                } else {
                    browseScenicSpotVOEntity.openType = 2;
                    browseScenicSpotVOEntity.url = scenicSpotVO.getUrl();
                }
                browseScenicSpotVOEntity.poster = scenicSpotVO.getPoster();
                browseScenicSpotVOEntity.latitude = scenicSpotVO.getLatitude();
                browseScenicSpotVOEntity.longitude = scenicSpotVO.getLongitude();
                browseScenicSpotVOEntity.title = scenicSpotVO.getTitle();
            }

            // Without a spot, the url and title come from the extras written by the two-argument
            // startMe; a missing url extra leaves url null when go(url) runs.
            if (scenicSpotVO == null) {
                String title = getIntent().getStringExtra("title");
                url = getIntent().getStringExtra("url");
                getCustomTitle(title);
            } else {
                boolean isBaidu = "baidu".equalsIgnoreCase(scenicSpotVO.getTags());
                // Only GOOGLE builds a url from latitude, longitude and panorama id; every other
                // branch uses getUrl().
                if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                    url = MapUrlBuilder.buildPanoUrl(scenicSpotVO.getLatitude(),
                            scenicSpotVO.getLongitude(),
                            scenicSpotVO.getPanoId());
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU) {
                    url = scenicSpotVO.getUrl();
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.URL) {
                    url = scenicSpotVO.getUrl();
                } else {
                    url = scenicSpotVO.getUrl();
                }

                // A null or empty title is passed on as "".
                if (!TextUtils.isEmpty(scenicSpotVO.getTitle())) {
                    getCustomTitle(scenicSpotVO.getTitle());
                } else {
                    getCustomTitle("");
                }
            }

        }
        // Runs in both cases after url is set, since go(url) loads whatever url holds at that
        // moment.
        initWebView();

    }

    /**
     * Builds the web view inside webContentLayout with full-size LinearLayout params and loads url
     * at once; the client and settings below are installed before that first load.
     */
    public void initWebView() {

        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(viewBinding.webContentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件，如果父控件为 RelativeLayout ，
                // 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Keeps a single timer chain: a page start only injects and schedules when
                        // no hide message is pending, so repeated page starts do not add parallel
                        // 50 ms loops. The scripts run once right away and then every 50 ms
                        // through mHandler.
                        if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        String url = request.getUrl().toString();
                        // Requests for urls starting with "baidumap" never load in the web view.
                        // The first such request, tracked across launches by the isFirstLoad
                        // preference, reloads this activity's url instead; later ones are consumed
                        // with no action.
                        if (!TextUtils.isEmpty(url) && url.startsWith("baidumap")) {
                            Boolean isFirstLoad = (Boolean) SharePreferenceUtils.get("isFirstLoad", true);
                            if (isFirstLoad) {
                                // WebActivity42.this.url is the page url from init, not the local
                                // request url that shadows it.
                                mAgentWeb.getUrlLoader().loadUrl(WebActivity42.this.url);
                                SharePreferenceUtils.put("isFirstLoad", false);
                            }
                            return true;
                        }
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) {
                        // JavaScript must be on for the javascript: urls that the hiding helpers
                        // load; DOM storage, images, wide viewport and overview mode are enabled
                        // for the loaded pages.
                        WebSettings settings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setLoadsImagesAutomatically(true);
                        settings.setBlockNetworkImage(false);
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);

                        // LOAD_NO_CACHE fetches every load from the network, and requests identify
                        // as a mobile Safari browser on an iPhone.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15" +
                                " (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);

    }


    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public void onDestroy() {
        // The web view is destroyed first, then every handler message is cleared, which ends the
        // 50 ms hiding loop before the activity goes away.
        if (null != mAgentWeb) {
            mAgentWeb.destroy();
        }
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after init and replaces the spot read from the Intent with the saved one, which
        // hideLogoProcess then consults.
        scenicSpotVO = (ScenicSpotVO) savedInstanceState.getSerializable("ScenicSpotVO");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is placed into webLayout on every resume, not only the first.
        adControl.showAd(viewBinding.webLayout, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ScenicSpotVO", scenicSpotVO);
    }

    /**
     * Plain-page launch: no ScenicSpotVO extra is set, so init takes the url and title extras and
     * no elements are hidden.
     */
    public static void startMe(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity42.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Each helper first defines a named JavaScript function by loading a javascript: url, then
     * loads a second url that calls it. Here one function hides every element of its class and the
     * other two hide only the first match.
     */
    private void hideGoogleLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideGoogleBottom() {" +
                "var btnRight = document.getElementsByClassName('gm-style-cc');" +
                "for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");


        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideGoogleTop() {" +
                "var btnRight = document.getElementsByClassName('gm-iv-address');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");

        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideQQSearch() {" +
                "var btnRight = document.getElementsByClassName('searchAround');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }


    private void hideVRLogo() {
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo inner');" +
                "adDiv[0].style.display='none'" +
                "}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo street');" +
                "adDiv[0].style.display='none'" +
                "}");
        mAgentWeb.getWebCreator().getWebView().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var adDiv = document.getElementsByClassName('pano-logo street up');" +
                "adDiv[0].style.display='none'" +
                "}");

        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('pano-logo');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        // hideLogo() here is the Java method, which defines the page's hideLogo function again for
        // a title class before calling it; the other three hide an ad block, a bottom bar and
        // author entries.
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideAd() {" +
                "var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');" +
                "adDiv[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideBottom() {" +
                "var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideTop() {
        // Unlike the single-element helpers, this loops over every match, so it does nothing when
        // there are none instead of reading a missing first element.
        mAgentWeb.getUrlLoader().loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName" +
                "('TitleContainer_author_3Po4nX');" +
                "for(var index = 0; index < btnRight.length; index++) {" +
                "btnRight[index].style.display = 'none';" +
                "}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideLogo() {" +
                "var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');" +
                "btnRight[0].style.display='none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }


    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function hideRight() {" +
                "var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');" +
                "btnRight[0].style.display = 'none'" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    /**
     * Clicks the second matching element instead of hiding one, so the page needs at least two
     * elements of that class.
     */
    private void closeMusic() {
        mAgentWeb.getUrlLoader().loadUrl("javascript:" +
                "function closeMusic() {" +
                "var btnRight = document.getElementsByClassName('icon_icon_2qVimu');" +
                "btnRight[1].click()" +
                "}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

}
