// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: Alipay is a payment service that cannot be reached here, and the real SDK would open its own pay page and wait on Alipay's servers, so a billing stand-in that answers unpaid takes its place.
// Only the call the app makes: payV2. There is no Alipay app here and it takes no money: a payment
// comes back "processing, result unknown" (resultStatus 8000), so the app asks the backend for the
// order's status, which stays unpaid (only a test's own call marks an order paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers for the order string it is given: never paid here (4000 without an order string).
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        boolean noOrder = orderInfo == null || orderInfo.isEmpty();
        result.put("resultStatus", noOrder ? "4000" : "8000");
        result.put("memo", noOrder ? "订单信息为空" : "正在处理中，支付结果未知，请查询订单状态");
        result.put("result", "");
        return result;
    }
}
