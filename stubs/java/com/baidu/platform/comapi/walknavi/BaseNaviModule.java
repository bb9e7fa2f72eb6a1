// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi;

public abstract class BaseNaviModule {
    public abstract boolean ready();

    public abstract void release();
}
