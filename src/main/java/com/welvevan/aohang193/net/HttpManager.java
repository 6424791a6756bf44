/*
 * Registers an account by posting the credentials on the network pool and reporting the outcome
 * through a callback.
 */
package com.welvevan.aohang193.net;

import com.welvevan.aohang193.net.common.CommonApiService;
import com.welvevan.aohang193.net.common.dto.UserDto;

/**
 * 注册
 */
public class HttpManager {

    public interface RegisCallBack {
        /**
         * @param userName 成功时为注册的用户名，失败时为空
         * @param msg      服务端消息
         */
        void callback(String userName, String msg);
    }

    /**
     * 在后台线程注册，结果在该线程回调
     */
    public static void regis(String userName, String password, RegisCallBack callBack) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<String> res = HttpUtils.getInstance().getService(CommonApiService.class)
                    .register(new UserDto(userName, password));
            // The callback runs on the pool thread, so UI work inside it must switch to the main
            // thread; msg carries either the server's text or a local network or parse failure
            // message.
            callBack.callback(res.success() ? userName : null, res.getMsg());
        });
    }
}
