/*
 * Plain holder of six public strings, filled field by field or all at once.
 */
package o;

@addOrUpdateNoTouchArea
public final class removeVpnProfile {

	public String read;

	public String blue;

	public String green;

	public String hex;

	public String write;

	public String alpha;

	public removeVpnProfile() {
	}

	public removeVpnProfile(String read, String blue, String green, String hex, String red, String alpha) {
		this.read = read;
		this.blue = blue;
		this.green = green;
		this.hex = hex;
		// The parameter named red is stored in the field write.
		this.write = red;
		this.alpha = alpha;
	}
}
