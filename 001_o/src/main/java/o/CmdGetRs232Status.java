/*
 * Pairs an android Camera with its id. create returns null for a null camera instead of throwing,
 * while the private constructor still rejects null with a NullPointerException.
 */
package o;

import android.hardware.Camera;

import java.util.Objects;

public class CmdGetRs232Status {
    public final Camera camera;
    public final int cameraId;

    private CmdGetRs232Status(Camera camera, int cameraId) {
        Objects.requireNonNull(camera, "Camera cannot be null");
        this.camera = camera;
        this.cameraId = cameraId;
    }

    public static CmdGetRs232Status create(Camera camera, int cameraId) {
        if (camera == null) {
            return null;
        }
        return new CmdGetRs232Status(camera, cameraId);
    }
}
