// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.walknavi;

import android.util.Log;

import com.baidu.mapapi.walknavi.model.WalkNaviDisplayOption;
import com.baidu.platform.comapi.wnplatform.NaviModeManager;

import java.util.HashMap;
import java.util.Map;

/** Walk-navigation entry point; shares NaviManager's map controller. */
public class WalkNaviManager {
    private static final WalkNaviManager INSTANCE = new WalkNaviManager();
    private final Preferences preferences = new Preferences();

    public static WalkNaviManager getInstance() {
        return INSTANCE;
    }

    public NaviManager.MapController getMapController() {
        return NaviManager.getInstance().getMapController();
    }

    /** No display option is set here, so the bar keeps its defaults. */
    public WalkNaviDisplayOption getDisplayOption() {
        return null;
    }

    public void setUiMode(int mode, boolean animate) {
        NaviModeManager.getInstance().setUiMode(mode);
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void log(String message) {
        Log.d("WalkNavi", message);
    }

    /** In-memory settings of the navigation. */
    public static class Preferences {
        private final Map<String, Boolean> values = new HashMap<>();

        public void putBoolean(String key, boolean value) {
            values.put(key, value);
        }

        public boolean getBoolean(String key, boolean def) {
            Boolean v = values.get(key);
            return v == null ? def : v;
        }
    }
}
