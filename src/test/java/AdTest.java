/*
 * Checks the start-up ad screen in two ways: with the network banner loaded at launch, and with
 * the built-in picture on a new canvas. Pixels are read from frames that Host paints, and each
 * opened link is detected through the emulator messages that Host.requested consumes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

public class AdTest {

	static final String STORE = "http://store.ovi.com/content/395839";

	@Test
	public void networkAdLoadedAtStartShowsBannerAndOpensClickLink() throws Exception {
		GameMIDlet midlet = Host.midlet();
		main m = (main) Display.getDisplay(midlet).getCurrent();
		// Polls for up to 600 × 50 ms, about 30 s, until the banner image exists and the screen
		// has reached GameADD1, because loading runs on its own thread.
		for (int i = 0; i < 600 && (m.mTexAdd2 == null || m.GameScreen != main.GameADD1); i++)
			Thread.sleep(50);
		assertTrue(m.outgoing.startsWith("http://www.ads.example/openx-server/www/delivery/ck.php?zoneid=100&n="));
		assertEquals(main.GameADD1, m.GameScreen);
		// The frame at (320,150) must show the banner's colour, and that colour must differ from
		// add0.jpg's, so a match proves the loaded banner is drawn rather than the built-in
		// picture.
		assertEquals(Host.pixel(m.mTexAdd2, 0, 0), Host.pixel(Host.frame(m), 320, 150));
		assertTrue(Host.pixel(m.mTexAdd2, 0, 0) != Host.colour("/add0.jpg"));

		DisplayAccess display = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
		// A press and release at the download spot, sent through the emulator's display, must
		// request the click link kept in outgoing.
		display.pointerPressed(20, 340);
		display.pointerReleased(20, 340);
		assertTrue(Host.requested(m.outgoing));
	}

	@Test
	public void startAdWithoutServerTouchesAndSoftKeys() throws Exception {
		main m = Host.game();
		m.GameScreen = main.GameADD1;
		assertEquals(Host.colour("/add0.jpg"), Host.pixel(Host.frame(m), 320, 150));

		Host.tap(m, 20, 340); // download
		assertTrue(Host.requested(STORE));
		Host.tap(m, 320, 150); // the ad
		assertTrue(Host.requested(STORE));
		// Here -6 opens the store link and stays on the ad, and -7 moves to the menu.
		m.keyPressed(-6);
		assertTrue(Host.requested(STORE));
		assertEquals(main.GameADD1, m.GameScreen);
		m.keyPressed(-7);
		assertEquals(main.GameMenu, m.GameScreen);

		// keys elsewhere are not the ad's
		m.keyPressed(-6);
		// Requested waits up to 50 × 100 ms before returning false, so this check takes about 5 s.
		assertEquals(main.GameMenu, m.GameScreen);
		assertTrue(!Host.requested(STORE));
	}
}
