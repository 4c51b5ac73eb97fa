/*
 * Marker interface that extends Animatable and adds no members.
 */
package o;

import android.graphics.drawable.Animatable;

public interface RemoteCreator$RemoteCreatorException extends Animatable {
}
