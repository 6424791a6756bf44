// Stand-in for AMap's parallel-road callback (com.amap.api.navi.ParallelRoadListener); the stand-in's
// straight routes have no parallel roads, so it is kept but never called.
package com.amap.api.navi;

import com.amap.api.navi.enums.AMapNaviParallelRoadStatus;

public interface ParallelRoadListener {
    void notifyParallelRoad(int parallelRoadType);

    void notifyParallelRoad(AMapNaviParallelRoadStatus status);
}
