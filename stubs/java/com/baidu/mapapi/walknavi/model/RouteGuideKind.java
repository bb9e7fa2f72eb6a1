// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.mapapi.walknavi.model;

/** Kind of maneuver at a guide point. */
public enum RouteGuideKind {
    NONE, FRONT, LEFT_FRONT, LEFT, LEFT_BACK, RIGHT_FRONT, RIGHT, RIGHT_BACK, BACK, END
}
