// Stand-in for the Baidu map SDK's walk-navigation engine, not the real SDK.
package com.baidu.platform.comapi.wnplatform.sound;

/** Plays prompt sounds; the stand-in has no audio device, so it keeps the last one and is never busy. */
public class PromptSoundPlayer {
    private static final PromptSoundPlayer INSTANCE = new PromptSoundPlayer();
    public int lastSound;

    public static PromptSoundPlayer getInstance() {
        return INSTANCE;
    }

    public void playFirstSound(int sound) {
        lastSound = sound;
    }

    public void playSecondSound(int sound) {
        lastSound = sound;
    }

    public boolean isPlaying() {
        return false;
    }
}
