// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comjni.jninative.tts;

import com.baidu.platform.comapi.wnplatform.tts.TtsPlayerListener;

/** The engine's speech output: playTTSText is how the engine asks the app to speak. */
public class WNaviTTSPlayer {
    private static TtsPlayerListener listener;

    public static void setTTSPlayerListener(TtsPlayerListener l) {
        listener = l;
    }

    /** audio 1 and 2 mark the first and second prompt of a maneuver; returns 0 with no listener. */
    public static int playTTSText(String text, int preempt, int audio) {
        return listener == null ? 0 : listener.playTTSText(text, preempt, audio);
    }
}
