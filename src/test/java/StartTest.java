/*
 * Follows the real launch in the emulator up to the menu, and times the splash on a new canvas:
 * the logo on the first frame, the splash picture by the 32nd, and the ad screen after the 61st.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

public class StartTest {

	@Test
	public void emulatorStartLeadsThroughSplashAndAdToMenu() throws Exception {
		GameMIDlet midlet = Host.midlet();
		main m = (main) Display.getDisplay(midlet).getCurrent();
		// Polls for up to 30 s because the displayed canvas advances on its own.
		for (int i = 0; i < 600 && m.GameScreen != main.GameADD1; i++)
			Thread.sleep(50);
		assertEquals(main.GameADD1, m.GameScreen);
		assertTrue(m.splash_check > 60);

		// a touch on skip, through the emulator's display
		DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		display.pointerPressed(600, 340);
		display.pointerReleased(600, 340);
		// Waits up to 100 × 20 ms for the touch to take effect.
		for (int i = 0; i < 100 && m.GameScreen != main.GameMenu; i++)
			Thread.sleep(20);
		assertEquals(main.GameMenu, m.GameScreen);

		Image menu = Host.frame(m);
		String[] pictures = { "/continue.png", "/mode.png", "/about.png", "/help.png", "/highscore.png", "/exit.png" };
		// Each button must show its unpressed picture at its centre.
		for (int i = 0; i < MenuTest.BUTTONS.length; i++)
			assertEquals(Host.colour(pictures[i]), Host.pixel(menu, MenuTest.BUTTONS[i][0], MenuTest.BUTTONS[i][1]));
	}

	@Test
	public void splashShowsLogoThenSplashPicture() throws Exception {
		main m = Host.game();
		assertEquals(Host.colour("/gameneeti.jpg"), Host.pixel(Host.frame(m), 320, 180));
		Host.frames(m, 30);
		assertEquals(Host.colour("/splash.jpg"), Host.pixel(Host.frame(m), 320, 180));
		Host.frames(m, 28);
		assertEquals(main.GameSplash, m.GameScreen);
		Host.frame(m);
		assertEquals(main.GameADD1, m.GameScreen);
	}
}
