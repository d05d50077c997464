/*
 * Checks the stored best score: it is written only when beaten, read back by each new canvas and
 * drawn on the high score screen. Beating it during a run starts the banner and the white birds.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ScoreTest {

	// A run that is knocked off after the given frames and plays on to the game over screen
	static main runTo(int frames) throws Exception {
		main m = Host.run();
		// With obstacles cleared and one placed after frames - 1 frames, the knock comes on the
		// next frame, so the score equals frames; runTo(5) scores 5.
		Host.clear(m);
		Host.frames(m, frames - 1);
		Host.obstacle(m, 0);
		for (int i = 0; i < 200 && m.GameScreen != main.GameOver; i++)
			Host.frame(m);
		assertEquals(main.GameOver, m.GameScreen);
		assertEquals(frames, m.mScore);
		return m;
	}

	@Test
	public void bestIsStoredOnlyWhenBeatenAndReadBackByNewGame() throws Exception {
		// The target is 20 above the stored best, so the first run beats it; the 5-point run
		// afterwards must leave the best unchanged.
		int best = Host.game().mHScore + 20;
		assertEquals(best, runTo(best).readFile());
		assertEquals(best, Host.game().mHScore);
		runTo(5);
		main m = Host.game();
		assertEquals(best, m.mHScore);
		assertEquals(best, m.readFile());

		Host.tap(m, 320, 180);
		Host.tap(m, 470, 220);
		assertEquals(main.GameHightScore, m.GameScreen);
		// its digits, one font cell each, end where the best's length says
		Image screen = Host.frame(m);
		// Digits start at x 446 and take 16 pixels each: for a best of 25, end is 478, so x 470
		// lies in the last digit and x 486 on the board.
		int end = 446 + 16 * ("" + best).length();
		assertEquals(Host.colour("/font_strip.png"), Host.pixel(screen, end - 8, 220));
		assertEquals(Host.colour("/highscore-bord.png"), Host.pixel(screen, end + 8, 220));
	}

	@Test
	public void beatingTheBestStartsBannerAndWhiteBirds() throws Exception {
		runTo(12);
		main m = Host.run();
		Host.clear(m);
		// After mHScore frames the score only ties the best, so NewScore stays 0; the next frame
		// passes it, shows the banner near the bottom and sends every white bird leftward from 1.2
		// or less.
		Host.frames(m, m.mHScore);
		assertEquals(0, m.NewScore);
		assertTrue(Host.pixel(Host.frame(m), 320, 345) == Host.colour("/newscore.png"));
		assertEquals(1, m.NewScore);
		for (int i = 0; i < m.moBird3.length; i++)
			assertTrue(m.moBird3[i].x <= 1.2f && m.moBird3[i].vx < 0);
		Host.frames(m, 5);
		// newScr must fall below 1 within five frames.
		assertTrue(m.mGame.newScr < 1f);
	}
}
