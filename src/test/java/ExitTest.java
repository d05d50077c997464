/*
 * Reaches the exit ad from a new canvas, then checks that its links open the store and that both
 * its exit button and the right soft key end the MIDlet.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	// From the splash through the menu's exit button
	static main exitAd() throws Exception {
		main m = Host.game();
		// The first tap only leaves the splash; the second lands on the exit button.
		Host.tap(m, 570, 170);
		Host.tap(m, 570, 170);
		assertEquals(main.GameADD2, m.GameScreen);
		return m;
	}

	static void assertEnded(GameMIDlet midlet) throws Exception {
		// Polls for up to 50 × 100 ms for the emulator to drop the MIDlet's context.
		for (int i = 0; i < 50 && MIDletBridge.getMIDletContext(midlet) != null; i++)
			Thread.sleep(100);
		assertNull(MIDletBridge.getMIDletContext(midlet));
	}

	@Test
	public void exitAdLinksThenItsExitButtonEndsTheMidlet() throws Exception {
		main m = exitAd();
		Host.tap(m, 20, 340);
		assertTrue(Host.requested(AdTest.STORE));
		Host.tap(m, 320, 150);
		assertTrue(Host.requested(AdTest.STORE));
		assertEquals(main.GameADD2, m.GameScreen);

		Host.tap(m, 600, 340);
		assertEnded(Host.midlet);
	}

	@Test
	public void rightSoftKeyOnExitAdEndsTheMidlet() throws Exception {
		main m = exitAd();
		m.keyPressed(-7);
		assertEnded(Host.midlet);
	}
}
