/*
 * Wraps the account and payment calls of CommonApiService: each public method hands one request to
 * the network pool, stores any result in CacheUtils, then posts an event or list on EventBus from
 * that pool thread. Saving happens before posting, so subscribers that read CacheUtils in their
 * handler already see the new data. resetLoginDate chooses between a full login and a config-only
 * fetch by whether an account is saved.
 */
package com.welvevan.aohang193.net;

import android.app.Activity;
import android.text.TextUtils;

import com.welvevan.aohang193.net.common.CommonApiService;
import com.welvevan.aohang193.net.common.dto.CreateOrderDto;
import com.welvevan.aohang193.net.common.dto.LogoutAccountDto;
import com.welvevan.aohang193.net.common.dto.UserDto;
import com.welvevan.aohang193.net.common.vo.LoginVO;
import com.welvevan.aohang193.net.common.vo.OrderVO;
import com.welvevan.aohang193.net.common.vo.ProductVO;
import com.welvevan.aohang193.net.constants.PayTypeEnum;
import com.welvevan.aohang193.net.event.AutoLoginEvent;
import com.welvevan.aohang193.net.event.DeleteUserEvent;
import com.welvevan.aohang193.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

/**
 * 账号与支付接口：请求在后台线程执行，结果通过 EventBus 发出
 */
public class InterfaceManager {

    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    public static class LoginNet {

        /**
         * 登录成功后保存账号、登录数据（用户、配置、已开通功能），发出 AutoLoginEvent
         */
        public static void login(String userName, String password) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> res = api().login(new UserDto(userName, password));
                // Needs both a success code and data; a 200 with no data counts as a failed login.
                // Credentials are saved only on success, so a wrong password never overwrites the
                // stored account.
                if (res.success() && res.getData() != null) {
                    CacheUtils.setUserPassword(userName, password);
                    CacheUtils.setLoginData(res.getData());
                    EventBus.getDefault().post(new AutoLoginEvent(true, res.getMsg()));
                } else {
                    EventBus.getDefault().post(new AutoLoginEvent(false, res.getMsg()));
                }
            });
        }

        /**
         * 未登录时只取服务端配置，发出 AutoLoginEvent
         */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<Map<String, String>> res = api().config();
                if (res.success() && res.getData() != null) {
                    // Merges the fresh config into whatever login data is cached, keeping any
                    // token and features already stored.
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setConfig(res.getData());
                    CacheUtils.setLoginData(loginData);
                    EventBus.getDefault().post(new AutoLoginEvent(true, res.getMsg()));
                } else {
                    EventBus.getDefault().post(new AutoLoginEvent(false, res.getMsg()));
                }
            });
        }

        /**
         * 注销账号，成功后清除本地登录，发出 DeleteUserEvent
         */
        public static void logoutAccount(String content) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<String> res = api().logoutAccount(new LogoutAccountDto(content));
                if (res.success()) {
                    // Local login is cleared only when the server confirmed; the event is posted
                    // either way with the server message.
                    CacheUtils.exitLogin();
                }
                EventBus.getDefault().post(new DeleteUserEvent(res.success(), res.getMsg()));
            });
        }

        /**
         * 用保存的账号重新登录，刷新登录数据
         */
        public static void resetLoginDate() {
            CacheUtils.UserPassword up = CacheUtils.getUserPassword();
            // With no saved user name only the config is refreshed; in both branches the caller
            // hears back through AutoLoginEvent.
            if (TextUtils.isEmpty(up.getUserName())) {
                loadConfigs();
            } else {
                login(up.getUserName(), up.getPassword());
            }
        }
    }

    public static class PayInterface {

        /**
         * 发出商品列表 ArrayList&lt;ProductVO&gt;（失败时为空列表）
         */
        public static void getProductList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<ArrayList<ProductVO>> res = api().products();
                // Subscribers receive the list by its ArrayList type; failure posts an empty list
                // instead of null, so they need no null check.
                ArrayList<ProductVO> list = res.success() && res.getData() != null ? res.getData() : new ArrayList<>();
                EventBus.getDefault().post(list);
            });
        }

        /**
         * 在后端下单，再交给微信或支付宝；发出 PayEvent（succeed 表示支付已完成、待查询订单）
         */
        public static void pay(Activity activity, ProductVO productVO, PayTypeEnum payType, String couponCode, String remark) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<OrderVO> res = api().createOrder(new CreateOrderDto(productVO.getId(), payType, couponCode, remark));
                if (!res.success() || res.getData() == null) {
                    // A blank server message is replaced by a fixed failure text so the event
                    // always has something to show.
                    EventBus.getDefault().post(new PayEvent(false, null, TextUtils.isEmpty(res.getMsg()) ? "下单失败" : res.getMsg()));
                    return;
                }
                OrderVO order = res.getData();
                if (payType == PayTypeEnum.WXPAY_APP) {
                    // For WeChat, true only means the request reached WeChat; the real outcome
                    // comes from an order status check using the order number in the event. wxPay
                    // needs PayDao.setApi beforehand.
                    boolean sent = PayDao.getInstance().wxPay(order.getPayParams());
                    EventBus.getDefault().post(new PayEvent(sent, order.getOrderNo(), sent ? "" : "无法打开微信支付，请确认已安装微信"));
                } else {
                    // Alipay blocks this pool thread until the user finishes; it needs
                    // PayDao.setActivity beforehand, or it returns false and the event reports an
                    // unfinished payment.
                    boolean paid = PayDao.getInstance().aliPay(order.getPayParams().get("orderString"));
                    EventBus.getDefault().post(new PayEvent(paid, order.getOrderNo(), paid ? "" : "支付未完成"));
                }
            });
        }
    }
}
