/*
 * Builds one request per call: adds the saved token header, sends method, URL and JSON body
 * through HttpUtil, and parses the reply into a DataResponse of the requested data type. Failures
 * never throw to callers; they come back as a DataResponse with code -1.
 */
package com.welvevan.aohang193.net;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.vaijf.ditu.daohang.R;
import com.welvevan.aohang193.MyApplication;
import com.welvevan.aohang193.net.util.GsonUtil;
import com.welvevan.aohang193.net.util.HttpUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 后端接口的 HTTP + JSON 客户端。请求是同步的，须在子线程调用；
 * 服务地址来自字符串资源 api_base_url，登录后的 token 放在请求头里。
 */
public class HttpUtils {
    private static final HttpUtils INSTANCE = new HttpUtils();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    /**
     * 接口服务（每个类一个实例）
     */
    public synchronized <T> T getService(Class<T> cls) {
        // Services are created once by their public no-argument constructor and cached per class;
        // a class without one throws IllegalArgumentException. Synchronization keeps two threads
        // from building two instances.
        Object service = services.get(cls);
        if (service == null) {
            try {
                service = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No service " + cls.getName(), e);
            }
            services.put(cls, service);
        }
        return cls.cast(service);
    }

    /**
     * 字符串资源 api_base_url；后端替身在本机另一端口服务时（该端口已被另一进程占用），以它给的系统属性 api_base_url 为准
     */
    public String getBaseUrl() {
        return System.getProperty("api_base_url", MyApplication.getInstance().getString(R.string.api_base_url));
    }

    public <T> DataResponse<T> get(String path, Type dataType) {
        return call("GET", path, null, dataType);
    }

    public <T> DataResponse<T> post(String path, Object body, Type dataType) {
        return call("POST", path, GsonUtil.toJson(body), dataType);
    }

    private <T> DataResponse<T> call(String method, String path, String body, Type dataType) {
        Map<String, String> headers = new HashMap<>();
        // The token is read fresh on each call, so a new login takes effect on the next request
        // with nothing to reset.
        String token = CacheUtils.getLoginData().getToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("token", token);
        }
        try {
            // Paths are appended with no separator, so the base URL has to end in a slash for
            // paths such as api/config.
            String json = HttpUtil.request(method, getBaseUrl() + path, body, headers);
            // getParameterized builds DataResponse<dataType>, so Gson fills data as, for example,
            // LoginVO rather than a generic map.
            DataResponse<T> response = GsonUtil.fromJson(json,
                    TypeToken.getParameterized(DataResponse.class, dataType).getType());
            return response != null ? response : new DataResponse<>(-1, "数据解析失败");
        } catch (IOException e) {
            e.printStackTrace();
            return new DataResponse<>(-1, "网络连接失败，请检查网络");
        }
    }
}
