// Stand-in for the Baidu location SDK (com.baidu.location), not the real library: written for this project from its callers.
package com.baidu.location;

public class LocationClientOption {
    int scanSpan;

    /** Least time between two fixes, in milliseconds. */
    public void setScanSpan(int ms) { scanSpan = ms; }

    public int getScanSpan() { return scanSpan; }
}
