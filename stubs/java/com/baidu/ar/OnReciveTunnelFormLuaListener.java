// Stand-in for the Baidu map SDK's AR module, not the real SDK.
package com.baidu.ar;

import java.util.HashMap;

public interface OnReciveTunnelFormLuaListener {
    void onReciveTunnel(HashMap<String, Object> obj);
}
