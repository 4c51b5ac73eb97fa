package com.galtalin.main.service.manager;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.galtalin.main.service.IKtcCamera;
import com.galtalin.main.service.IKtcService;

import java.util.Collections;
import java.util.List;

/**
 * Platform call KtcService to get camera relative utils. For example
 * set or get camera status.
 */
public class KtcCameraManager {
    /**
     * Created by getInstance and shared for the life of the process, unless its camera lookup
     * failed, in which case the next getInstance call creates it again.
     */
    private static KtcCameraManager instance;

    // Service name used to get system service from ServiceManager
    public static String KTC_SERVICE = "ktc_service";
    public static final String CAMERA_PROXY = "media.camera.proxy";

    /**
     * Status codes returned by setDefaultCamera and setDefaultCameraByName. Only
     * SET_DEFAULT_CAMERA_FAILED is produced here, on a remote failure; the others come from the
     * service.
     */
    public static int SET_DEFAULT_CAMERA_OK = 0;
    public static int SET_DEFAULT_CAMERA_NOT_AVAILABLE_CAMERA = 1;
    public static int SET_DEFAULT_CAMERA_SAME_CAMERA = 2;
    public static int SET_DEFAULT_CAMERA_FAILED = 3;

    /**
     * Set once in the constructor. If that lookup throws, this stays null until the next
     * getInstance call rebuilds the singleton.
     */
    private IKtcCamera kcs;

    @SuppressWarnings("deprecation")
    private KtcCameraManager() {
        IBinder bp = (IBinder) ServiceManager.getService(KTC_SERVICE);
        try {
            kcs = IKtcService.Stub.asInterface(bp).getKtcCamera();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent first calls create the instance and look up the service only
     * once.
     */
    public synchronized static KtcCameraManager getInstance() {
        if (instance == null || instance.kcs == null) {
            instance = new KtcCameraManager();
        }

        return instance;
    }

    public List<String> getCameras() {
        List<String> result;
        try {
            result = kcs.getCameras();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Collections.emptyList() is immutable, so callers must not add to the list returned
            // on this path.
            result = Collections.emptyList();
        }
        return result;
    }

    public List<String> getCameras2() {
        List<String> result;
        try {
            result = kcs.getCameras2();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Same immutable empty list as getCameras on failure.
            result = Collections.emptyList();
        }
        return result;
    }

    public String getDefaultCamera() {
        String ret;
        try {
            ret = kcs.getDefaultCamera();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Fallback name on remote failure. Callers cannot tell it apart from a service reply
            // of the same value.
            ret = "camerax";
        }
        return ret;
    }

    public int setDefaultCamera(String camera) {
        int ret;
        try {
            ret = kcs.setDefaultCamera(camera);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = SET_DEFAULT_CAMERA_FAILED;
        }
        return ret;
    }

    /**
     * @return package name of the camera session holder.
     * Return an empty String on remote failure.
     */
    public String getCameraHolderPackage() {
        String ret;
        try {
            ret = kcs.getCameraHolderPackage();
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = "";
        }
        return ret;
    }

    /**
     * @return camera names list
     */
    public List<String> getCameraNames() {
        List<String> result;
        try {
            result = kcs.getCameraNames();
        } catch (RemoteException e) {
            e.printStackTrace();
            result = Collections.emptyList();
        }
        return result;
    }

    public String getDefaultCameraName() {
        String ret;
        try {
            ret = kcs.getDefaultCameraName();
        } catch (RemoteException e) {
            e.printStackTrace();
            // NONE marks a remote failure, as in getCameraNameByID.
            ret = "NONE";
        }
        return ret;
    }

    public int[] getDefaultCameraVPID() {
        int[] ret;
        try {
            ret = kcs.getDefaultCameraVPID();
        } catch (RemoteException e) {
            e.printStackTrace();
            // On failure this is always two elements, both zero.
            ret = new int[]{0, 0};
        }
        return ret;
    }

    /**
     * @param cameraName
     * @return status
     */
    public int setDefaultCameraByName(String cameraName) {
        int ret;
        try {
            ret = kcs.setDefaultCameraByName(cameraName);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = SET_DEFAULT_CAMERA_FAILED;
        }
        return ret;
    }

    /**
     * @param cameraID
     * @return camera name
     */
    public String getCameraNameByID(String cameraID) {
        String ret;
        try {
            ret = kcs.getCameraNameByID(cameraID);
        } catch (RemoteException e) {
            e.printStackTrace();
            ret = "NONE";
        }
        return ret;
    }
}
