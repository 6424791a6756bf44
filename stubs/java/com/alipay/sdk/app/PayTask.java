// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served by a registry).
// Only the call the app makes: payV2. There is no Alipay app here, so every payment comes back
// cancelled (resultStatus 6001) and the order stays unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Answers for the order string it is given: never paid.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", orderInfo == null || orderInfo.isEmpty() ? "订单信息为空" : "用户取消");
        result.put("result", "");
        return result;
    }
}
