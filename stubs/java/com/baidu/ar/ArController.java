// Stand-in for the Baidu map SDK's AR module, not the real SDK.
package com.baidu.ar;

import com.baidu.ar.marker.PositioningModuleAddListener;

import java.util.HashSet;
import java.util.Set;

/** The AR scene: which scene states are on, whether the small map is open, positioning. */
public class ArController {
    public final Set<Integer> sceneStates = new HashSet<>();
    public boolean smallMapOpened;

    public void setSceneState(int state, boolean on) {
        if (on) sceneStates.add(state); else sceneStates.remove(state);
    }

    public void setSmallMapOpened(boolean opened) {
        smallMapOpened = opened;
    }

    public void reset() {
        sceneStates.clear();
    }

    /** Adds the positioning module (always succeeds here) and reports it to the listener. */
    public void addPositioningModule(boolean sixDof, PositioningModuleAddListener listener) {
        listener.addPositioningResult(true);
    }
}
