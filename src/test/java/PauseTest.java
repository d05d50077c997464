/*
 * Checks that pausing freezes a run's position and score, that the pause screen's sound button
 * flips setValue and its picture, and that hideNotify pauses only a run in play.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PauseTest {

	@Test
	public void pauseButtonThenResumeKeepsTheRun() throws Exception {
		main m = Host.run();
		Host.clear(m);
		// A jump followed by three frames gives a score of 3.
		Host.tap(m, 100, 200);
		Host.frames(m, 3);
		Host.tap(m, 594, 20);
		assertEquals(main.GamePause, m.GameScreen);
		float y = m.mRunner.y;
		// Five frames painted while paused must leave the score at 3.
		Host.frames(m, 5);
		assertEquals(3, m.mScore);

		m.pointerPressed(426, 168);
		m.pointerReleased(300, 300); // off the button
		assertEquals(main.GamePause, m.GameScreen);
		Host.tap(m, 426, 168);
		assertEquals(main.GamePlay, m.GameScreen);
		// Resuming keeps the runner's exact height and airborne state, so the next frame makes the
		// score 4.
		assertEquals(y, m.mRunner.y, 0f);
		assertEquals(1, m.mRunner.Onair);
		Host.frame(m);
		assertEquals(4, m.mScore);
	}

	@Test
	public void pauseScreenSoundToggleAndMenu() throws Exception {
		main m = Host.run();
		Host.tap(m, 594, 20);
		assertTrue(m.setValue);
		assertEquals(Host.colour("/soundon1.png"), Host.pixel(Host.frame(m), 604, 20));
		Host.tap(m, 604, 20);
		assertFalse(m.setValue);
		assertEquals(Host.colour("/soundoff1.png"), Host.pixel(Host.frame(m), 604, 20));
		Host.tap(m, 604, 20);
		assertTrue(m.setValue);
		Host.tap(m, 511, 168);
		assertEquals(main.GameMenu, m.GameScreen);
	}

	@Test
	public void hidingTheAppPausesTheRun() throws Exception {
		main m = Host.run();
		Host.frame(m);
		m.hideNotify();
		assertEquals(main.GamePause, m.GameScreen);
		// From the menu, hideNotify leaves the screen unchanged.
		m.GameScreen = main.GameMenu;
		m.hideNotify();
		assertEquals(main.GameMenu, m.GameScreen);
	}
}
