public class Runner {
	float x, y, vy;
	int Onair;

	// Places the runner for a new run, on the ground
	void set(float x, float y, float vy) {
		this.x = x;
		this.y = y;
		this.vy = vy;
		Onair = 0;
	}
}
