import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SoundTest {

	// Whether sound i starts playing: its clip's position moves from 0 while it plays
	static boolean playing(main m, int i) throws Exception {
		for (int t = 0; t < 10; t++) {
			if (m.mp3player[i].getMediaTime() > 0)
				return true;
			Thread.sleep(50);
		}
		return false;
	}

	// A run's start, a jump and a knock: whether the background, running, jump and knock sounds
	// play
	static boolean[] play(boolean soundOn) throws Exception {
		main m = Host.game();
		for (int i = 0; i < 4; i++)
			assertNotNull("no audio line: a sound server must run", m.mp3player[i]);
		Host.tap(m, 320, 180);
		Host.tap(m, 370, 70);
		if (!soundOn) {
			m.GameScreen = main.GamePause;
			Host.tap(m, 604, 20);
			m.GameScreen = main.GameHelp4play;
		}
		Host.tap(m, 100, 100);
		Host.clear(m);
		Host.frame(m);
		boolean background = playing(m, 3), running = playing(m, 2);
		Host.tap(m, 100, 200);
		boolean jump = playing(m, 1);
		Host.obstacle(m, 0);
		Host.frame(m);
		assertEquals(main.GameGoing2Over, m.GameScreen);
		return new boolean[] { background, running, jump, playing(m, 0) };
	}

	@Test
	public void runJumpKnockAndBackgroundSoundsPlayOnlyWithSoundOn() throws Exception {
		boolean[] on = play(true), off = play(false);
		for (int i = 0; i < 4; i++) {
			assertTrue(on[i]);
			assertFalse(off[i]);
		}
	}
}
