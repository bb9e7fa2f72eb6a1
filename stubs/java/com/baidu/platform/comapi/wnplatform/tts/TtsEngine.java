// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.tts;

/** A text-to-speech engine the app plugs in. */
public interface TtsEngine {
    void start();

    void stop();

    int getState();

    int speak(String text, boolean preempt);
}
