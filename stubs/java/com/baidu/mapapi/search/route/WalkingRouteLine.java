// Stand-in for the Baidu search SDK: a walking route, here the straight line between its ends at about 1.2 m/s.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.utils.DistanceUtil;

public class WalkingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;
    private final int duration;

    WalkingRouteLine(PlanNode from, PlanNode to) {
        starting = new RouteNode(from.getLocation());
        terminal = new RouteNode(to.getLocation());
        distance = (int) Math.round(DistanceUtil.getDistance(from.getLocation(), to.getLocation()));
        duration = (int) Math.round(distance / 1.2);
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** Metres. */
    public int getDistance() {
        return distance;
    }

    /** Seconds. */
    public int getDuration() {
        return duration;
    }
}
