// Stand-in for AMap's navigation callback data (com.amap.api.navi.model.AimLessModeStat): only named by the
// navigation listener here; the stand-in navigation never reports it.
package com.amap.api.navi.model;

public class AimLessModeStat {
}
