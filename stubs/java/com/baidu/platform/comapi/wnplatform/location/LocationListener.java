// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.location;

import com.baidu.platform.comapi.wnplatform.model.datastruct.WLocData;

public interface LocationListener {
    void onLocationChanged(WLocData data);
}
