// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.tts;

public interface TtsPlayerListener {
    int playTTSText(String text, int preempt, int audio);

    int getTTSState();
}
