/*
 * Fetches scenic spots and countries on the network pool and hands the data to one shared callback
 * interface, each method calling only its own callback method.
 */
package com.welvevan.aohang193.net;

import com.welvevan.aohang193.net.common.CommonApiService;
import com.welvevan.aohang193.net.common.dto.SearchScenicSpotDto;
import com.welvevan.aohang193.net.common.vo.CountryVO;
import com.welvevan.aohang193.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * 街景列表和国家列表；在后台线程请求并回调（失败时为 null）
 */
public class NRequestManager {

    public interface MainDataCallBack {
        void callBackData(List<ScenicSpotVO> data);

        void callBackCountryData(List<CountryVO> countries);
    }

    public static void getStreetListNew(SearchScenicSpotDto dto, MainDataCallBack callBack) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ScenicSpotVO>> res = HttpUtils.getInstance().getService(CommonApiService.class).scenicSpots(dto);
            // Runs on the pool thread; a success with no data also passes null, so null covers
            // both a failed and an empty reply.
            callBack.callBackData(res.success() ? res.getData() : null);
        });
    }

    public static void getCouListNet(MainDataCallBack callBack) {
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<CountryVO>> res = HttpUtils.getInstance().getService(CommonApiService.class).countries();
            callBack.callBackCountryData(res.success() ? res.getData() : null);
        });
    }
}
