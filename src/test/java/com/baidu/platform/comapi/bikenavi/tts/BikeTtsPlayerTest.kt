/*
 * Drives WNaviTTSPlayer.playTTSText through a BikeTtsPlayer that is wired to a recording
 * TtsEngine, and checks how NaviController's mode chooses the output. In speak-all mode the text
 * reaches the engine. In sound-cue mode, the assertions expect third arguments 1 and 2 to play the
 * first and second prompt sounds, while 0 is still spoken. After release the call returns 0.
 */
package com.baidu.platform.comapi.bikenavi.tts

import com.baidu.platform.comapi.walknavi.NaviController
import com.baidu.platform.comapi.wnplatform.resource.SoundResources
import com.baidu.platform.comapi.wnplatform.sound.PromptSoundPlayer
import com.baidu.platform.comapi.wnplatform.tts.TtsEngine
import com.baidu.platform.comjni.jninative.tts.WNaviTTSPlayer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BikeTtsPlayerTest {
    @Test
    fun speaksEverythingOrPlaysPromptSoundsByNaviMode() {
        val spoken = mutableListOf<String>()
        val engine = object : TtsEngine {
            override fun start() {}
            override fun stop() {}
            override fun getState() = 0
            // Returns 1 as the engine's result and records the text, so spoken holds exactly what
            // reached speech.
            override fun speak(text: String, preempt: Boolean): Int = 1.also { spoken += text }
        }
        val player = BikeTtsPlayer().apply { setEngine(engine) }
        player.ready()
        val navi = NaviController.getInstance()
        val sounds = PromptSoundPlayer.getInstance()
        navi.naviMode = NaviController.MODE_SPEAK_ALL
        assertEquals(1, WNaviTTSPlayer.playTTSText("前方左转", 0, 1))

        navi.naviMode = NaviController.MODE_SOUND_CUES
        assertEquals(1, WNaviTTSPlayer.playTTSText("cue 1", 0, 1))
        assertEquals(SoundResources.getInstance().firstSound, sounds.lastSound)
        assertEquals(1, WNaviTTSPlayer.playTTSText("cue 2", 0, 2))
        assertEquals(SoundResources.getInstance().secondSound, sounds.lastSound)
        assertEquals(1, WNaviTTSPlayer.playTTSText("到达终点", 0, 0))
        // The cue texts are absent, which shows that cues 1 and 2 never reached the engine.
        assertEquals(listOf("前方左转", "到达终点"), spoken)

        // Switching back to speak-all first means the final 0 reflects the release, not sound-cue
        // handling.
        navi.naviMode = NaviController.MODE_SPEAK_ALL
        player.release()
        assertEquals(0, WNaviTTSPlayer.playTTSText("gone", 0, 0))
    }
}
