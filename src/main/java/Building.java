/**
 * Holds only a horizontal position; SetBuilding stores x and keeps neither of its other two
 * arguments.
 */
public class Building {
	float x;

	void SetBuilding(float x, float y, int i) {
		this.x = x;
	}
}
