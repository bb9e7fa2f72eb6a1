// Stand-in for the Baidu map SDK's AR module, not the real SDK.
package com.baidu.ar.marker;

public interface PositioningModuleAddListener {
    void addPositioningResult(boolean result);
}
