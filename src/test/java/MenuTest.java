/*
 * Drives the menu by taps on a new canvas. It covers each button's pressed picture and target
 * screen, releases away from the pressed button, the way back from the side screens, and the sky
 * colour that the mode choice gives a run.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MenuTest {

	// The centres of the menu's six buttons: play, mode, about, help, high score, exit
	static final int[][] BUTTONS = { { 370, 70 }, { 370, 170 }, { 370, 270 }, { 470, 120 }, { 470, 220 }, { 570, 170 } };

	static main menu() throws Exception {
		main m = Host.game();
		Host.tap(m, 320, 180); // a touch leaves the splash
		assertEquals(main.GameMenu, m.GameScreen);
		return m;
	}

	@Test
	public void eachMenuButtonHighlightsOnPressAndOpensOnRelease() throws Exception {
		main m = menu();
		String[] pressed = { "/continue1.png", "/mode1.png", "/about1.png", "/help0.png", "/highscore1.png", "/exit0.png" };
		int[] screens = { main.GameHelp4play, main.GameMode, main.GameAbout, main.GameHelp, main.GameHightScore,
				main.GameADD2 };
		// While a button is held, mMenuSel must be its index plus one (3 for about), and the frame
		// must show that button's pressed picture at its centre.
		for (int i = 0; i < BUTTONS.length; i++) {
			// The screen is reset each pass because every release leaves the menu.
			m.GameScreen = main.GameMenu;
			m.pointerPressed(BUTTONS[i][0], BUTTONS[i][1]);
			assertEquals(i + 1, m.mMenuSel);
			assertEquals(Host.colour(pressed[i]), Host.pixel(Host.frame(m), BUTTONS[i][0], BUTTONS[i][1]));
			m.pointerReleased(BUTTONS[i][0], BUTTONS[i][1]);
			assertEquals(screens[i], m.GameScreen);
		}
	}

	@Test
	public void releaseOffThePressedButtonOpensNothing() throws Exception {
		main m = menu();
		// A release on a different button opens nothing and clears the selection to 0, and a press
		// away from every button followed by a release on play also opens nothing.
		m.pointerPressed(370, 70);
		m.pointerReleased(370, 170); // on the mode button
		assertEquals(main.GameMenu, m.GameScreen);
		assertEquals(0, m.mMenuSel);
		m.pointerPressed(100, 100);
		m.pointerReleased(370, 70);
		assertEquals(main.GameMenu, m.GameScreen);
	}

	@Test
	public void helpAboutHighScoreAndModeLeadBackToMenu() throws Exception {
		main m = menu();
		m.GameScreen = main.GameHelp;
		m.pointerPressed(100, 100); // any touch
		assertEquals(main.GameMenu, m.GameScreen);

		int[] screens = { main.GameAbout, main.GameHightScore, main.GameMode };
		for (int i = 0; i < screens.length; i++) {
			m.GameScreen = screens[i];
			// A tap low on the left keeps each screen open; only the back spot at (604,30) returns
			// to the menu.
			Host.tap(m, 100, 330);
			assertEquals(screens[i], m.GameScreen);
			Host.tap(m, 604, 30); // back
			assertEquals(main.GameMenu, m.GameScreen);
		}
	}

	@Test
	public void modeChoiceSetsTheRunBackdrop() throws Exception {
		main m = menu();
		int[] choices = { 370, 560 }; // night, day
		int[] skies = { 0x000000, 0x87CEEB };
		// Each pass opens mode, picks at x 370 or 560, goes back, then taps play and the help
		// screen; the pixel near the top must be black for night and sky blue for day.
		for (int i = 0; i < choices.length; i++) {
			Host.tap(m, 370, 170);
			Host.tap(m, choices[i], 180);
			Host.tap(m, 604, 30);
			Host.tap(m, 370, 70);
			Host.tap(m, 100, 100);
			assertEquals(main.GamePlay, m.GameScreen);
			assertEquals(skies[i], Host.pixel(Host.frame(m), 300, 5));
			// Returning to the menu lets the next pass's mode tap land.
			m.GameScreen = main.GameMenu;
		}
	}
}
