import java.net.ServerSocket;
import java.net.Socket;
import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

// Starts the game in MicroEmulator, headless, once per test class, with the ad server stand-in as
// its HTTP proxy; drives a game canvas the way a player and the phone do
class Host {

	static GameMIDlet midlet;

	// The texts of the emulator's messages: a platformRequest shows its URL in one
	static final Vector messages = new Vector();

	static synchronized GameMIDlet midlet() throws Exception {
		if (midlet == null)
			adServer();
		// (again after an exit ended it)
		if (midlet == null || MIDletBridge.getMIDletContext(midlet) == null) {
			Headless.main(new String[] { "--rms", "memory", "--resizableDevice", "640", "360",
					"--appclassloader", "system", "GameMIDlet" });
			midlet = (GameMIDlet) MIDletBridge.getCurrentMIDlet();
		}
		return midlet;
	}

	static void adServer() throws Exception {
		ServerSocket free = new ServerSocket(0);
		int port = free.getLocalPort();
		free.close();
		final Process adServer = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/AdServer.java", "" + port).inheritIO().start();
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				adServer.destroy();
			}
		});
		for (int i = 0;; i++) {
			try {
				new Socket("127.0.0.1", port).close();
				break;
			} catch (Exception e) {
				if (i > 300)
					throw e;
				Thread.sleep(100);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		Message.addListener(new MessageListener() {
			public void showMessage(int level, String title, String text, Throwable t) {
				messages.addElement(text);
			}
		});
	}

	// A new game canvas as the MIDlet makes it, not on the display: frames come from paint() alone
	static main game() throws Exception {
		return new main(midlet());
	}

	// From the splash through the menu's play button and the play help: a new run
	static main run() throws Exception {
		main m = game();
		tap(m, 370, 70);
		tap(m, 370, 70);
		tap(m, 100, 100);
		return m;
	}

	// Moves every obstacle far off to the right
	static void clear(main m) {
		for (int i = 0; i < m.mOpponent.length; i++)
			m.mOpponent[i].x = 50;
	}

	// Puts an obstacle of the given kind on the runner
	static void obstacle(main m, int kind) {
		m.mOpponent[0].x = m.mRunner.x;
		m.mOpponent[0].y = m.mRunner.y;
		m.mOpponent[0].OppId = kind;
	}

	static void tap(main m, int x, int y) {
		m.pointerPressed(x, y);
		m.pointerReleased(x, y);
	}

	static Image frame(main m) {
		Image img = Image.createImage(640, 360);
		m.paint(img.getGraphics());
		return img;
	}

	static void frames(main m, int n) {
		for (int i = 0; i < n; i++)
			frame(m);
	}

	static int pixel(Image img, int x, int y) {
		int[] rgb = new int[1];
		img.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}

	// The colour of a placeholder picture
	static int colour(String name) throws Exception {
		return pixel(Image.createImage(name), 0, 0);
	}

	// Waits for the message of a platformRequest of a URL that starts with prefix, and takes it
	static boolean requested(String prefix) throws Exception {
		for (int t = 0; t < 50; t++) {
			for (int i = 0; i < messages.size(); i++)
				if (((String) messages.elementAt(i)).indexOf(": " + prefix) >= 0) {
					messages.removeElementAt(i);
					return true;
				}
			Thread.sleep(100);
		}
		return false;
	}
}
