import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PickupTest {

	// A ground jump, then at its top the air jump, with the power circle or the bike icon held at
	// the runner, until the runner takes it
	static void jumpTo(main m, boolean power) {
		for (int i = 0; i < 100 && m.mRunner.Onair != 0; i++)
			Host.frame(m);
		Host.tap(m, 100, 200);
		Host.frames(m, 5);
		Host.tap(m, 100, 200);
		for (int i = 0; i < 10; i++) {
			if (power)
				m.powerX = 108;
			else
				m.bikeX = 108;
			Host.frame(m);
			if (power ? m.powerCollect : m.bikeX > 1000)
				break;
		}
	}

	@Test
	public void powerCircleShieldsFromObstaclesFor200Frames() throws Exception {
		main m = Host.run();
		Host.clear(m);
		jumpTo(m, true);
		assertTrue(m.powerCollect);
		for (int i = 1; i < 200; i++) {
			Host.obstacle(m, i % 3);
			Host.frame(m);
			assertEquals(main.GamePlay, m.GameScreen);
		}
		assertFalse(m.powerCollect);
		Host.obstacle(m, 0);
		Host.frame(m);
		assertEquals(main.GameGoing2Over, m.GameScreen);
	}

	@Test
	public void bikeIconsAlternateAndEachBikeHasItsCrashFrames() throws Exception {
		main m = Host.run();
		Host.clear(m);
		String[] bikes = { "/Bike1 (1).png", "/Bike2 (1).png" };
		for (int b = 0; b < 2; b++) {
			m.bikeX = 300;
			assertEquals(Host.colour(b == 0 ? "/biceicon1.png" : "/biceicon2.png"),
					Host.pixel(Host.frame(m), 315, 105));
			jumpTo(m, false);
			assertTrue(m.bikeCollect);
			assertEquals(Host.colour(bikes[b]), Host.pixel(Host.frame(m), 128, (int) (m.mRunner.y * 360) + 25));
		}
		m.bikeX = -75; // an icon that passes uncollected offers the other bike next
		Host.frame(m);
		assertEquals(1, m.mGame.Bike_No);

		Host.obstacle(m, 0);
		Host.frame(m);
		assertEquals(main.GameGoing2Over, m.GameScreen);
		assertEquals(Host.colour("/fail2.png"), Host.pixel(Host.frame(m), 128, (int) (m.mRunner.y * 360)));
	}
}
