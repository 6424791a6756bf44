/*
 * Singleton that turns a backend order into a WeChat or Alipay request; it must be given an IWXAPI
 * through setApi and an activity through setActivity before the matching pay method can succeed,
 * and both setters return the instance for chaining.
 */
package com.welvevan.aohang193.net;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 把后端订单交给微信或支付宝
 */
public class PayDao {
    private static final PayDao INSTANCE = new PayDao();

    /**
     * Held weakly so a finished activity can be collected; once it is gone, aliPay returns false.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    /**
     * 发起微信支付；微信未安装或请求未发出时返回 false
     */
    public boolean wxPay(Map<String, String> params) {
        if (api == null || params == null) {
            return false;
        }
        PayReq req = new PayReq();
        // Keys must match the names in the backend's payParams map; a missing key leaves that
        // request field null.
        req.appId = params.get("appId");
        req.partnerId = params.get("partnerId");
        req.prepayId = params.get("prepayId");
        req.packageValue = params.get("package");
        req.nonceStr = params.get("nonceStr");
        req.timeStamp = params.get("timeStamp");
        req.sign = params.get("sign");
        return api.sendReq(req);
    }

    /**
     * 发起支付宝支付（阻塞，须在子线程）；支付宝返回 9000（已支付）或 8000（处理中、结果未知）时
     * 交给订单查询，以后端的订单状态为准
     */
    public boolean aliPay(String orderString) {
        Activity a = activity.get();
        if (a == null || orderString == null) {
            return false;
        }
        Map<String, String> result = new PayTask(a).payV2(orderString, true);
        // resultStatus is compared as a string; any other code, such as a cancel, returns false.
        return result != null && ("9000".equals(result.get("resultStatus")) || "8000".equals(result.get("resultStatus")));
    }
}
