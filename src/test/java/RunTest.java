/*
 * Plays runs started by Host.run, advancing one game step per painted frame. It checks scoring,
 * scrolling, the jump, slide and dive states held in Onair, knock-offs by each obstacle kind, and
 * the game over buttons.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RunTest {

	@Test
	public void runScoresScrollsAndEndsOnGameOver() throws Exception {
		main m = Host.run();
		assertEquals(main.GamePlay, m.GameScreen);
		float bg = m.Bg1, base = m.moBase[1].x, back = m.moBack[1].x, opp = m.mOpponent[0].x;
		// Each frame adds one point, so ten frames give 10, and the backdrop, ground, back layer
		// and first obstacle must all have moved left.
		Host.frames(m, 10);
		assertEquals(10, m.mScore);
		assertTrue(m.Bg1 < bg && m.moBase[1].x < base && m.moBack[1].x < back && m.mOpponent[0].x < opp);

		boolean knocked = false;
		// Without cleared obstacles, up to 1000 frames must pass through GameGoing2Over before
		// GameOver, leaving the runner more than 1.2 screen heights down.
		for (int i = 0; i < 1000 && m.GameScreen != main.GameOver; i++) {
			Host.frame(m);
			knocked |= m.GameScreen == main.GameGoing2Over;
		}
		assertTrue(knocked);
		assertEquals(main.GameOver, m.GameScreen);
		assertTrue(m.mRunner.y > 1.2f);
	}

	@Test
	public void groundJumpThenOneAirJumpAndNoThird() throws Exception {
		main m = Host.run();
		Host.clear(m);
		float ground = m.mRunner.y;
		// A tap on the left half sets Onair to 1 with vy -0.042; a second tap before any frame
		// leaves vy unchanged.
		Host.tap(m, 100, 200);
		assertEquals(1, m.mRunner.Onair);
		Host.tap(m, 100, 200); // no air jump before the first frame
		assertEquals(-0.042f, m.mRunner.vy, 0f);
		Host.frame(m);
		assertTrue(m.mRunner.y < ground);
		// After one frame the air jump doubles the upward speed to -0.084; a third tap after
		// another frame changes nothing.
		Host.tap(m, 100, 200);
		assertEquals(-0.084f, m.mRunner.vy, 0f);
		Host.frame(m);
		float vy = m.mRunner.vy;
		Host.tap(m, 100, 200);
		assertEquals(vy, m.mRunner.vy, 0f);

		// Frames until landing bring y back to exactly the ground value, and a tap then jumps
		// again at -0.042.
		for (int i = 0; i < 100 && m.mRunner.Onair != 0; i++)
			Host.frame(m);
		assertEquals(ground, m.mRunner.y, 0f);
		Host.tap(m, 100, 200); // on the ground again, a new jump
		assertEquals(-0.042f, m.mRunner.vy, 0f);
	}

	@Test
	public void slideHeldUntilReleaseAndDiveEndsOnLanding() throws Exception {
		main m = Host.run();
		Host.clear(m);
		// A press on the right half while on the ground sets Onair to 2, which holds across frames
		// until release and draws the slide picture at the runner.
		m.pointerPressed(500, 200);
		assertEquals(2, m.mRunner.Onair);
		Host.frames(m, 10);
		assertEquals(2, m.mRunner.Onair);
		assertEquals(Host.colour("/Slip.png"), Host.pixel(Host.frame(m), 128, (int) (m.mRunner.y * 360) + 30));
		m.pointerReleased(500, 200);
		assertEquals(0, m.mRunner.Onair);
		Host.frame(m);

		Host.tap(m, 100, 200);
		Host.frame(m);
		// A right-half tap while airborne sets Onair to 3, which lasts until landing resets it to
		// 0.
		Host.tap(m, 500, 200); // in the air: dive
		assertEquals(3, m.mRunner.Onair);
		for (int i = 0; i < 100 && m.mRunner.Onair == 3; i++)
			Host.frame(m);
		assertEquals(0, m.mRunner.Onair);
	}

	@Test
	public void eachObstacleKindKnocksTheRunnerOff() throws Exception {
		// Each of kinds 0 to 2 gets a new run; the first frame after an obstacle is placed on the
		// runner must knock it off upward, with vy negative.
		for (int kind = 0; kind < 3; kind++) {
			main m = Host.run();
			Host.clear(m);
			Host.frame(m);
			assertEquals(main.GamePlay, m.GameScreen);
			Host.obstacle(m, kind);
			Host.frame(m);
			assertEquals(main.GameGoing2Over, m.GameScreen);
			assertTrue(m.mRunner.vy < 0);
		}
	}

	@Test
	public void gameOverReplayStartsNewRunAndMenuLeaves() throws Exception {
		main m = Host.run();
		Host.frames(m, 3);
		m.GameScreen = main.GameOver;
		m.pointerPressed(426, 168);
		m.pointerReleased(300, 300); // off the button
		assertEquals(main.GameOver, m.GameScreen);
		// Replay at (426,168) passes through GameLoading, and one frame later a new run starts at
		// score 0; (511,168) leaves for the menu.
		Host.tap(m, 426, 168);
		assertEquals(main.GameLoading, m.GameScreen);
		Host.frame(m);
		assertEquals(main.GamePlay, m.GameScreen);
		assertEquals(0, m.mScore);

		m.GameScreen = main.GameOver;
		Host.tap(m, 511, 168);
		assertEquals(main.GameMenu, m.GameScreen);
	}
}
