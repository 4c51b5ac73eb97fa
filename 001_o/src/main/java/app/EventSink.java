/*
 * Single-method callback that receives an event's category, action, extras bundle and timestamp.
 */
package app;

import android.os.Bundle;

public interface EventSink {
  void send(String category, String action, Bundle extras, long timestamp);
}
