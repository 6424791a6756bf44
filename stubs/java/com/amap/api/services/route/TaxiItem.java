// Stand-in for AMap's taxi leg (com.amap.api.services.route.TaxiItem); the stand-in's transit plans
// have none, so only the type is needed.
package com.amap.api.services.route;

public class TaxiItem {
}
