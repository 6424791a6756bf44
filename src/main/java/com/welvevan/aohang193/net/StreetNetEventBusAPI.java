/*
 * Builds a scenic spot search for keyword, tag, region and page, limited to spots that are not
 * user uploads, and delivers the result list through the callback rather than through EventBus.
 */
package com.welvevan.aohang193.net;

import com.welvevan.aohang193.net.common.CommonApiService;
import com.welvevan.aohang193.net.common.dto.SearchScenicSpotDto;
import com.welvevan.aohang193.net.common.vo.ScenicSpotVO;

import java.util.List;

/**
 * 按关键字搜索街景；在后台线程请求并回调（失败时为 null）
 */
public class StreetNetEventBusAPI {

    public interface ILEventBus {
        void callback(List<ScenicSpotVO> spots);
    }

    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex, ILEventBus callBack) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setUserUpload(false);
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        // The dto is filled on the calling thread before the task starts; the callback then runs
        // on a pool thread.
        AppExecutors.runNetworkIO(() -> {
            DataResponse<List<ScenicSpotVO>> res = HttpUtils.getInstance().getService(CommonApiService.class).scenicSpots(dto);
            callBack.callback(res.success() ? res.getData() : null);
        });
    }
}
