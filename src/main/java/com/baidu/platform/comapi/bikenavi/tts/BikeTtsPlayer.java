/*
 * Speaks bike navigation prompts through an engine supplied by setEngine. ready starts that engine
 * and registers a BikeTtsListener, so native prompt requests come back through playText. release
 * stops the engine, unregisters the listener and clears both the shared instance and the engine.
 * setEngine should come before ready, because start does nothing without an engine, and speak and
 * getState then return 0.
 */
package com.baidu.platform.comapi.bikenavi.tts;

import com.baidu.platform.comapi.walknavi.NaviController;
import com.baidu.platform.comapi.wnplatform.resource.SoundResources;
import com.baidu.platform.comapi.wnplatform.sound.PromptSoundPlayer;
import com.baidu.platform.comapi.wnplatform.tts.BaseTtsPlayer;
import com.baidu.platform.comapi.wnplatform.tts.TtsEngine;
import com.baidu.platform.comjni.jninative.tts.WNaviTTSPlayer;

public class BikeTtsPlayer extends BaseTtsPlayer {
    private TtsEngine engine = null;

    @Override
    public boolean ready() {
        this.start();
        WNaviTTSPlayer.setTTSPlayerListener(new BikeTtsListener(this));
        return true;
    }

    @Override
    public void release() {
        // The engine is stopped while it is still set, before being cleared below.
        this.stop();
        WNaviTTSPlayer.setTTSPlayerListener(null);
        BaseTtsPlayer.destroy();
        BaseTtsPlayer.instance = null;
        this.engine = null;
    }

    @Override
    public void setEngine(TtsEngine engine) {
        this.engine = engine;
    }

    public void start() {
        if (this.engine != null) {
            this.engine.start();
        }

    }

    public int getState() {
        // Returns 0 when no engine is set.
        return this.engine != null ? this.engine.getState() : 0;
    }

    /**
     * Chooses how to voice a native prompt from the navigation mode. In sound-cue mode, audio code
     * 1 or 2 plays the matching prompt sound and returns 1. Any other code speaks the text only
     * when no prompt sound is playing, and returns 0 otherwise. Every other mode speaks the text
     * without preempting.
     */
    int playText(String text, int audio) {
        if (NaviController.MODE_SPEAK_ALL == NaviController.getInstance().getNaviMode()) {
            return this.speak(text, false);
        } else if (NaviController.MODE_SOUND_CUES == NaviController.getInstance().getNaviMode()) {
            if (audio == 1) {
                PromptSoundPlayer.getInstance().playFirstSound(SoundResources.getInstance().getFirstSound());
                return 1;
            } else if (audio == 2) {
                PromptSoundPlayer.getInstance().playSecondSound(SoundResources.getInstance().getSecondSound());
                return 1;
            } else {
                return !PromptSoundPlayer.getInstance().isPlaying() ? this.speak(text, false) : 0;
            }
        } else {
            return this.speak(text, false);
        }
    }

    public int speak(String speech, boolean bPreempt) {
        return this.engine != null ? this.engine.speak(speech, bPreempt) : 0;
    }

    public void stop() {
        if (this.engine != null) {
            this.engine.stop();
        }

    }
}
