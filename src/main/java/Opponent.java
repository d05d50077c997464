/**
 * Holds one obstacle's position, picture number and OppId, all set together by setOpponent.
 */
public class Opponent {
	float x, y;
	int imgNo, OppId;

	void setOpponent(float x, float y, int imgNo, int OppId) {
		this.x = x;
		this.y = y;
		this.imgNo = imgNo;
		this.OppId = OppId;
	}
}
