import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

// The MIDlet that the phone (or the emulator) starts: it creates the game canvas once, shows it
// and loads the network ad
public class GameMIDlet extends MIDlet {

	main canvas;

	protected void startApp() throws MIDletStateChangeException {
		if (canvas == null) {
			try {
				canvas = new main(this);
			} catch (Exception e) {
				throw new MIDletStateChangeException(e.toString());
			}
			// The network ad loads beside the splash
			new Thread() {
				public void run() {
					canvas.ADNetworkLoad();
				}
			}.start();
		}
		Display.getDisplay(this).setCurrent(canvas);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
