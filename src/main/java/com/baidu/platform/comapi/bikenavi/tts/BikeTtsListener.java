/*
 * Adapts the native TTS callback to BikeTtsPlayer, forwarding play requests to playText, without
 * the preempt flag, and state queries to getState.
 */
package com.baidu.platform.comapi.bikenavi.tts;

import com.baidu.platform.comapi.wnplatform.tts.TtsPlayerListener;

class BikeTtsListener implements TtsPlayerListener {
    final BikeTtsPlayer player;

    BikeTtsListener(BikeTtsPlayer player) {
        this.player = player;
    }

    @Override
    public int playTTSText(String text, int bPreempt, int audio) {
        return this.player.playText(text, audio);
    }

    @Override
    public int getTTSState() {
        return this.player.getState();
    }
}
