/*
 * Maps each backend endpoint to one blocking method: it names the relative path, picks GET or
 * POST, and passes the type the data field should parse into. HttpUtils creates one instance and
 * reuses it, and callers such as InterfaceManager run these methods on the network pool.
 */
package com.welvevan.aohang193.net.common;

import com.google.gson.reflect.TypeToken;
import com.welvevan.aohang193.net.BaseDto;
import com.welvevan.aohang193.net.DataResponse;
import com.welvevan.aohang193.net.HttpUtils;
import com.welvevan.aohang193.net.common.dto.CreateOrderDto;
import com.welvevan.aohang193.net.common.dto.LogoutAccountDto;
import com.welvevan.aohang193.net.common.dto.OrderStatusDto;
import com.welvevan.aohang193.net.common.dto.SearchScenicSpotDto;
import com.welvevan.aohang193.net.common.dto.UserDto;
import com.welvevan.aohang193.net.common.vo.CountryVO;
import com.welvevan.aohang193.net.common.vo.LoginVO;
import com.welvevan.aohang193.net.common.vo.OrderVO;
import com.welvevan.aohang193.net.common.vo.ProductVO;
import com.welvevan.aohang193.net.common.vo.ScenicSpotVO;
import com.welvevan.aohang193.net.common.vo.UserFeatureVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 后端接口（同步调用，须在子线程）
 */
public class CommonApiService {

    private HttpUtils http() {
        return HttpUtils.getInstance();
    }

    public DataResponse<String> register(UserDto dto) {
        return http().post("api/user/register", dto, String.class);
    }

    public DataResponse<LoginVO> login(UserDto dto) {
        return http().post("api/user/login", dto, LoginVO.class);
    }

    public DataResponse<Map<String, String>> config() {
        // Generic types such as Map<String, String> are captured through an anonymous TypeToken
        // subclass, since a Class object cannot carry type arguments.
        return http().get("api/config", new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public DataResponse<String> logoutAccount(LogoutAccountDto dto) {
        return http().post("api/user/logoutAccount", dto, String.class);
    }

    /**
     * Sends an empty BaseDto body; the user is identified by the token header HttpUtils adds.
     */
    public DataResponse<List<UserFeatureVO>> userFeatures(BaseDto dto) {
        return http().post("api/user/features", dto, new TypeToken<List<UserFeatureVO>>() {
        }.getType());
    }

    public DataResponse<ArrayList<ProductVO>> products() {
        return http().get("api/product/list", new TypeToken<ArrayList<ProductVO>>() {
        }.getType());
    }

    public DataResponse<OrderVO> createOrder(CreateOrderDto dto) {
        return http().post("api/order/create", dto, OrderVO.class);
    }

    /**
     * Posts an order status query and parses the reply as OrderVO, the same shape createOrder
     * returns.
     */
    public DataResponse<OrderVO> orderStatus(OrderStatusDto dto) {
        return http().post("api/order/status", dto, OrderVO.class);
    }

    /**
     * The search uses POST so the filter fields travel in the JSON body.
     */
    public DataResponse<List<ScenicSpotVO>> scenicSpots(SearchScenicSpotDto dto) {
        return http().post("api/scenic/search", dto, new TypeToken<List<ScenicSpotVO>>() {
        }.getType());
    }

    public DataResponse<List<CountryVO>> countries() {
        return http().get("api/country/list", new TypeToken<List<CountryVO>>() {
        }.getType());
    }
}
