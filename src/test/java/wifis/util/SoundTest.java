/*
 * Checks that MyMusic plays effects only while GameParam.ISOPENNSOUND is set and starts music only
 * while ISOPENMUSIC is set, watching Robolectric's shadowed SoundPool and MediaPlayer.
 */
package wifis.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import wifis.host.Host;
import wifis.toto.R;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {
	@Test
	public void effectsAndMusicPlayOnlyWhileSwitchedOn() throws Exception {
		// Gives every media source a length of 600000 ms, which is ten minutes, so that the
		// shadowed MediaPlayer has media info to prepare and play.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		MyMusic.getInstance(RuntimeEnvironment.getApplication());
		SoundPool pool = Host.effects();

		GameParam.ISOPENNSOUND = true;
		MyMusic.startEffect(1);
		assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.eat));
		GameParam.ISOPENNSOUND = false;
		MyMusic.startEffect(9);
		assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.shoot));

		MyMusic.creatMenuMusic();
		GameParam.ISOPENMUSIC = false;
		// The flag is checked at each start call and not when the music is created: the same music
		// stays silent here and plays after the flag is turned on.
		MyMusic.start();
		assertFalse(Host.music().isPlaying());
		GameParam.ISOPENMUSIC = true;
		MyMusic.start();
		assertTrue(Host.music().isPlaying());
	}
}
