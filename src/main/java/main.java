/*
 * Runs a touch-screen MIDlet game canvas: it loads images and sounds when built, keeps the current
 * screen in GameScreen, and routes each paint and each pointer press, drag and release to the
 * handler for that screen. paint draws the screen, sleeps briefly and calls repaint again, so it
 * drives the frame loop. On the splash screen it also counts frames and moves to the first ad
 * screen once the count passes 60. reset() restores round state before play starts. The best score
 * is kept as a decimal text record in a record store, and an ad banner and its click link can be
 * fetched over HTTP, with a bundled image shown when no banner is loaded.
 */
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotOpenException;

/**
 * Also a Runnable whose run() asks for a single repaint; the frame loop itself lives in paint.
 */
public final class main extends Canvas implements Runnable {

	MIDlet mid;

	/**
	 * Four players, indexes 0 to 3, built from the fall2, jump, run and bgsound wav resources;
	 * only index 3 is set to loop in SoundPlay.
	 */
	protected Player[] mp3player;
	/**
	 * Opened in the constructor by openRecStore and reopened by deleteFile; it stays null if
	 * opening fails, and readFile then returns score1 without reading.
	 */
	private RecordStore rs = null;
	static final String WIN_REC_STORE1 = "Smart Thief";

	// Touch event keys
	boolean press_left = false;
	boolean press_right = false;
	boolean scheck;

	// Icons
	Image[] collect_bike;
	Image mTex_PowerCircle;
	Image bike_icon;

	// Player images
	Image[] Bike1;
	Image[] Bike2;
	Image[] Bike1_Jump;
	Image[] Bike2_Jump;
	Image Bike1_slip;
	Image Bike2_slip;
	Image Bike1_singal;
	Image Bike2_singal;

	Image[] mTex_Die_with_Bike;
	Image[] mTex_Die_with_Bike1;
	Image[] mTex_Die_with_Bike2;

	boolean powerCollect;
	boolean bikeCollect;

	/**
	 * Starting x positions of the two pickups; reset puts back these same values each round.
	 */
	float powerX = 850;
	float bikeX = 1250;

	float rd1, rd2;

	// Background scrolling
	float Bg1, Bg2;

	boolean mode = true;

	// Loading images
	Image Star;
	Image menubg;

	Image road;

	Image[] aboutUs_btn;
	Image[] play_btn;
	Image[] help_btn;
	Image[] mode_btn;
	Image[] high_btn;
	Image[] exit_btn;
	Image[] night_btn;
	Image[] day_btn;

	Image[] _play;
	Image[] _menu;
	Image[] _pause;
	Image[] _replay;
	Image[] _soundon;
	Image[] _soundoff;
	Image[] _back;

	Image highscoretext;

	Image Img_BG;

	/**
	 * GameScreen always holds one of these values, and paint, pointerPressed and pointerReleased
	 * each switch on it; a screen with no case in a switch ignores that event.
	 */
	static final int GameSplash = 1;
	static final int GameMenu = 2;
	static final int GamePlay = 3;
	static final int GameStart = 4;
	static final int GameLoading = 5;
	static final int GameHightScore = 6;
	static final int GameHelp4play = 7;
	static final int GameHelp = 8;
	static final int GameGoing2Over = 9;
	static final int GamePause = 10;
	static final int GameOver = 11;
	static final int GameAbout = 12;
	static final int GameADD1 = 13;
	static final int GameADD2 = 14;
	static final int GameMode = 15;

	/**
	 * SoundPlay starts a player only while this is true.
	 */
	boolean setValue = true;
	boolean check = true;
	int GameScreen;
	/**
	 * Counts splash frames in paint: the splash image shows once it passes 30, and the first ad
	 * screen follows once it passes 60.
	 */
	int splash_check;
	int mScore;
	/**
	 * reset sets this to 1 when no best score is stored yet (mHScore is 0), and to 0 otherwise.
	 */
	int NewScore;
	int mHScore;

	/**
	 * Set on press to the menu button under the finger (1 to 6, 0 for none); the release acts only
	 * if that same button is still hit, then clears it.
	 */
	int mMenuSel;

	float BGSPEED = 0.04f;
	float OPPDIFF = -0.18f;
	/**
	 * Reference screen size in pixels; reset turns pixel sizes into world units by dividing by
	 * these, so 256 px across is 256/640 = 0.4.
	 */
	float TX = 640, TY = 360;

	Bird[] moBird1;
	Bird[] moBird2;
	Bird[] moBird3;

	Building[] moBack;
	Building[] mofront;
	Building[] moBase;
	Building moAir = new Building();

	Opponent[] mOpponent;

	game mGame;

	Runner mRunner = new Runner();

	Display dis;

	Image ImgFont, mTex_gameover;

	Image mTex_gamepaused, mTex_helpscr;

	Image mTex_help, mTex_info, mTex_gameneeti, mTex_HighScoreBoard, mTex_replay;

	Image mTex_splash;
	Image mTexGameneeti;
	Image[] mTex_Run;
	Image[] mTex_Slip;

	Image[] mTex_Font;
	Image[] mTex_BG;
	Image mTex_NewScore;
	Image mTex_exit;
	Image mTex_AboutUs;

	Image[] mTex_Bird2;
	Image[] mTex_Bird3;

	Image[] mTex_Opp;
	Image[] mTex_Opp1;
	Image[] mTex_Opp2;
	Image[] mTex_Opp5;
	Image[] mTex_Opp6;
	Image[] mTex_Opp7;
	Image[] mTex_Opp8;
	Image[] mTex_Opp9;
	Image[] mTex_Die;

	Image mTex_Opp3;
	Image mTex_Opp4;

	private int score1;

	String ResMsg;
	String Redirect = null;
	String newCallbackId;
	String ZONEID = "100";

	/**
	 * The second and first matching quoted links from the ad response: the banner image address
	 * and the click-through address.
	 */
	String incomming;
	String outgoing;

	Image mTexAdd2;
	Image mTexAdd1;
	String URL;

	Image download, skip, exit;

	/**
	 * Result of the last platformRequest call made by adlink.
	 */
	boolean Adlink;

	/**
	 * Order matters: the record store must be open before readFile, and load() ends by creating
	 * the game object that the menu and play handlers call.
	 */
	public main(MIDlet midlet) throws IOException,
			RecordStoreNotOpenException, MediaException {
		mid = midlet;
		setFullScreenMode(true);
		openRecStore();
		mHScore = readFile();
		GameScreen = GameSplash;

		load();
		LoadSound();

		dis = Display.getDisplay(mid);

		Canvas canvas = new Canvas() {

			public void paint(Graphics g) {
			}

			public void pointerPressed(int pointer, int x, int y) {
				if (pointer >= 0) {
					pointerPressed(x, y);
				}
				if (pointer < 0) {
					pointerPressed(x, y);
				}
			}

			public void pointerReleased(int pointer, int x, int y) {
				if (pointer >= 0) {
					pointerReleased(x, y);
				}
				if (pointer < 0) {
					pointerReleased(x, y);
				}
			}

			public void pointerDragged(int pointer, int x, int y) {
				if (pointer >= 0) {
					pointerDragged(x, y);
				}
				if (pointer < 0) {
					pointerDragged(x, y);
				}
			}
		};
		canvas.hasPointerEvents();
	}

	/**
	 * When the canvas is hidden, all four players stop, the menu selection clears and play
	 * switches to pause; any exception, such as from a player that never loaded, skips the steps
	 * after it.
	 */
	protected void hideNotify() {
		try {
			mp3player[0].stop();
			mp3player[1].stop();
			mp3player[2].stop();
			mp3player[3].stop();
			mMenuSel = 0;

			if (GameScreen == GamePlay) {
				GameScreen = GamePause;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Loadbird, LoadRunner and Loadopponent run first; LoadADImg runs last and creates mGame.
	 */
	void load() throws IOException {

		Loadbird();
		LoadRunner();
		Loadopponent();

		aboutUs_btn = new Image[2];
		play_btn = new Image[2];
		help_btn = new Image[2];
		mode_btn = new Image[2];
		high_btn = new Image[2];
		exit_btn = new Image[2];
		night_btn = new Image[2];
		day_btn = new Image[2];
		_play = new Image[2];
		_menu = new Image[2];
		_pause = new Image[2];
		_replay = new Image[2];
		_soundon = new Image[2];
		_soundoff = new Image[2];
		_back = new Image[2];

		_play[0] = add("/play-icon.png");
		_play[1] = add("/play-icon1.png");
		_menu[0] = add("/menu.png");
		_menu[1] = add("/menu1.png");
		_pause[0] = add("/pausede.png");
		_pause[1] = add("/pausese.png");
		_replay[0] = add("/replay.png");
		_replay[1] = add("/replay1.png");
		_soundon[0] = add("/soundon.png");
		_soundon[1] = add("/soundon1.png");
		_soundoff[0] = add("/soundoff.png");
		_soundoff[1] = add("/soundoff1.png");
		_back[0] = add("/back.png");
		_back[1] = add("/back1.png");

		menubg = add("/menubg.jpg");
		highscoretext = add("/highscoretext.png");

		aboutUs_btn[0] = add("/about.png");
		aboutUs_btn[1] = add("/about1.png");

		play_btn[0] = add("/continue.png");
		play_btn[1] = add("/continue1.png");

		help_btn[0] = add("/help.png");
		help_btn[1] = add("/help0.png");

		mode_btn[0] = add("/mode.png");
		mode_btn[1] = add("/mode1.png");

		high_btn[0] = add("/highscore.png");
		high_btn[1] = add("/highscore1.png");

		exit_btn[0] = add("/exit.png");
		exit_btn[1] = add("/exit0.png");

		night_btn[0] = add("/night.png");
		night_btn[1] = add("/night1.png");

		day_btn[0] = add("/day.png");
		day_btn[1] = add("/day1.png");

		road = add("/road.png");

		Star = add("/star.png");

		mTex_PowerCircle = add("/power.png");

		collect_bike = new Image[2];

		collect_bike[0] = add("/biceicon1.png");
		collect_bike[1] = add("/biceicon2.png");

		bike_icon = add("/bike_icon.png");

		Bike1 = new Image[4];
		Bike2 = new Image[4];

		// Loads "Bike1 (1).png" to "Bike1 (4).png" and the matching Bike2 frames, so both arrays
		// have the same length.
		for (int j = 0; j < Bike1.length; j++) {
			Bike1[j] = add("/Bike1 (" + (j + 1) + ").png");

			Bike2[j] = add("/Bike2 (" + (j + 1) + ").png");

		}

		Bike1_slip = add("/bike1-slip.png");

		Bike2_slip = add("/bike2-slip.png");

		// Crash frames: the base image plus three rotations
		mTex_Die_with_Bike1 = new Image[4];
		mTex_Die_with_Bike2 = new Image[4];

		mTex_Die_with_Bike1[0] = add("/fail1.png");
		mTex_Die_with_Bike1[1] = Image.createImage(mTex_Die_with_Bike1[0], 0,
				0, mTex_Die_with_Bike1[0].getWidth(), mTex_Die_with_Bike1[0]
						.getHeight(), Sprite.TRANS_ROT90);
		mTex_Die_with_Bike1[2] = Image.createImage(mTex_Die_with_Bike1[0], 0,
				0, mTex_Die_with_Bike1[0].getWidth(), mTex_Die_with_Bike1[0]
						.getHeight(), Sprite.TRANS_ROT180);
		mTex_Die_with_Bike1[3] = Image.createImage(mTex_Die_with_Bike1[0], 0,
				0, mTex_Die_with_Bike1[0].getWidth(), mTex_Die_with_Bike1[0]
						.getHeight(), Sprite.TRANS_ROT270);

		mTex_Die_with_Bike2[0] = add("/fail2.png");
		mTex_Die_with_Bike2[1] = Image.createImage(mTex_Die_with_Bike2[0], 0,
				0, mTex_Die_with_Bike2[0].getWidth(), mTex_Die_with_Bike2[0]
						.getHeight(), Sprite.TRANS_ROT90);
		mTex_Die_with_Bike2[2] = Image.createImage(mTex_Die_with_Bike2[0], 0,
				0, mTex_Die_with_Bike2[0].getWidth(), mTex_Die_with_Bike2[0]
						.getHeight(), Sprite.TRANS_ROT180);
		mTex_Die_with_Bike2[3] = Image.createImage(mTex_Die_with_Bike2[0], 0,
				0, mTex_Die_with_Bike2[0].getWidth(), mTex_Die_with_Bike2[0]
						.getHeight(), Sprite.TRANS_ROT270);

		// Unlike add, this call lets a failed load throw IOException out of load and the
		// constructor, since Draw_number needs the strip.
		ImgFont = Image.createImage("/font_strip.png");

		// Room for two backgrounds, but only index 0 is filled here.
		mTex_BG = new Image[2];

		mTex_BG[0] = add("/bg_repet.png");

		mTex_AboutUs = add("/aboutus.jpg");

		// Pools of 10 birds per kind, 7 back and front buildings, 5 base pieces and 10 opponents
		// are made once here and reused by each reset.
		moBird1 = new Bird[10];
		for (int i = 0; i < moBird1.length; i++)
			moBird1[i] = new Bird();
		moBird2 = new Bird[10];
		for (int i = 0; i < moBird2.length; i++)
			moBird2[i] = new Bird();
		moBird3 = new Bird[10];
		for (int i = 0; i < moBird3.length; i++)
			moBird3[i] = new Bird();

		moBack = new Building[7];
		for (int i = 0; i < moBack.length; i++)
			moBack[i] = new Building();
		mofront = new Building[7];
		for (int i = 0; i < mofront.length; i++)
			mofront[i] = new Building();

		moBase = new Building[5];
		for (int i = 0; i < moBase.length; i++)
			moBase[i] = new Building();

		mOpponent = new Opponent[10];
		for (int i = 0; i < mOpponent.length; i++)
			mOpponent[i] = new Opponent();
		LoadADImg();
	}

	public void Loadbird() {
		mTex_gameover = add("/gameover.png");
		mTex_gamepaused = add("/gamepaused.png");
		mTex_help = add("/help.png");

		mTex_HighScoreBoard = add("/highscore-bord.png");
		mTex_splash = add("/splash.jpg");
		mTex_helpscr = add("/help.jpg");
		mTexGameneeti = add("/gameneeti.jpg");
		mTex_exit = add("/exit.png");

		mTex_Bird2 = new Image[4];
		mTex_Bird3 = new Image[5];

		// The black bird strip is cut into 4 frames and the white one into 5.
		Image b = add("/birdblack1.png");

		// Cut the horizontal sprite strip into equal frames
		for (int i = 0; i < mTex_Bird2.length; i++)
			mTex_Bird2[i] = Image.createImage(b, i * b.getWidth()
					/ mTex_Bird2.length, 0, b.getWidth() / mTex_Bird2.length, b
					.getHeight(), Sprite.TRANS_NONE);

		b = add("/birdwhite.png");

		// Each start is i*width/5 with integer division, so a 203-pixel strip gives frames 40 px
		// wide starting at 0, 40, 81, 121 and 162, and the last pixel column is never used.
		for (int i = 0; i < mTex_Bird3.length; i++)
			mTex_Bird3[i] = Image.createImage(b, i * b.getWidth()
					/ mTex_Bird3.length, 0, b.getWidth() / mTex_Bird3.length, b
					.getHeight(), Sprite.TRANS_NONE);

		mTex_NewScore = add("/newscore.png");
	}

	/**
	 * Despite the throws clause, any failure is caught here: the message is printed and the slots
	 * not yet filled stay null, which SoundPlay and SoundStop absorb through their own catch
	 * blocks.
	 */
	public void LoadSound() throws IOException, MediaException {

		try {
			mp3player = new Player[4];

			mp3player[0] = Manager.createPlayer(
					this.getClass().getResourceAsStream("/fall2.wav"),
					"audio/x-wav");
			mp3player[1] = Manager.createPlayer(this.getClass()
					.getResourceAsStream("/jump.wav"), "audio/x-wav");
			mp3player[2] = Manager.createPlayer(this.getClass()
					.getResourceAsStream("/run.wav"), "audio/x-wav");
			mp3player[3] = Manager.createPlayer(this.getClass()
					.getResourceAsStream("/bgsound.wav"), "audio/x-wav");

		} catch (Exception e) {
			System.out.println("Error in sound");
		}
	}

	/**
	 * Each gear array has length 1, so each loop below runs once; the loops take their bound from
	 * mTex_Opp or mTex_Opp5, so every length has to change together.
	 */
	public void Loadopponent() {
		mTex_Opp = new Image[1];
		mTex_Opp1 = new Image[1];
		mTex_Opp2 = new Image[1];
		mTex_Opp5 = new Image[1];
		mTex_Opp6 = new Image[1];
		mTex_Opp7 = new Image[1];
		mTex_Opp8 = new Image[1];
		mTex_Opp9 = new Image[1];
		mTex_Die = new Image[4];

		for (int i = 0; i < mTex_Opp.length; i++) {

			mTex_Opp[i] = add("/gear0.png");
		}

		for (int i = 0; i < mTex_Opp.length; i++) {

			mTex_Opp1[i] = add("/gear1.png");
		}

		for (int i = 0; i < mTex_Opp.length; i++) {

			mTex_Opp2[i] = add("/gear2.png");
		}

		mTex_Opp3 = add("/gear3.png");
		mTex_Opp4 = add("/gear4.png");

		for (int i = 0; i < mTex_Opp5.length; i++) {

			mTex_Opp5[i] = add("/gear5.png");
		}

		for (int i = 0; i < mTex_Opp5.length; i++) {

			mTex_Opp6[i] = add("/gear6.png");
		}

		for (int i = 0; i < mTex_Opp5.length; i++) {

			mTex_Opp7[i] = add("/gear7.png");
		}

		for (int i = 0; i < mTex_Opp5.length; i++) {

			mTex_Opp8[i] = add("/gear8.png");
		}

		for (int i = 0; i < mTex_Opp5.length; i++) {

			mTex_Opp9[i] = add("/gear9.png");
		}

		// Same crash-frame layout as the bike crash arrays: the base image at index 0 and its 90,
		// 180 and 270 degree rotations at 1 to 3.
		mTex_Die[0] = add("/fail.png");
		mTex_Die[1] = Image.createImage(mTex_Die[0], 0, 0,
				mTex_Die[0].getWidth(), mTex_Die[0].getHeight(),
				Sprite.TRANS_ROT90);
		mTex_Die[2] = Image.createImage(mTex_Die[0], 0, 0,
				mTex_Die[0].getWidth(), mTex_Die[0].getHeight(),
				Sprite.TRANS_ROT180);
		mTex_Die[3] = Image.createImage(mTex_Die[0], 0, 0,
				mTex_Die[0].getWidth(), mTex_Die[0].getHeight(),
				Sprite.TRANS_ROT270);
	}

	public void LoadRunner() {
		// Eleven run frames, "player (1).png" to "player (11).png"; reset uses the height of frame
		// 0 to place the runner, so that frame must load.
		mTex_Run = new Image[11];

		for (int i = 0; i < mTex_Run.length; i++)

			mTex_Run[i] = add("/player (" + (i + 1) + ").png");

		mTex_Slip = new Image[1];

		for (int i = 0; i < mTex_Slip.length; i++)

			mTex_Slip[i] = add("/Slip.png");
	}

	/**
	 * Loads a bundled image by resource path; on any failure it prints the path and returns null,
	 * so the caller's slot is left empty instead of stopping the load.
	 */
	Image add(String ID) {
		try {
			return Image.createImage(ID);
		} catch (Exception e) {
			System.out.println(" ERRROR image " + ID);
		}
		return null;
	}

	void reset() {

		// The Bg and rd pairs restart at 0 and 1.
		Bg1 = rd1 = 0;
		Bg2 = rd2 = 1;

		bikeCollect = false;
		powerCollect = false;

		powerX = 850;
		bikeX = 1250;

		// If the finished round beat the best score, the best is reloaded from the store and not
		// copied from mScore; the stored value only changes through HighScoreWrite.
		if (mHScore < mScore) {
			mHScore = (int) readFile();
		}

		// Starts the looping background sound (player 3) if sound is on.
		SoundPlay(3);
		mScore = 0;
		NewScore = 0;

		if (mHScore == 0) {
			NewScore += 1;
		}

		BGSPEED = -0.04f;
		GameScreen = GamePlay;

		// The runner's y is 1.03 - 80/360 - h/720; a 90-pixel frame gives 1.03 - 0.222 - 0.125 =
		// 0.683.
		mRunner.set(0.2f, 1.03f - 80f / TY - mTex_Run[0].getHeight() / TY / 2,
				0f);

		{
			// Back and front rows sit at y = 256/720 ≈ 0.356 and are spaced 0.4 apart from -1, so
			// the seven pieces start at -1, -0.6 and so on up to 1.4.
			float y = 0f + 256f / TY / 2;
			for (int i = 0; i < moBack.length; i++)
				moBack[i].SetBuilding(-1f + i * (256f / TX), y, i);
			for (int i = 0; i < mofront.length; i++)
				mofront[i].SetBuilding(-1f + i * (256f / TX), y, i);
			// Base pieces sit at y = -1 + 80/720 ≈ -0.889, spaced 319/640 ≈ 0.498 apart from x =
			// 0.
			y = -1f + 80f / TY / 2;
			for (int i = 0; i < moBase.length; i++)
				moBase[i].SetBuilding(i * (319f / TX), y, i);
		}

		moAir.SetBuilding(1f, 0.2f, 0);

		for (int i = 0; i < moBird1.length; i++)
			moBird1[i].setBird(10, 0, 0, 0, 0);
		for (int i = 0; i < moBird2.length; i++)
			moBird2[i].setBird(10, 0, 0, 0, 0);
		for (int i = 0; i < moBird3.length; i++)
			moBird3[i].setBird(10, 0, 0, 0, 0);

		// Digits of the current time pick each opponent's variant
		long time = System.currentTimeMillis();
		for (int i = 0; i < mOpponent.length; i++) {
			// Opponent ids run 1 to 10, and the third argument equals i because i is below the
			// array length; if the time ends in ...4837, opponents 1 to 4 get 7%2=1, 3%2=1, 8%2=0
			// and 4%2=0.
			mOpponent[i].setOpponent(
					i + 1,
					1.03f - 80f / TY - mTex_Opp[0].getHeight() / TY / 2,
					Math.abs(i % mOpponent.length),
					(int) ((time % 10) % 2));
			time /= 10;
		}

		// Touches mGame, so reset must only run after a game object exists.
		mGame.cnt1 = 0;
		mGame.newScr = 10;
	}

	/**
	 * Drags matter only during play and are forwarded with event code 1; press is 0 and release is
	 * 2 throughout.
	 */
	protected void pointerDragged(int x1, int y1) {
		switch (GameScreen) {
		case GamePlay:
			mGame.HandleGame(1, x1, y1);
			break;
		}
	}

	/**
	 * Release handler; its case list matches pointerPressed, but each call passes event code 2.
	 */
	public void pointerReleased(int x1, int y1) {
		switch (GameScreen) {
		case GameSplash:
			GameScreen = GameMenu;
			break;

		case GameMenu:
			HandleMenu(2, x1, y1);
			break;

		case GamePlay:
			mGame.HandleGame(2, x1, y1);
			break;

		case GameHelp:
			mGame.HandleHelp(2, x1, y1);
			break;

		case GameHightScore:
			mGame.HandleHighScore(2, x1, y1);
			break;

		case GameAbout:
			mGame.HandleAboutus(2, x1, y1);
			break;

		case GamePause:
		case GameOver:
			mGame.HandleGameoverPause(2, x1, y1);
			break;

		// On the tap screen before play, the press already calls reset, which switches to
		// GamePlay, so this release goes to HandleGame instead and reset runs once per tap.
		case GameHelp4play:
			reset();
			break;

		case GameADD1:
		case GameADD2:
			backHandleAd(2, x1, y1);
			break;

		case GameMode:
			mGame.HandleGameMode(2, x1, y1);
			break;
		}
	}

	public void pointerPressed(int x1, int y1) {
		switch (GameScreen) {
		case GameSplash:
			GameScreen = GameMenu;
			break;

		case GameMenu:
			HandleMenu(0, x1, y1);
			break;

		case GamePlay:
			mGame.HandleGame(0, x1, y1);
			break;

		case GameHelp:
			mGame.HandleHelp(0, x1, y1);
			break;

		case GameHightScore:
			mGame.HandleHighScore(0, x1, y1);
			break;

		case GameAbout:
			mGame.HandleAboutus(0, x1, y1);
			break;

		case GamePause:
		case GameOver:
			mGame.HandleGameoverPause(0, x1, y1);
			break;

		case GameHelp4play:
			reset();
			break;

		case GameADD1:
		case GameADD2:
			backHandleAd(0, x1, y1);
			break;

		case GameMode:
			mGame.HandleGameMode(0, x1, y1);
			break;
		}
	}

	/**
	 * Blocks the calling thread for one second after asking for a repaint.
	 */
	public void public_late() throws InterruptedException {
		this.repaint();
		Thread.sleep(1000);
	}

	public void handle_menu(int pointer, int x1, int y1) throws IOException {

	}

	/**
	 * Bounds are strict: with x = 0 and dx = 100 only x1 from 1 to 99 hits, so points on the left,
	 * top, right or bottom edge miss.
	 */
	public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy) {
		if (x1 > x && x1 < x + dx) {
			if (y1 > y && y1 < y + dy) {
				return true;
			} else
				return false;
		} else
			return false;
	}

	protected void keyReleased(int key) {
		getGameAction(key);
	}

	/**
	 * Keys act only on the two ad screens; every other screen is driven by touch.
	 */
	protected void keyPressed(int key) {
		int action = getGameAction(key);
		if (GameScreen == GameADD1 || GameScreen == GameADD2)
			HandleAD(key, action, 0);
	}

	// Draws the digits of a number from the 11-cell font strip
	void Draw_number(Graphics g, int number, int x, int y) {
		String strs = "" + number;
		for (int i = 0; i < strs.length(); i++) {
			// Subtracting 48 turns a digit character into its cell 0 to 9; with a 220-pixel strip
			// each cell is 20 px, so 305 draws cells 3, 0 and 5 from source x 60, 0 and 100 at x,
			// x+20 and x+40.
			int k = strs.charAt(i);
			g.drawRegion(ImgFont, (k - 48) * ImgFont.getWidth() / 11, 0,
					ImgFont.getWidth() / 11, ImgFont.getHeight(),
					Sprite.TRANS_NONE, x + (i * ImgFont.getWidth() / 11), y,
					0);
		}
	}

	/**
	 * The screen is cleared to black before each draw, because the screen painters are drawn over
	 * the previous frame.
	 */
	public void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());

		switch (GameScreen) {
		case GameSplash:
			drawSplash(g);

			break;

		case GameMenu:
			mGame.DrawMenu(g);
			break;

		case GamePlay:
		case GameGoing2Over:
			mGame.DrawGamePlay(g);
			break;

		case GamePause:
		case GameLoading:
		case GameOver:
			mGame.DrawGameoverVPause(g);
			break;

		case GameADD1:
		case GameADD2:
			GameAD(g);
			break;

		case GameHightScore:
			mGame.DrawHighScore(g);
			break;

		case GameHelp4play:
		case GameHelp:
			mGame.DrawHelp(g);
			break;

		case GameAbout:
			mGame.DrawAbt(g);
			break;

		case GameMode:
			mGame.DrawMode(g);
			break;
		}

		try {
			if (GameScreen == GameSplash) {
				Thread.sleep(50);

				try {
					// mGame is replaced with a new game object on each splash frame; if building
					// one throws IOException the previous object stays.
					mGame = new game(this);
				} catch (IOException ex) {
				}

				splash_check++;

				// At about 50 ms per frame plus drawing time, the splash lasts a little over three
				// seconds before the first ad screen.
				if (splash_check > 60) {
					GameScreen = GameADD1;
				}

			} else {
				Thread.sleep(25);
			}
		} catch (InterruptedException ex) {
		}
		// Scheduling the next paint from inside paint keeps the frame loop going with no separate
		// thread.
		repaint();
	}

	public void run() {
		try {
			Thread.sleep(0);
			repaint();
		} catch (InterruptedException ex) {
		}
	}

	public void drawSplash(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());

		// The first image is drawn every splash frame, and after 30 frames the splash image is
		// drawn centred on top of it.
		g.drawImage(mTexGameneeti, getWidth() / 2, getHeight() / 2,
				Graphics.VCENTER | Graphics.HCENTER);

		if (splash_check > 30)
			g.drawImage(mTex_splash, getWidth() / 2, getHeight() / 2,
					Graphics.VCENTER | Graphics.HCENTER);

	}

	public void move_up() {
		switch (GameScreen) {

		case GameOver:

			break;

		}
	}

	public void move_down() {
		switch (GameScreen) {

		case GameOver:

			break;

		}
	}

	/**
	 * Six buttons with centres (370,70), (370,170), (370,270), (470,120), (470,220) and (570,170),
	 * all sized from play_btn[0]; on press the last matching check wins, and on release buttons 1
	 * to 6 lead to the pre-play screen, mode, about, help, high scores and the exit ad.
	 */
	boolean HandleMenu(int event, int x, int y) {
		if (event == 0) {
			mMenuSel = 0;

			if (mGame.CircRectsCollison(370, 70, play_btn[0].getWidth() / 2,
					play_btn[0].getHeight() / 2, x, y, 2))

			{
				mMenuSel = 1;
			}

			if (mGame.CircRectsCollison(370, 170, play_btn[0].getWidth() / 2,
					play_btn[0].getHeight() / 2, x, y, 1))

			{
				mMenuSel = 2;
			}

			if (mGame.CircRectsCollison(370, 270, play_btn[0].getWidth() / 2,
					play_btn[0].getHeight() / 2, x, y, 1)) {
				mMenuSel = 3;
			}

			if (mGame.CircRectsCollison(470, 120, play_btn[0].getWidth() / 2,
					play_btn[0].getHeight() / 2, x, y, 1)) {
				mMenuSel = 4;
			}

			if (mGame.CircRectsCollison(470, 220, play_btn[0].getWidth() / 2,
					play_btn[0].getHeight() / 2, x, y, 1)) {
				mMenuSel = 5;
			}

			if (mGame.CircRectsCollison(570, 170, play_btn[0].getWidth() / 2,
					play_btn[0].getHeight() / 2, x, y, 1)) {
				mMenuSel = 6;
			}
		}

		if (event == 2) {
			switch (mMenuSel) {
			case 1:
				if (mGame.CircRectsCollison(370, 70,
						play_btn[0].getWidth() / 2,
						play_btn[0].getHeight() / 2, x, y, 1))

				{
					GameScreen = GameHelp4play;
				}
				break;

			case 2:
				if (mGame.CircRectsCollison(370, 170,
						play_btn[0].getWidth() / 2,
						play_btn[0].getHeight() / 2, x, y, 1))

				{
					GameScreen = GameMode;
				}
				break;

			case 3:
				if (mGame.CircRectsCollison(370, 270,
						play_btn[0].getWidth() / 2,
						play_btn[0].getHeight() / 2, x, y, 1))

				{
					GameScreen = GameAbout;
				}
				break;
			case 4: {
				if (mGame.CircRectsCollison(470, 120,
						play_btn[0].getWidth() / 2,
						play_btn[0].getHeight() / 2, x, y, 1))

				{
					GameScreen = GameHelp;
				}
				break;
			}
			case 5: {
				if (mGame.CircRectsCollison(470, 220,
						play_btn[0].getWidth() / 2,
						play_btn[0].getHeight() / 2, x, y, 1))

				{
					// The score of the last round is saved as the best before the board is shown,
					// if it beats the current best.
					if (mHScore < mScore) {
						mHScore = mScore;
						HighScoreWrite(mScore + "");
					}
					GameScreen = GameHightScore;
				}
				break;
			}
			case 6: {
				if (mGame.CircRectsCollison(570, 170,
						play_btn[0].getWidth() / 2,
						play_btn[0].getHeight() / 2, x, y, 1))

				{
					GameScreen = GameADD2;
				}
				break;
			}
			}
			mMenuSel = 0;
		}
		return true;
	}

	/**
	 * Index 3 is set to loop indefinitely before it starts; any player error, including a null
	 * slot, is swallowed.
	 */
	public void SoundPlay(int i) {
		try {
			if (setValue) {
				if (i == 3) {
					mp3player[i].setLoopCount(-1);
				}
				mp3player[i].start();
			}
		} catch (Exception e) {
		}
	}

	public void SoundStop(int i) {
		try {
			mp3player[i].stop();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads records 1 to getNumRecords in order, each parsed as decimal text, so the last one
	 * wins; the 5-byte buffer grows for longer records, and on any error it returns score1 as it
	 * stood, 0 if nothing was ever parsed.
	 */
	public int readFile() {
		try {
			byte[] recData = new byte[5];
			int len;
			for (int i = 1; i <= rs.getNumRecords(); i++) {
				if (rs.getRecordSize(i) > recData.length)
					recData = new byte[rs.getRecordSize(i)];
				len = rs.getRecord(i, recData, 0);
				score1 = Integer.parseInt(new String(recData, 0, len));
			}
		} catch (Exception e) {

		}
		return score1;
	}

	/**
	 * Compares mScore with the stored value and, only if mScore is higher, recreates the store
	 * holding that one score.
	 */
	public void HighScoreWrite(String str) {
		if (mScore > readFile()) {
			deleteFile();
			writeFile(mScore + "");
		}
	}

	/**
	 * Creates the store if it does not exist; a failure leaves rs as it was.
	 */
	public void openRecStore() {
		try {
			rs = RecordStore.openRecordStore(WIN_REC_STORE1, true);
		} catch (Exception e) {
		}
	}

	/**
	 * Deleting and reopening the whole store leaves it empty, so the next record written gets id
	 * 1, which readFile reads first.
	 */
	public void deleteFile() {
		if (RecordStore.listRecordStores() != null) {
			try {
				rs.closeRecordStore();
				RecordStore.deleteRecordStore(WIN_REC_STORE1);
			} catch (Exception e) {
			}
			openRecStore();
		}
	}

	/**
	 * Stores the text bytes of the score, so 1250 becomes the four bytes of "1250".
	 */
	public void writeFile(String str) {
		byte[] rec = str.getBytes();
		try {
			rs.addRecord(rec, 0, rec.length);
		} catch (Exception e) {
		}
	}

	public void ADNetworkLoad() {
		// The callback id is the current time in hex, cut to its last 6 digits: "18f3a2b4c5d"
		// becomes "2b4c5d".
		newCallbackId = Long.toString(System.currentTimeMillis(), 16);
		if (newCallbackId.length() > 6) {
			newCallbackId = newCallbackId
					.substring(newCallbackId.length() - 6);
		}
		URL = "http://ads.example/openx-server/www/delivery/afr.php?zoneid="
				+ ZONEID + "&n=" + newCallbackId;
		try {
			String string = getDataFromUrl(URL);
			// Splitting on single quotes puts each quoted value into its own piece, and each piece
			// is checked against the link prefix.
			String parts[] = split(string, "'");

			int k = 0;

			// First matching link is the click target, second the banner image
			for (int i = 0; i < parts.length; i++) {

				if (parts[i]
						.startsWith("http://www.ads.example/openx-server/www/")) {

					if (k == 0)
						outgoing = parts[i];
					if (k == 1)
						incomming = parts[i];

					k++;
				}

			}
			// If any step throws, the catch leaves mTexAdd2 unchanged, and GameAD falls back to
			// the bundled image while it is null.
			mTexAdd2 = loadImage(incomming);
		} catch (Exception e) {
		}
	}

	/**
	 * Returns the text after each delimiter, up to the next one or the end; text before the first
	 * delimiter is dropped. "h='X' s='Y'" gives "X", " s=", "Y" and an empty last piece.
	 */
	public String[] split(String str, String delimiter) {

		int delimiterCount = 0;
		String tmpStr = str;

		int index = 0;

		while ((index = tmpStr.indexOf(delimiter)) != -1) {
			tmpStr = tmpStr.substring(index + delimiter.length());
			delimiterCount++;
		}

		String[] splittedList = new String[delimiterCount];
		index = 0;

		int counter = 0;
		tmpStr = str;
		while ((index = tmpStr.indexOf(delimiter)) != -1) {
			int nextIndex = tmpStr.indexOf(delimiter, index + 1);
			if (nextIndex != -1) {
				splittedList[counter++] = tmpStr.substring(index
						+ delimiter.length(), nextIndex);

				tmpStr = tmpStr.substring(nextIndex);
			} else {
				splittedList[counter++] = tmpStr.substring(index
						+ delimiter.length());
				tmpStr = tmpStr.substring(index + 1);
			}
		}
		return splittedList;
	}

	/**
	 * Reads the whole response in 1 KB chunks into memory and decodes it as an image; the
	 * connection and stream are closed in finally whether or not decoding succeeds.
	 */
	public Image loadImage(String url) throws IOException {
		HttpConnection hpc = null;
		DataInputStream dis = null;
		try {

			hpc = (HttpConnection) Connector.open(url);

			dis = new DataInputStream(hpc.openInputStream());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			while ((n = dis.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			byte[] data = out.toByteArray();
			return Image.createImage(data, 0, data.length);
		} finally {
			if (hpc != null) {
				hpc.close();
			}
			if (dis != null) {
				dis.close();
			}
		}
	}

	public String getDataFromUrl(String url) throws IOException {
		StringBuffer b = new StringBuffer();
		InputStream is = null;
		HttpConnection c = null;
		long len = 0;
		int ch = 0;
		c = (HttpConnection) Connector.open(url);
		try {
		is = c.openInputStream();
		len = c.getLength();
		int rc = c.getResponseCode();

		// Anything but 200 becomes an IOException, so callers receive no body for error pages.
		if (rc != HttpConnection.HTTP_OK) {
			throw new IOException("HTTP response code: " + rc);
		}
		// With a known length it reads at most that many bytes, otherwise it reads to end of
		// stream; each byte becomes one char, with no charset decoding.
		if (len != -1) {
			for (int i = 0; i < len; i++) {
				if ((ch = is.read()) == -1) {
					break;
				}
				b.append((char) ch);
			}
		} else {

			while ((ch = is.read()) != -1) {
				len = is.available();
				b.append((char) ch);

			}
		}
		} finally {
			if (is != null)
				is.close();
			c.close();
		}

		return b.toString();
	}

	/**
	 * Uses the parsed click link only when a banner image was loaded, and a fixed store link
	 * otherwise; in MIDP platformRequest returns true when the MIDlet must exit before the request
	 * can be served.
	 */
	public void adlink() {
		try {
			if (mTexAdd2 != null) {
				Adlink = mid.platformRequest(outgoing);
			} else
				Adlink = mid
						.platformRequest("http://store.ovi.com/content/395839");
		} catch (Exception e) {
		}
	}

	/**
	 * This is where mGame is first created during construction; a failure is swallowed and leaves
	 * mGame null until the splash frames replace it.
	 */
	public void LoadADImg() {
		try {
			mGame = new game(this);
		} catch (Exception e) {
		}

		download = add("/downloadAD.png");
		skip = add("/skipAD.png");
		mTexAdd1 = add("/add0.jpg");
		exit = add("/ExitAD.png");
	}

	public void GameAD(Graphics g) {
		g.setColor(0, 0, 0);
		// Fills the 640x360 reference area (TX by TY), not the real canvas size.
		g.fillRect(0, 0, (int) TX, (int) TY);

		if (mTexAdd2 != null) {
			drawImgInt(g, mTexAdd2, (int) TX / 2, (int) TY / 2);
		} else {
			drawImgInt(g, mTexAdd1, (int) TX / 2, (int) TY / 2);
		}

		DrawImg(g, download, 0, (int) TY - download.getHeight());

		if (GameScreen == GameADD1) {
			DrawImg(g, skip, (int) TX - skip.getWidth(), (int) TY
					- skip.getHeight());
		}
		if (GameScreen == GameADD2) {
			// The exit image is placed using the skip image's size so it covers the same corner
			// that backHandleAd tests for both screens.
			DrawImg(g, exit, (int) TX - skip.getWidth(), (int) TY
					- skip.getHeight());
		}
	}

	void drawImgInt(Graphics gl, Image img, int x, int y) {
		gl.drawImage(img, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}

	void DrawImg(Graphics gl, Image img, int x, int y) {
		gl.drawImage(img, x, y, 0x0);
	}

	/************************************ Back Key Handling *****************************************/
	public void backHandleAd(int event, int x, int y) {

		// Acts on release only; the download area is tested first, then the skip or exit corner,
		// and the last test covers the whole reference area, so any other tap also opens the ad
		// link.
		if (event == 2) {
			if (check_touch(x, y, 0, (int) TY - download.getHeight(),
					download.getWidth(), download.getHeight())) {
				adlink();
			}

			else if (check_touch(x, y, (int) TX - skip.getWidth(), (int) TY
					- skip.getHeight(), skip.getWidth(), skip.getHeight())) {
				if (GameScreen == GameADD1) {
					GameScreen = GameMenu;

				}
				// After the first ad screen switches to GameMenu, this test no longer matches, so
				// skipping never also ends the MIDlet.
				if (GameScreen == GameADD2) {
					mid.notifyDestroyed();

				}
			}

			else if (check_touch(x, y, 0, 0, (int) TX, (int) TY)) {
				adlink();
			}

		}
	}

	/**
	 * Key -6 opens the ad link, and key -7 does what the skip or exit button does on the current
	 * ad screen.
	 */
	public void HandleAD(int key, int action, int type) {
		if (key == -6) {
			adlink();
		}
		if (key == -7) {
			if (GameScreen == GameADD1) {
				GameScreen = GameMenu;
			}
			if (GameScreen == GameADD2) {
				mid.notifyDestroyed();
			}
		}
	}

	/************************************ Back Key Handling *****************************************/
}
