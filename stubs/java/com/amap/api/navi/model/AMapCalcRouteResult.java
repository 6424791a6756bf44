// Stand-in for AMap's route calculation result (com.amap.api.navi.model.AMapCalcRouteResult).
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final String errorDescription;
    private final int[] routeIds;

    /** errorCode 0 with the new route ids, or an error code and its description. */
    public AMapCalcRouteResult(int errorCode, String errorDescription, int[] routeIds) {
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.routeIds = routeIds;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public String getErrorDetail() {
        return errorCode == 0 ? "" : "错误码" + errorCode + ": " + errorDescription;
    }

    public int[] getRouteid() {
        return routeIds;
    }
}
