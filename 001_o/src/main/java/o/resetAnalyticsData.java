/*
 * Callback that writes a logEvent at a given index, possibly throwing IOException.
 */
package o;

import java.io.IOException;

public interface resetAnalyticsData {
	void write(logEvent log, int index) throws IOException;
}
