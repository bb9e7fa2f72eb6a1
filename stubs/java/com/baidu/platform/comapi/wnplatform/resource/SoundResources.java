// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.resource;

/** Ids of the prompt sounds. */
public class SoundResources {
    private static final SoundResources INSTANCE = new SoundResources();

    public static SoundResources getInstance() {
        return INSTANCE;
    }

    public int getFirstSound() {
        return 1;
    }

    public int getSecondSound() {
        return 2;
    }
}
