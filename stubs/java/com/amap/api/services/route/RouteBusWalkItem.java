// Stand-in for AMap's walk within a transit plan (com.amap.api.services.route.RouteBusWalkItem).
package com.amap.api.services.route;

public class RouteBusWalkItem extends WalkPath {
    RouteBusWalkItem(WalkPath walk) {
        super(walk.getDistance(), walk.getDuration(), walk.getSteps());
    }
}
