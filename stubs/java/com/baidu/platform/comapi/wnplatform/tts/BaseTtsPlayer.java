// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.tts;

public abstract class BaseTtsPlayer {
    public static BaseTtsPlayer instance;

    public abstract boolean ready();

    public abstract void release();

    public abstract void setEngine(TtsEngine engine);

    /** Drops the shared player. */
    public static void destroy() {
        instance = null;
    }
}
