/*
 * Holds a context together with one player's container, image, video and loading views, so they
 * can be passed as a single unit. The public final fields keep the same references after
 * construction, and no argument is checked for null.
 */
package o;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

@ClassMetadata
public final class PlayerViews {

  public final Context context;
  public final RelativeLayout container;
  public final ImageView imageView;
  public final VideoView videoView;
  public final LinearLayout loadingVideoView;

  public PlayerViews(
      Context context,
      RelativeLayout container,
      ImageView imageView,
      VideoView videoView, LinearLayout loadingVideoView) {
    this.context = context;
    this.container = container;
    this.imageView = imageView;
    this.videoView = videoView;
    this.loadingVideoView = loadingVideoView;
  }
}
