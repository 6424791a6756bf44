// Stand-in for AMap's parallel-road status (com.amap.api.navi.enums.AMapNaviParallelRoadStatus): only
// named by ParallelRoadListener; the stand-in's straight routes have no parallel roads to report.
package com.amap.api.navi.enums;

public class AMapNaviParallelRoadStatus {
}
