// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi.ui.helper;

public class NaviConfig {
    /** 1: primary location source, 2: none, 3: secondary source. */
    public static int locateMode = 1;
}
