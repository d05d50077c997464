/*
 * Runs the screens of a side-scrolling runner game: one input handler and one draw method per
 * screen, plus the per-frame simulation in gameLogic. Nearly all state lives in the shared mGR
 * object, and screens change only by writing mGR.GameScreen. Input arrives as an event code with a
 * point. Event 0 marks a button by setting mGR.mMenuSel, which the draw methods show as a
 * highlighted image. Event 2 acts only if the point is still inside that button. DrawGamePlay
 * calls gameLogic once before drawing, so the simulation advances one step per drawn frame.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Positions of runner, opponents, birds and layers are fractions of the screen size, multiplied by
 * mGR.TX or mGR.TY when drawn; pickups and buttons use pixels. Each CircRectsCollison call passes
 * all of its values in one of these two unit systems.
 */
public class game
{
	/**
	 * Shared game object; every handler and draw method reads and writes its fields.
	 */
	main mGR;
	/**
	 * Frame counter bumped once per gameLogic call; it picks runner animation frames and paces
	 * bird flapping.
	 */
	int count;
	/**
	 * BCount times the bird waves and is set back to 0 at 180 or when a new high score is reached.
	 * cnt1 and oppCnt pace the opponent and death animations, and drawOpp and DrawGamePlay both
	 * advance them.
	 */
	int BCount,oppCnt=0,cnt1=0;
	/**
	 * Vertical position of the new-score banner as a fraction of TY. The starting value 10 is at
	 * or above 1.5, so nothing is drawn until gameLogic sets it to 1.
	 */
	float newScr =10f;
	/**
	 * Feeds the digits that build bird velocities on a new high score. It starts at 0, so the
	 * first bird gets vx = vy = 1 before the value is reloaded from the clock.
	 */
	long time;
	/**
	 * Used as Bike1[myCounter%4] and Bike2[myCounter%4] to pick the bike frame.
	 */
	int myCounter =0;
	int roadX=160;
	
	/**
	 * Frames since the power circle was collected; at 200 the protection ends.
	 */
	int powerTimer;
	/**
	 * Bike_No alternates 0/1 to choose which bike icon is on offer. Draw_Bike_No keeps the value
	 * that was on offer when the bike was picked up, and the riding and crash sprites use it.
	 */
	int Bike_No=0,Draw_Bike_No;
	// One generator for all draws: new ones made in the same millisecond share their time seed
	static Random r = new Random();
	
	/**
	 * Only stores the shared object; no assets or state are set up here.
	 */
	game(main m) throws IOException {
		mGR = m;
	}
	 /**
	  * Onair encodes the runner pose. 0 is running on the ground and 1 is a jump. 2 is a held
	  * slide on the ground. 3 is a slide pressed while airborne, which gameLogic turns into 0 on
	  * landing.
	  */
	 boolean HandleGame(int event ,int x,int y){
		 switch (event) {
			case 0:
				// Cleared on every event 0, so only a press on the pause button leaves it
				// highlighted.
				mGR.mMenuSel =0;
				//pause button
				if(CircRectsCollison(
						.9445F * mGR.TX - 10,20,
						mGR._pause[0].getWidth()/2,mGR._pause[0].getHeight() / 2,
						x,y,5)){
					mGR.mMenuSel =1;
					}
					else if(x<mGR.TX/2f) {
						mGR.SoundPlay(1);
						
						// Ground jump. check is set so the double-jump branch below cannot also
						// fire on this same press. gameLogic clears check on the next frame, while
						// vy still equals exactly -0.042.
						if(mGR.mRunner.Onair == 0) {
							mGR.mRunner.Onair = 1;
							mGR.mRunner.vy = -0.042f;
							mGR.check = true;
						}
						// Double jump. It works once per ground jump, because vy is then -0.084
						// and never equals -0.042 again, so check stays true until the next ground
						// jump. With gravity 0.01 per frame, a ground jump rises about 0.11 of the
						// screen height (0.042 + 0.032 + 0.022 + 0.012 + 0.002), and this boost
						// rises about 0.40.
						if(mGR.mRunner.Onair == 1 && mGR.check == false) {
							mGR.mRunner.vy = -0.084f;
							mGR.check = true;	
						}
					}else {
						// Right half of the screen slides. Pressed in the air it becomes 3, so the
						// slide starts on landing.
						if(mGR.mRunner.Onair == 0)
							mGR.mRunner.Onair =2;
						else 
							mGR.mRunner.Onair =3;			
					}
					
			break;
			case 2:
				// Pausing tests only the release point, not mMenuSel. All four sounds are stopped
				// so nothing plays over the pause screen.
				if(CircRectsCollison(
						.9445F * mGR.TX - 10,20,
						mGR._pause[0].getWidth()/2,mGR._pause[0].getHeight() / 2,
						x,y,5)){
					mGR.GameScreen =main.GamePause;
					mGR.SoundStop(0);
					mGR.SoundStop(1);
					mGR.SoundStop(2);
					mGR.SoundStop(3);
					mGR.mMenuSel=0;
				}
				else if(mGR.mRunner.Onair == 2)
					mGR.mRunner.Onair =0;
			break;
			default:
			break;
		}
			return true;
			}
	
	/**
	 * Serves both GamePause and GameOver, which share the two lower button positions. On event 0
	 * it records which button was hit. On event 2 it acts on that choice if the release point is
	 * still inside the same button.
	 */
	boolean HandleGameoverPause(int event ,int x,int y){
	
		if(event == 0){
			
			mGR.mMenuSel = 0;
			
			if(mGR.GameScreen ==main.GamePause){
				mGR.mMenuSel = 0;
				
				// Button centres match the positions drawn in DrawGameoverVPause: the first at
				// 0.35*TX+202 and the second at 0.51*TX+185, both at 0.55*TY-30.
				if(CircRectsCollison(
					.35F*mGR.TX+17+185,.55F*mGR.TY-30,
					mGR._play[0].getWidth()/2,mGR._play[0].getHeight()/2,
					x,y,2)){
					mGR.mMenuSel =1;
				}
				if(CircRectsCollison(
					0.51F * mGR.TX + 185, 0.55F * mGR.TY - 30,
					mGR._play[0].getWidth()/2,mGR._play[0].getHeight()/2,
					x,y,2)){
					mGR.mMenuSel =2;
				}
				// The sound toggle at the top right is sized from the _play image, not from the
				// sound icons.
				if(CircRectsCollison(
					.9445F * mGR.TX,20,
					mGR._play[0].getWidth()/2,mGR._play[0].getHeight()/2,
					x,y,2)){
				
					mGR.mMenuSel =3;
				}
			}
			if(mGR.GameScreen == main.GameOver) {
				//restart	
				if(CircRectsCollison(
					.35F * mGR.TX+17+185, 0.55F * mGR.TY - 30,
					mGR._play[0].getWidth() / 2, mGR._play[0].getHeight() / 2,
					x, y, 2)) {	
					mGR.mMenuSel =1;
				}
				if(CircRectsCollison(
					 .51F * mGR.TX + 185, 0.55F * mGR.TY - 30,
					mGR._play[0].getWidth() / 2, mGR._play[0].getHeight() / 2,
					x, y, 2)){
					mGR.mMenuSel =2;
				}			
			}
		
		
		}
		if(event == 2){
			if(mGR.GameScreen == main.GamePause){
		
				switch (mGR.mMenuSel) {
					case 1:
					if(CircRectsCollison(
					.35F*mGR.TX+17+185,.55F*mGR.TY-30,
					mGR._play[0].getWidth()/2,mGR._play[0].getHeight()/2,
					x,y,2)){
					
							// Resume returns straight to GamePlay without reset, keeping the run
							// state.
							mGR.GameScreen=main.GamePlay;
						}
							break;
					case 2:
					if(CircRectsCollison(
					0.51F * mGR.TX + 185, 0.55F * mGR.TY - 30,
					mGR._play[0].getWidth()/2,mGR._play[0].getHeight()/2,
					x,y,2)){
					
							mGR.GameScreen=main.GameMenu;
						}
						break;
					case 3:
						if(CircRectsCollison(
					.9445F * mGR.TX,20,
					mGR._play[0].getWidth()/2,mGR._play[0].getHeight()/2,
					x,y,2)){
					// setValue flips between the sound-on and sound-off icons drawn in
					// DrawGameoverVPause.
					mGR.setValue=!mGR.setValue;
				}
				break;
					default:
				break;
				}
			}
			// This runs after the GamePause switch but only matches GameOver, so a resume that just
			// set GamePlay does not fall into it.
			if(mGR.GameScreen == main.GameOver) {
				switch (mGR.mMenuSel) {
					case 1:
						if(CircRectsCollison(
							.35F * mGR.TX+17+185, 0.55F * mGR.TY - 30,
							mGR._play[0].getWidth() / 2, mGR._play[0].getHeight() / 2,
							x, y, 2)) {
							// Restart only moves to GameLoading; DrawGameoverVPause calls
							// mGR.reset() when it draws that screen.
							mGR.GameScreen = main.GameLoading;
						}
					break;
					case 2:
						if(CircRectsCollison(
							0.51F * mGR.TX + 185, 0.55F * mGR.TY - 30,
							mGR._play[0].getWidth() / 2, mGR._play[0].getHeight() / 2,
							x, y, 2)) {
							mGR.GameScreen =main.GameMenu;
						}
                    break;
					default:
					break;
			    }
			}
			// Dropping the selection after every event 2 means the next release needs a fresh
			// event 0 first.
			mGR.mMenuSel=0;
		}
	return true;
	}
	
	/**
	 * The back button uses selection value 3 so DrawHighScore can highlight it with the same code.
	 */
	boolean HandleHighScore(int event ,int x,int y){
		if(event == 0){
			
			mGR.mMenuSel =0;
			
			if(CircRectsCollison(
					.944f * mGR.TX, .0850F * mGR.TY,
					mGR._back[0].getWidth() / 2, mGR._back[0].getHeight() / 2,
					x, y, 2)) {
				mGR.mMenuSel =3;
			}	
		
		
		}
		
		if(event ==2){
			
			switch (mGR.mMenuSel) {
				case 3:
				if(CircRectsCollison(
					.944f * mGR.TX, .0850F * mGR.TY,
				    mGR._back[0].getWidth() / 2, mGR._back[0].getHeight() / 2,
				     x, y, 2)) {
				    mGR.GameScreen =main.GameMenu;
				}
					break;
				default:
				break;
			}
			
			mGR.mMenuSel=0;
		
		
		}
		
		
		return true;
	}
	/**
	 * Any event, including the first press, leaves help for GameMenu.
	 */
	boolean HandleHelp(int event ,int x,int y){
		
		mGR.GameScreen =main.GameMenu;
		return true;
	}
	
	/**
	 * Event 0 only highlights the back button. Any event 2 inside it returns to the menu, whatever
	 * mMenuSel holds.
	 */
	boolean HandleAboutus(int event ,int x,int y){
	
		if(event ==0){			
			
			if(CircRectsCollison(
					.944f * mGR.TX, .0850F * mGR.TY,
					mGR._back[0].getWidth() / 2, mGR._back[0].getHeight() / 2,
					x, y, 2)) {
				mGR.mMenuSel =1;
			}	
		}
		
		if(event == 2){
			if(CircRectsCollison(
					.944f * mGR.TX, .0850F * mGR.TY,
				     mGR._back[0].getWidth() / 2, 
				     mGR._back[0].getHeight() / 2,
				     x, y, 2)) {
				    mGR.GameScreen =main.GameMenu;
				}
			mGR.mMenuSel=0;
		}
		
		
		return true;
	}
	
	/**
	 * Runs one simulation step. It scrolls the layers, applies gravity and ground clamping, tests
	 * pickups and opponents, launches bird waves, and ends the run once a falling runner passes y
	 * = 1.2. All movement is per frame, so speeds depend on how often DrawGamePlay is called.
	 */
	void gameLogic(){
		// Clears the double-jump lock one frame after a ground jump. This must come before gravity
		// changes vy, or the exact comparison would no longer match.
		if(mGR.mRunner.vy == -0.042f && mGR.check == true)
			mGR.check = false;
		
		count++;
		
		//background scroll slowly speeds up
		mGR.BGSPEED -= .00001f;
		
		// The score counts frames, one point per step, until a crash starts GameGoing2Over.
		if(mGR.GameScreen != main.GameGoing2Over)
			mGR.mScore++;
		
		if(mGR.mRunner.Onair == 0 && (mGR.GameScreen != main.GameGoing2Over))
			mGR.SoundPlay(2);
		
		// NewScore gates this block so the banner and the extra bird wave fire only once after the
		// old high score is passed, until NewScore changes again.
		if(mGR.NewScore ==0){
			if(mGR.mScore > mGR.mHScore){
				newScr =1f;
				mGR.NewScore++;
				
			
				for(int i=0;i<mGR.moBird3.length;i++){
					// Each bird takes one decimal digit of time for vx and the next for vy, giving
					// 1 to 10 each. Once the digits run out, time reaches 0 and is reloaded from
					// the clock.
					float vx = ((time%10)+1f);
					time=time/10;
					float vy = ((time%10)+1f);
					
					if (time <= 0)
						time =System.currentTimeMillis();
					mGR.moBird3[i].setBird(1.20F ,randfloat()+0.05F, -vx/150, -vy/150, (int)vx);
				}
				
				BCount=0;
				
					
			}
		}
		
		
		// Layers move by adding BGSPEED and wrap when below -1, so BGSPEED is negative here. The
		// back layer moves at a quarter of it and the front at half, giving parallax.
		for(int i = 0;i<mGR.moBack.length;i++){
			mGR.moBack[i].x += (mGR.BGSPEED/4);
			mGR.mofront[i].x += (mGR.BGSPEED/2);
		}
		
		// One index walks both moBack and mofront, so the two arrays must be the same length.
		for(int i = 0;i<mGR.mofront.length;i++){
			// A tile that leaves past -1 is placed one tile width after its predecessor; index 0
			// follows the last tile. With TX = 640, 256/TX puts it 0.4 of a screen width further
			// right.
			if(mGR.moBack[i].x < -1) {
				if(i > 0)
					mGR.moBack[i].x = mGR.moBack[i-1].x+256f/mGR.TX;
				else
					mGR.moBack[i].x = mGR.moBack[mGR.moBack.length-1].x+256f/mGR.TX;		
			}
			if(mGR.mofront[i].x < -1) {
				if(i > 0)
					mGR.mofront[i].x = mGR.mofront[i-1].x+256f/mGR.TX;
				else
					mGR.mofront[i].x = mGR.mofront[mGR.mofront.length-1].x+256f/mGR.TX;		
			}
		}
		
		// Base tiles are 319 pixels wide. They are wrapped before this frame's move, so a wrapped
		// tile is also moved in the same step.
		for(int i = 0;i<mGR.moBase.length;i++){
			if(mGR.moBase[i].x < -1) {
				if(i > 0)
					mGR.moBase[i].x = mGR.moBase[i-1].x+319f/mGR.TX;
				else
					mGR.moBase[i].x = mGR.moBase[mGR.moBase.length-1].x+319f/mGR.TX;		
			}
				mGR.moBase[i].x += mGR.BGSPEED;
		}
		
		//runner object
		mGR.mRunner.y+=mGR.mRunner.vy;
		// Gravity adds 0.01 of the screen height per frame to the fall speed.
		mGR.mRunner.vy+=.01;
		
		
		// Ground clamping and pickups only run on GamePlay. On GameGoing2Over the runner keeps
		// falling, and once y passes 1.2 the run ends on GameOver.
		if(mGR.GameScreen == main.GamePlay){
			//restrict player to not fall down
			if(mGR.mRunner.Onair==0 || mGR.mRunner.Onair ==1){
				
				// The trigger line is 1 minus 80 pixels minus half the sprite height, but the
				// clamp places the runner 0.03 lower. The resting runner stays past the line and
				// is re-clamped each frame, which keeps vy at 0.
				if(mGR.mRunner.y >(1.f-80/mGR.TY-mGR.mTex_Run[0].getHeight()/mGR.TY/2)){
					mGR.mRunner.vy=0;
					mGR.mRunner.y = 1.03f-80.0f/mGR.TY-mGR.mTex_Run[0].getHeight()/mGR.TY/2;
					if(mGR.mRunner.Onair ==1)
					mGR.mRunner.Onair =0;
				}
			}
			else{	
				if(mGR.mRunner.y >(1.f-80/mGR.TY-mGR.mTex_Slip[0].getHeight()/mGR.TY/2)){
					mGR.mRunner.vy=0;
					mGR.mRunner.y = 1.03f-80.0f/mGR.TY-mGR.mTex_Slip[0].getHeight()/mGR.TY/2;
					if(mGR.mRunner.Onair ==1 || mGR.mRunner.Onair ==3)
						mGR.mRunner.Onair =0;
				}			
			}
			
			
			// Pickup tests are in pixels: the runner fraction is scaled by TX/TY and tested
			// against the icon centre 20 pixels right of its left edge. The 0.125 radius is almost
			// a point test.
			if(CircRectsCollison(mGR.powerX + 20, 60,mGR.mTex_PowerCircle.getWidth()/2,
			mGR.mTex_PowerCircle.getHeight()/2,mGR.mRunner.x * mGR.TX, mGR.mRunner.y * mGR.TY, .125f)){
				mGR.powerCollect = true;
				mGR.powerX = 850f;
			}
			
			if(CircRectsCollison(mGR.bikeX + 20, 80,mGR.bike_icon.getWidth()/3,
			mGR.bike_icon.getHeight()/2,mGR.mRunner.x * mGR.TX, mGR.mRunner.y * mGR.TY, .125f)){
				// The bike now on offer is latched for drawing the ridden bike before the offer
				// toggles.
				mGR.bikeCollect = true;
				Draw_Bike_No = Bike_No;
				if(Bike_No==0)
					Bike_No=1;
				else
					Bike_No=0;
					
				mGR.bikeX = 1250f;
			}
		}
		else if(mGR.mRunner.y>1.2f) {
			
		// This branch is reached only when the screen is not GamePlay, so a runner knocked up by a
		// crash keeps falling without clamping until y passes 1.2.
		mGR.SoundStop(3);
		mGR.SoundStop(0);
		mGR.SoundStop(1);
		mGR.SoundStop(2);
			mGR.GameScreen = main.GameOver;
			
			// The record is stored as the score's decimal text.
			if(mGR.mHScore < mGR.mScore)
			{
				mGR.mHScore = mGR.mScore;
				mGR.HighScoreWrite(mGR.mScore+"");
			}
		}
		
		// Same digit scheme as above, but base 20 and a divide by 50. For example, time = 1234567
		// gives vx = 7+1 = 8, then time = 24691 gives vy = 11+1 = 12, so the bird starts at (1.2,
		// 1.0) moving -8/150 and -12/150 per frame.
		if(BCount ==50){
			long time = System.currentTimeMillis();
			
			for(int i=0;i<mGR.moBird1.length;i++){
				
				float vx = ((time%20)+1);
				time=time/50;
				float vy = ((time%20)+1);
				if (time <= 0)
					time = System.currentTimeMillis();
				mGR.moBird1[i].setBird(1.20f ,1.0f, -vx/150, -vy/150, (int)vx);
			}	
		}
		
		
		// The second wave starts at a random height between 0.02 and 1.02.
		if(BCount ==100){
			long time = System.currentTimeMillis();
			
			for(int i =0;i<mGR.moBird2.length;i++){
				
				float vx = ((time%10)+1f);
				time=time/10;
				float vy = ((time%10)+1f);
				
				if(time<=0)
					time=System.currentTimeMillis();
				mGR.moBird2[i].setBird(1.20f , randfloat() + .02f ,  -vx/150,  -vy/150,(int)vx);
			}
		}
		
		// At 180 the third wave launches and the cycle restarts. BCount is then incremented to 1
		// below, so waves 1 and 2 fire 49 and 99 frames into each later cycle.
		if(BCount >= 180){
			long time =System.currentTimeMillis();
			for(int i=0;i<mGR.moBird3.length;i++){
				float vx =((time%10)+1f);
				time= time/10;
				float vy =((time%10)+1f);
				if(time<=0)time =System.currentTimeMillis();
				mGR.moBird3[i].setBird(1.20f , randfloat() + 0.02f , -vx/150, -vy/150, (int)vx);
				
			}	
			BCount=0;
		}	
			BCount++;
		
		// Flap rates differ: moBird1 advances its image every 3 frames, moBird2 every 6, and
		// moBird3 every frame.
		for(int i = 0;i<mGR.moBird1.length;i++){
			if(count %3 == 0)
				mGR.moBird1[i].img++;
			
			mGR.moBird1[i].x += mGR.moBird1[i].vx;
			mGR.moBird1[i].y += mGR.moBird1[i].vy;
			
		}	
		for(int i = 0;i<mGR.moBird2.length;i++){
			if(count %6 == 0)
				mGR.moBird2[i].img++;
			
			mGR.moBird2[i].x += mGR.moBird2[i].vx;
			mGR.moBird2[i].y += mGR.moBird2[i].vy;
			
		}
		for(int i=0;i<mGR.moBird3.length;i++){
			mGR.moBird3[i].img++;
		
			mGR.moBird3[i].x +=mGR.moBird3[i].vx;
			mGR.moBird3[i].y +=mGR.moBird3[i].vy; 
		}
		
		
		long time = System.currentTimeMillis();
		
		float height = 0.0f;
		
		// Runner height depends on the pose. The collision radius below is a fraction of it, so
		// sliding (Onair 2 or 3) uses the slide sprite's smaller or larger height.
		if(mGR.mRunner.Onair == 0 || mGR.mRunner.Onair ==1)
			height = mGR.mTex_Run[0].getHeight()/mGR.TY;
		else
			height = mGR.mTex_Slip[0].getHeight()/mGR.TY;
		
		for(int i=0;i<mGR.mOpponent.length;i++){
			mGR.mOpponent[i].x+= mGR.BGSPEED;
			
			// A recycled opponent is placed one screen width after its predecessor, so opponents
			// stay evenly spaced.
			if(mGR.mOpponent[i].x < -1.3f){
				if(i>0)
					mGR.mOpponent[i].x = mGR.mOpponent[i-1].x+1f;
				else 
					mGR.mOpponent[i].x = mGR.mOpponent[mGR.mOpponent.length-1].x+1f;	
				
				float x =time%10 +1;
				time=time/10;
				if(time<=0) time = System.currentTimeMillis();
				
				// imgNo and OppId come from the same digit x in 1..10. x = 3, 6 and 9 give OppId 0
				// with images 3, 6 and 9. x = 1, 4, 7 and 10 give OppId 1 with images 1, 4, 7 and
				// 0. x = 2, 5 and 8 give OppId 2 with images 2, 5 and 8.
				mGR.mOpponent[i].imgNo = (int)(x % 10);
				mGR.mOpponent[i].OppId = (int)(x % 3);	
			}
			// While the power circle is held, opponents pass through the runner without effect.
			if(!mGR.powerCollect) {
				// The +30 added to both y values cancels in the difference. The box is a third of
				// the opponent texture, and the runner radius is a quarter of its height.
				if(mGR.mOpponent[i].OppId == 0)
					if(CircRectsCollison(							//collision detection!
							mGR.mOpponent[i].x, mGR.mOpponent[i].y+30.f,
							mGR.mTex_Opp[0].getWidth()/mGR.TX/3.f, mGR.mTex_Opp[0].getHeight()/mGR.TY/3.f,
							mGR.mRunner.x, mGR.mRunner.y+30.f,
							height/4.f)){
					if(mGR.GameScreen!=main.GameGoing2Over)
						mGR.SoundPlay(0);
					
					mGR.GameScreen = main.GameGoing2Over;
					// Sets vy to -0.07 for every frame of overlap, even once the run is already in
					// GameGoing2Over.
					mGR.mRunner.vy= -.07f;
				}
				// The hit box is raised by the runner's width in screen fractions, matching the
				// raised drawing in drawOpp.
				if(mGR.mOpponent[i].OppId == 1)
				{
					if(CircRectsCollison(
							mGR.mOpponent[i].x, mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth()/mGR.TX+30f,
							mGR.mTex_Opp[0].getWidth()/mGR.TX/2.f, mGR.mTex_Opp[0].getHeight()/mGR.TY/2.f,
							mGR.mRunner.x, mGR.mRunner.y+30.f,
							height/4.f)){
					
						// Bounce and crash sound happen only on the first hit from GamePlay; later
						// overlaps only keep the screen at GameGoing2Over.
						if(mGR.GameScreen == main.GamePlay){
							mGR.mRunner.vy= -.07f;
							mGR.SoundPlay(0);
						}
						mGR.GameScreen = main.GameGoing2Over;
					}	
				}
				if(mGR.mOpponent[i].OppId == 2) {
					if(CircRectsCollison(
							mGR.mOpponent[i].x, mGR.mOpponent[i].y + 30.f,
							mGR.mTex_Opp[0].getWidth()/mGR.TX/2.f, mGR.mTex_Opp[0].getHeight()/mGR.TY/2.f,
							mGR.mRunner.x, mGR.mRunner.y + 30.f,
							height/4.f))
					{
						if(mGR.GameScreen == main.GamePlay)
						{
							mGR.SoundPlay(0);
							mGR.mRunner.vy = -.07f;
						}
						mGR.GameScreen = main.GameGoing2Over;
					}	
					// The second opponent of the pair sits OPPDIFF lower and uses the larger
					// radius, a third of the runner height.
					if(CircRectsCollison(
							mGR.mOpponent[i].x, mGR.mOpponent[i].y + mGR.OPPDIFF+30.f,
							mGR.mTex_Opp[0].getWidth()/mGR.TX/2.f, mGR.mTex_Opp[0].getHeight()/mGR.TY/2.f,
							mGR.mRunner.x, mGR.mRunner.y + 30.f,
							height/3.f)) {
						if(mGR.GameScreen == main.GamePlay) {
							mGR.SoundPlay(0);
							mGR.mRunner.vy = -.07f;
						}
						mGR.GameScreen = main.GameGoing2Over;			
				    }
			    }
		   	}	
	    }
	}
	
	/**
	 * Draws one gameplay frame in a fixed back-to-front order. That order is background, road,
	 * pickups, birds, banner, runner, opponents, then the pause button and score. Later draws
	 * cover earlier ones. The simulation step runs before anything moving is drawn.
	 */
	void DrawGamePlay(Graphics g){	
	// mode false is the night look, with a black fill and stars. mode true is day, with a sky-blue
	// fill.
	if(!mGR.mode){
		g.setColor(0,0,0);
		g.fillRect(0,0,mGR.getWidth(),mGR.getHeight());
	}else {
	 g.setColor(135,206,235);
	 g.fillRect(0,0,mGR.getWidth(),mGR.getHeight());
	 }
	// Calling the simulation here ties game speed to the draw rate.
	gameLogic();	
	 
	if(mGR.GameScreen ==main.GamePlay)
		mGR.SoundPlay(3);
	
		if(!mGR.mode){
		   	g.drawImage(mGR.Star,(int)(mGR.Bg1 * mGR.TX + 320),190,Graphics.HCENTER|Graphics.VCENTER);
		   	g.drawImage(mGR.Star,(int)(mGR.Bg2 * mGR.TX + 320),190,Graphics.HCENTER|Graphics.VCENTER);
		}
	    	
	
	// Two copies sit one screen width apart at Bg1 and Bg2. Each is centred 320 pixels right of
	// its fractional offset.
	g.drawImage(mGR.mTex_BG[0],(int) ( mGR.Bg1 * mGR.TX + 320),190,Graphics.HCENTER | Graphics.VCENTER);
	g.drawImage(mGR.mTex_BG[0],(int) ( mGR.Bg2 * mGR.TX + 320),190,Graphics.HCENTER | Graphics.VCENTER);
	
	g.drawImage(mGR.road,(int)(mGR.Bg1 * mGR.TX + 320),190,Graphics.HCENTER | Graphics.VCENTER);
	g.drawImage(mGR.road,(int)(mGR.Bg2 * mGR.TX + 320),190,Graphics.HCENTER | Graphics.VCENTER);
	
	mGR.Bg1+= mGR.BGSPEED / 3;
	mGR.Bg2+= mGR.BGSPEED / 3;
	
	// A copy that leaves past -1 is placed one width after the other, so the strip never shows a
	// gap.
	if(mGR.Bg1 <-1f) mGR.Bg1= mGR.Bg2 + 1f;
	if(mGR.Bg2 <-1f) mGR.Bg2= mGR.Bg1 + 1f;
	
	
	// The power circle moves 5 pixels per frame and re-enters from x = 850 once it is 75 pixels
	// past the left edge.
	if(mGR.powerX <= -75)
		mGR.powerX = 850;
	mGR.powerX -= 5;
	
	// While collected, the circle is drawn around the runner instead of at powerX. After 200
	// frames it is dropped and sent back to x = 850.
	if(mGR.powerCollect){
		powerTimer++;
		if(powerTimer >= 200){
	
			mGR.powerCollect = false;
			mGR.powerX = 850f;
			powerTimer=0;
			
		}
		g.drawImage(mGR.mTex_PowerCircle,(int)(mGR.mRunner.x*mGR.TX)-32,((int)(mGR.mRunner.y*mGR.TY-35)+25),0);
	}
	else
		g.drawImage(mGR.mTex_PowerCircle,(int)mGR.powerX,60,0);		
	
	
	// An uncollected bike that scrolls off also toggles the offered bike, so offers alternate
	// whether or not one is taken.
	if(mGR.bikeX <=-75){
		mGR.bikeX=1250f;
		if(Bike_No==0)
			Bike_No=1;
		else 
			Bike_No=0;			
	}
	mGR.bikeX-=5;
	g.drawImage(mGR.bike_icon,(int)mGR.bikeX,80,0);
	g.drawImage(mGR.collect_bike[Bike_No],(int)mGR.bikeX+15,95,0);
	
	
	// Only birds between -1.1 and 1.1 screen widths are drawn; the rest keep moving off screen.
	for(int i=0;i<mGR.moBird2.length;i++){
		if(mGR.moBird2[i].x > -1.1f && mGR.moBird2[i].x < 1.1f)
			g.drawImage(mGR.mTex_Bird2[mGR.moBird2[i].img % mGR.mTex_Bird2.length],
					(int) ( mGR.moBird2[i].x * mGR.TX),
					(int) ( mGR.moBird2[i].y * mGR.TY),
					Graphics.HCENTER | Graphics.VCENTER				);
	}
	
		// The banner rises 0.01 of the screen height per frame, reaching the top edge about 100
		// frames after being set to 1.
		if(newScr < 1.5f){
		  g.drawImage(mGR.mTex_NewScore,(int)(mGR.TX/2f),(int)(newScr * mGR.TY),Graphics.HCENTER|Graphics.VCENTER);
		  newScr-=.01f;		
		}	
		
		
		for(int i=0;i<mGR.moBird3.length;i++){
			if(mGR.moBird3[i].x > -1.1f && mGR.moBird3[i].x < 1.1f)
				g.drawImage(mGR.mTex_Bird3[mGR.moBird3[i].img % mGR.mTex_Bird3.length],
				                                      (int) ( mGR.moBird3[i].x * mGR.TX), 
				(int) ( mGR.moBird3[i].y * mGR.TY), Graphics.HCENTER | Graphics.VCENTER);
		}
	
	
	
		// cnt1 and oppCnt are also advanced in drawOpp each frame, so the death animation rate
		// depends on both increments.
		if(mGR.GameScreen ==main.GameGoing2Over){
		cnt1++;
		if(cnt1%4 ==0)
			oppCnt++;
				if(!mGR.bikeCollect)
					g.drawImage(mGR.mTex_Die[oppCnt % mGR.mTex_Die.length],
					(int) (mGR.mRunner.x * mGR.TX),
					(int) (mGR.mRunner.y * mGR.TY)+30,
								Graphics.HCENTER | Graphics.VCENTER);	
				else{
					// The crash sprite follows the bike that was collected, not the one now on
					// offer.
					if(Draw_Bike_No==0){
						g.drawImage(mGR.mTex_Die_with_Bike1[count % mGR.mTex_Die_with_Bike1.length],
							(int) (mGR.mRunner.x * mGR.TX),
							(int) (mGR.mRunner.y * mGR.TY),
								Graphics.HCENTER | Graphics.VCENTER);
					}	
					else{
						g.drawImage(mGR.mTex_Die_with_Bike2[count % mGR.mTex_Die_with_Bike2.length],
							(int) (mGR.mRunner.x * mGR.TX),
							(int) (mGR.mRunner.y * mGR.TY),
								Graphics.HCENTER | Graphics.VCENTER);
					}
				}
					
									
		}
	else {
		
	  // Without a bike, the run sprite is drawn for Onair 0 or 1, and any other value shows the
	  // slide sprite.
	  if(!mGR.bikeCollect){
		   if(mGR.mRunner.Onair ==0 || mGR.mRunner.Onair ==1)
			  g.drawImage(mGR.mTex_Run[count % mGR.mTex_Run.length],
					(int) (mGR.mRunner.x * mGR.TX),
					(int) (mGR.mRunner.y * mGR.TY)+30,
							Graphics.HCENTER | Graphics.VCENTER);

			else
			 g.drawImage(mGR.mTex_Slip[count % mGR.mTex_Slip.length],
					(int) (mGR.mRunner.x * mGR.TX),
					(int) (mGR.mRunner.y * mGR.TY)+30,
							Graphics.HCENTER | Graphics.VCENTER);
		}
		else
		{
				// Bike sprites sit 25 pixels below the runner position, and the slide variants 33
				// pixels.
				if(mGR.mRunner.Onair ==0 || mGR.mRunner.Onair ==1){	
					if(Draw_Bike_No==0)
					g.drawImage(mGR.Bike1[myCounter%4],
						(int) (mGR.mRunner.x * mGR.TX),
						(int) (mGR.mRunner.y * mGR.TY)+25,
						Graphics.HCENTER | Graphics.VCENTER);				
				else 
					g.drawImage(mGR.Bike2[myCounter%4],
						(int) (mGR.mRunner.x * mGR.TX),
						(int) (mGR.mRunner.y * mGR.TY)+25,
						Graphics.HCENTER | Graphics.VCENTER);
				}				
				else
					if(Draw_Bike_No==0)
					g.drawImage(mGR.Bike1_slip,
						(int) (mGR.mRunner.x * mGR.TX),
						(int) (mGR.mRunner.y * mGR.TY)+8+25,
						Graphics.HCENTER | Graphics.VCENTER);
					else
						g.drawImage(mGR.Bike2_slip,
						(int) (mGR.mRunner.x * mGR.TX),
						(int) (mGR.mRunner.y * mGR.TY)+8+25,
						Graphics.HCENTER | Graphics.VCENTER);
				}
				
				
			}
		// Opponents are drawn after the runner, so they appear in front of it.
		drawOpp(g);	
			
		// The pressed image is drawn over the normal one when mMenuSel is 1, as set by HandleGame.
		g.drawImage(mGR._pause[0],(int)(0.9445F*mGR.TX),20,Graphics.HCENTER|Graphics.VCENTER);
		if(mGR.mMenuSel==1)
			g.drawImage(mGR._pause[1],(int)(0.9445f*mGR.TX),20,Graphics.HCENTER|Graphics.VCENTER);

			mGR.Draw_number(g , mGR.mScore , 12 , 15);
}
	/**
	 * mMenuSel 1 to 6 highlight, in order: play, mode, about, help, high score and exit. All
	 * positions are fixed pixels.
	 */
	public void DrawMenu(Graphics g) {
		
		g.drawImage(mGR.menubg,0,0,Graphics.TOP|Graphics.LEFT);  
	
	
			g.drawImage(mGR.play_btn[0],370,70,Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(mGR.mode_btn[0],370,170,Graphics.HCENTER | Graphics.VCENTER);	
			g.drawImage(mGR.aboutUs_btn[0],370,270,Graphics.HCENTER | Graphics.VCENTER);	
			g.drawImage(mGR.help_btn[0],470,120,Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(mGR.high_btn[0],470,220,Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(mGR.exit_btn[0],570,170,Graphics.HCENTER | Graphics.VCENTER);
		
				switch (mGR.mMenuSel) {
					case 1:
						g.drawImage(mGR.play_btn[1],370,70,Graphics.HCENTER | Graphics.VCENTER);
					break;
					case 2:
						g.drawImage(mGR.mode_btn[1],370,170,Graphics.HCENTER | Graphics.VCENTER);
					break;
					case 3:
						g.drawImage(mGR.aboutUs_btn[1],370,270,Graphics.HCENTER | Graphics.VCENTER);
					break;
					case 4:
						g.drawImage(mGR.help_btn[1],470,120,Graphics.HCENTER | Graphics.VCENTER);
					break;
					case 5:
						g.drawImage(mGR.high_btn[1],470,220,Graphics.HCENTER | Graphics.VCENTER);
					break;
					case 6:
						g.drawImage(mGR.exit_btn[1],570,170,Graphics.HCENTER | Graphics.VCENTER);
					break;	
					default:						
					break;			
				}
	
		}
		/**
		 * Night sits at 370 and day at 560. mMenuSel 1, 2 and 3 highlight night, day and back, as
		 * set by HandleGameMode.
		 */
		void DrawMode(Graphics g){
			
			g.drawImage(mGR.menubg,0,0,0);  
			g.drawImage(mGR.night_btn[0],370,180,Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(mGR.day_btn[0],560,180,Graphics.HCENTER | Graphics.VCENTER);
			g.drawImage(mGR._back[0],(int)(.944F*mGR.TX),(int)(.0850F*mGR.TY),Graphics.HCENTER | Graphics.VCENTER);
			
			switch (mGR.mMenuSel) {
				case 1:
					g.drawImage(mGR.night_btn[1],370,180,Graphics.HCENTER | Graphics.VCENTER);
				break;
				case 2:
					g.drawImage(mGR.day_btn[1],560,180,Graphics.HCENTER | Graphics.VCENTER);
				break;
				case 3:
					g.drawImage(mGR._back[1],(int)(.944F*mGR.TX),(int)(.0850F*mGR.TY),Graphics.HCENTER | Graphics.VCENTER);			
				break;
				default:		
			}
		}
		
		/**
		 * Night and day hit areas use the play button's size. Event 2 applies a choice without
		 * checking mMenuSel, so any release on a button acts.
		 */
		public void HandleGameMode(int event,int x,int y){
				if(event==0){
					if(CircRectsCollison(
						.944F * mGR.TX, .0850F * mGR.TY,
						mGR._back[0].getWidth() / 2, mGR._back[0].getHeight() / 2,
						x, y, 2)){
						mGR.mMenuSel=3;
					}
					if(CircRectsCollison(
							370,180,
							mGR.play_btn[0].getWidth() / 2, mGR.play_btn[0].getHeight() / 2,
							x, y, 2)) {
							mGR.mMenuSel=1;
					}
					if(CircRectsCollison(
							560,180,
							mGR.play_btn[0].getWidth() / 2, mGR.play_btn[0].getHeight() / 2,
							x, y, 2)){
							mGR.mMenuSel=2;
					}				
				}
				if(event==2){
					if(CircRectsCollison(
						.944F * mGR.TX, .0850F * mGR.TY,
						mGR._back[0].getWidth() / 2, mGR._back[0].getHeight() / 2,
						x, y, 2)){
						mGR.GameScreen=main.GameMenu;
					}
					if(CircRectsCollison(
						370,180,
						mGR.play_btn[0].getWidth() / 2, mGR.play_btn[0].getHeight() / 2,
						x, y, 2)){
						mGR.mode=false;
				    }
					if(CircRectsCollison(
						560,180,
						mGR.play_btn[0].getWidth() / 2, mGR.play_btn[0].getHeight() / 2,
						x, y, 2)){
						mGR.mode=true;
					}
					mGR.mMenuSel=0;
				
				}
				
			}
			
	/**
	 * Draws the pause or game-over overlay over the menu background, then the highlight and the
	 * current score. Positions match the hit tests in HandleGameoverPause.
	 */
	public void DrawGameoverVPause(Graphics g) {
			
		g.drawImage(mGR.menubg,0,0,Graphics.TOP|Graphics.LEFT);  
		
		
		// On pause, the sound icon reflects setValue. Both states use the pressed ([1]) images.
		if(mGR.GameScreen ==main.GamePause){
			g.drawImage(mGR.mTex_gamepaused,(int)(mGR.TX/2f)+150,160,Graphics.HCENTER|Graphics.VCENTER);
			
			
			if(!mGR.setValue)
				g.drawImage(mGR._soundoff[1],(int)(0.9445F*mGR.TX),20,Graphics.HCENTER|Graphics.VCENTER);
			else
				g.drawImage(mGR._soundon[1],(int)(0.9445F*mGR.TX),20,Graphics.HCENTER|Graphics.VCENTER);
			
			g.drawImage(mGR._play[0],(int)(0.35*mGR.TX)+17+185,(int)(0.55*mGR.TY)-30,Graphics.HCENTER|Graphics.VCENTER);
			g.drawImage(mGR._menu[0],(int)(0.51F*mGR.TX)+185,(int)(0.55*mGR.TY)-30,Graphics.HCENTER|Graphics.VCENTER);
		   }
			else
			{			
				g.drawImage(mGR.mTex_gameover,(int)(mGR.TX/2f+1)+150,160,Graphics.HCENTER|Graphics.VCENTER);		
				g.drawImage(mGR._replay[0],(int)(0.35F*mGR.TX)+17+185,(int)(0.55F*mGR.TY)-30,Graphics.HCENTER|Graphics.VCENTER);
				g.drawImage(mGR._menu[0],(int)(0.51F*mGR.TX)+185,(int)(0.55F*mGR.TY)-30,Graphics.HCENTER|Graphics.VCENTER);
				// The restart choice only sets GameLoading; the reset happens here when that screen
				// is drawn.
				if(mGR.GameScreen ==main.GameLoading)
					mGR.reset();
			}
		
				// Highlight values follow HandleGameoverPause: 1 is resume or replay, 2 is menu,
				// and 3 is the sound toggle, which is shown on pause only.
				switch (mGR.mMenuSel) {
					case 1:
					if(mGR.GameScreen ==main.GamePause)
							g.drawImage(mGR._play[1],(int)(0.35*mGR.TX)+17+185,(int)(0.55*mGR.TY)-30,Graphics.HCENTER|Graphics.VCENTER);
						else
							g.drawImage(mGR._replay[1],(int)(0.35F*mGR.TX)+17+185,(int)(0.55F*mGR.TY)-30,Graphics.HCENTER|Graphics.VCENTER);
						break;
					case 2 :	if(mGR.GameScreen ==main.GamePause)
								g.drawImage(mGR._menu[1],(int)(0.51F*mGR.TX)+185,(int)(0.55*mGR.TY)-30,Graphics.HCENTER|Graphics.VCENTER);
							else
							 g.drawImage(mGR._menu[1],(int)(0.51F*mGR.TX) + 185,(int)(0.55F*mGR.TY)-30,Graphics.HCENTER|Graphics.VCENTER);
								break;
					case 3:if(mGR.GameScreen ==main.GamePause){						
						if(!mGR.setValue)
						g.drawImage(mGR._soundoff[1],(int)(0.9445F*mGR.TX),20,Graphics.HCENTER|Graphics.VCENTER);
						else
						 g.drawImage(mGR._soundon[1],(int)(0.9445F*mGR.TX),20,Graphics.HCENTER|Graphics.VCENTER);
						}
					break;
					default:
					break;		
				}
		
	  g.drawImage(mGR.highscoretext,470,220,Graphics.HCENTER | Graphics.VCENTER);
	  // dx grows with the number of score digits, and half of it is taken off the score's x
	  // position.
	  String strs =mGR.mScore+"";
	  		float dx = strs.length() * (mGR.ImgFont.getWidth() / mGR.TX / 2);
		mGR.Draw_number(g , mGR.mScore , (int)(0.925f*mGR.TX/2)-(int)(dx/2)+160 , (int)(0.875F*mGR.TY)-80);
	}
	
	public void DrawHelp(Graphics g){
		
		g.drawImage(mGR.mTex_helpscr,0,0,Graphics.TOP | Graphics.LEFT);
		
		
	}
	/**
	 * The about text is drawn centred over the first background image.
	 */
	public void DrawAbt(Graphics g){		
		
		System.out.println("IN About");		
		g.drawImage(mGR.mTex_BG[0],0,0,Graphics.TOP | Graphics.LEFT);
		g.drawImage(mGR.mTex_AboutUs,(int)mGR.TX/2,(int)mGR.TY/2,Graphics.HCENTER | Graphics.VCENTER);
		
		g.drawImage(mGR._back[0],(int)(.944F*mGR.TX),(int)(.0850F*mGR.TY),Graphics.HCENTER | Graphics.VCENTER);
		
		if(mGR.mMenuSel==1)
			g.drawImage(mGR._back[1],(int)(.944F*mGR.TX),(int)(.0850F*mGR.TY),Graphics.HCENTER | Graphics.VCENTER);
		
	}
	public void DrawHighScore(Graphics g){
		
		g.drawImage(mGR.menubg,0,0,Graphics.TOP | Graphics.LEFT);  
		g.drawImage(mGR.mTex_HighScoreBoard,(int)(mGR.TX/2f)+150,(int)(mGR.TY/2f),Graphics.HCENTER | Graphics.VCENTER);
		g.drawImage(mGR._back[0],(int)(.944F*mGR.TX),(int)(.0850F*mGR.TY),Graphics.HCENTER | Graphics.VCENTER);
		
		// Case 3 falls into an empty default, so only the pressed back image is added.
		switch (mGR.mMenuSel) {
		 case 3:
		 g.drawImage(mGR._back[1],(int)(.944F*mGR.TX),(int)(.0850F*mGR.TY),Graphics.HCENTER | Graphics.VCENTER);		 
		 default:	 
		}
		
		
		String strs =mGR.mHScore+"";
		float dx = strs.length() * (mGR.ImgFont.getWidth() / mGR.TX / 2);
		
		// The shown number comes from mGR.readFile(), while the offset dx comes from the digits of
		// mHScore.
		mGR.Draw_number(g , mGR.readFile() , (int)(0.925f*mGR.TX/2- (int)(dx/2))+150 , (int)(0.875F*mGR.TY-100));

	}
	/**
	 * Advances opponent animation once every two calls and draws each on-screen opponent. OppId
	 * chooses the layout and imgNo chooses the texture set.
	 */
	public void drawOpp(Graphics g){
		//opponent drawing
	cnt1++;
	if(cnt1%2 ==0)
	oppCnt++;
			// Animated sets are indexed by oppCnt modulo a length. Sets 3 and 4 are single images.
			// Sets 1 and 2 use mTex_Opp.length, so they need at least that many frames.
			for(int i=0;i<mGR.mOpponent.length;i++)
			{
				if(mGR.mOpponent[i].x > -1.1f && mGR.mOpponent[i].x < 1.1f)
				{
					if(mGR.mOpponent[i].OppId ==0)
					{
						switch(mGR.mOpponent[i].imgNo){
						case 0:
							g.drawImage(mGR.mTex_Opp[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 1:
							g.drawImage(mGR.mTex_Opp1[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 2:
							g.drawImage(mGR.mTex_Opp2[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 3:
							g.drawImage(mGR.mTex_Opp3,
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 4:
							g.drawImage(mGR.mTex_Opp4,
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
						    break;
						    
						    
						case 5:
							g.drawImage(mGR.mTex_Opp5[oppCnt % mGR.mTex_Opp5.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 6:
							g.drawImage(mGR.mTex_Opp6[oppCnt % mGR.mTex_Opp6.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 7:
							g.drawImage(mGR.mTex_Opp7[oppCnt % mGR.mTex_Opp7.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 8:
							g.drawImage(mGR.mTex_Opp8[oppCnt % mGR.mTex_Opp8.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 9:
							g.drawImage(mGR.mTex_Opp9[oppCnt % mGR.mTex_Opp9.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) (mGR.mOpponent[i].y * mGR.TY)+30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						}
					}
					
					// OppId 1 is drawn higher by the runner's width in screen fractions, which
					// matches its raised hit box in gameLogic.
					if(mGR.mOpponent[i].OppId ==1)
					{
						switch(mGR.mOpponent[i].imgNo){
						
						case 0:
							g.drawImage(mGR.mTex_Opp[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth()/mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 1:
							g.drawImage(mGR.mTex_Opp1[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth()/mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 2:
							g.drawImage(mGR.mTex_Opp2[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth()/mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 3:
							g.drawImage(mGR.mTex_Opp3,
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth()/mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 4:
							g.drawImage(mGR.mTex_Opp4,
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth()/mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 5:
							g.drawImage(mGR.mTex_Opp5[oppCnt % mGR.mTex_Opp5.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth()/mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 6:
							g.drawImage(mGR.mTex_Opp6[oppCnt % mGR.mTex_Opp6.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth() / mGR.TX) * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 7:
							g.drawImage(mGR.mTex_Opp7[oppCnt % mGR.mTex_Opp7.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth()/mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 8:
							g.drawImage(mGR.mTex_Opp8[oppCnt % mGR.mTex_Opp8.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth() / mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 9:
							g.drawImage(mGR.mTex_Opp9[oppCnt % mGR.mTex_Opp9.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y - mGR.mTex_Run[0].getWidth() / mGR.TX) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
						  	 break;	
						}
					}
					
					// OppId 2 draws a pair. The upper one at y uses set imgNo and the lower one at
					// y+OPPDIFF uses the next set, with 9 wrapping to 0.
					if(mGR.mOpponent[i].OppId ==2)
					{
						switch(mGR.mOpponent[i].imgNo){
						case 0:
							g.drawImage(mGR.mTex_Opp[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp1[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
											Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 1:
							g.drawImage(mGR.mTex_Opp1[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp2[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
									Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 2:
							g.drawImage(mGR.mTex_Opp2[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp3,
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
								   				Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 3:
							g.drawImage(mGR.mTex_Opp3,
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																			Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp4,
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
					 						Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 4:
							g.drawImage(mGR.mTex_Opp4,
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																			Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp5[oppCnt % mGR.mTex_Opp5.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
													Graphics.HCENTER | Graphics.VCENTER);
							break;
					
						case 5:
							g.drawImage(mGR.mTex_Opp5[oppCnt % mGR.mTex_Opp5.length],
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
										Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp6[oppCnt % mGR.mTex_Opp6.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 6:
							g.drawImage(mGR.mTex_Opp6[oppCnt % mGR.mTex_Opp6.length],
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp7[oppCnt % mGR.mTex_Opp7.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 7:
							g.drawImage(mGR.mTex_Opp7[oppCnt % mGR.mTex_Opp7.length],
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																			Graphics.HCENTER | Graphics.VCENTER);
							// The second modulo also keeps the frame index below mTex_Opp.length.
							g.drawImage(mGR.mTex_Opp8[(oppCnt % mGR.mTex_Opp8.length) % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 8:
							g.drawImage(mGR.mTex_Opp8[oppCnt % mGR.mTex_Opp8.length],
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp9[oppCnt % mGR.mTex_Opp9.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							break;
						case 9:
							g.drawImage(mGR.mTex_Opp9[oppCnt % mGR.mTex_Opp9.length],
									(int) (mGR.mOpponent[i].x * mGR.TX), (int) (mGR.mOpponent[i].y * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							g.drawImage(mGR.mTex_Opp[oppCnt % mGR.mTex_Opp.length],
									(int) (mGR.mOpponent[i].x * mGR.TX),
									(int) ((mGR.mOpponent[i].y + mGR.OPPDIFF) * mGR.TY) + 30,
																				Graphics.HCENTER | Graphics.VCENTER);
							break;
						}
					}
				}
			}
	}	
	
	
	
	
	
	/**
	 * The rectangle is given by its top-left corner and size. The circle is treated as a square:
	 * the test passes when, on each axis, the centres are no further apart than half the side plus
	 * the radius. Integer halving rounds odd sizes down.
	 */
	boolean intersectCircleRect(int centerX, int centerY, int radius, int RectX,int RectY,int RectDX,int RectDY)
	{
			if((abs(centerX-(RectX+RectDX/2))<=(RectDX/2 + radius)) && (abs(centerY-(RectY+RectDY/2))<=RectDY/2+radius))
				return true;
			return false;
	}
	int abs(int x){
		
			return x>0?x:-x;
	}
	
	/**
	 * Compares the whole-number distance from sqrt with the sum of radii. Because sqrt rounds
	 * down, a distance of 5.9 counts as 5.
	 */
	boolean cirInrSect(int x1,int y1,int r1 ,int x2,int y2,int r2)
	{
		int d = sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
		if(d < (r1+r2))
			return true;
		return false;

	}

	/**
	 * Keeps the low 16 bits of a random int, 0 to 65535, and scales them by 500/65536. The result
	 * is 0 to 499; for example, 65535 * 500 >> 16 = 499.
	 */
	int get_rand()
	{
		return (r.nextInt() & 0xFFFF) * 500 >> 16;
	}
	float randfloat()
	{
		// The result is in [0, 1).
		return r.nextFloat();
	}
	
	/**
	 * Integer square root rounded down, found by trying i = 2, 3, and so on. For example, 10 stops
	 * at i = 4 (16 > 10) and returns 3. Any x below 3, including 0 and negatives, returns 1. For x
	 * of 3 or more, the loop always returns before it ends.
	 */
	int sqrt(int x)
	{
		if(x<3)	return 1;
		for(int i=2;i<= x/2 +1;i++)
		{
			if(x == i*i)return i;
			if(x<i*i) return (i-1);			
		}
		return x;
	}
	
	/**
	 * The rectangle is given by its centre (CRX, CRY) and half sizes (CRDX, CRDY). The point hits
	 * if, on each axis, it lies within the half size plus radius. For example, centre (100, 20),
	 * half sizes 16, touch (118, 20) and radius 2 give |18| <= 18, a hit.
	 */
	boolean CircRectsCollison(float CRX, float CRY, float CRDX, float CRDY,float centerX, float centerY, float radius)
	{
			if(Math.abs(centerX-CRX)<=(CRDX + radius) && 
				Math.abs(centerY-CRY)<=CRDY+radius)
				return true;
			
			return false;
	
	}
	
	
	
	
}
