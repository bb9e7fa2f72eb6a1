// Stand-in for the Baidu location SDK (com.baidu.location), not the real library: written for this project from its callers.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
