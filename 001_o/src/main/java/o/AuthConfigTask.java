/*
 * Applies picture and display settings carried as intent extras. readExtras copies each optional
 * extra into a field, and execute, which relies on those fields, pushes them to the picture and
 * display controllers. Colour temperature and picture mode fall back to Standard when empty, while
 * backlight and aspect ratio are only written when supplied. In User picture mode the individual
 * levels are applied by applyUserPictureSettings, either right away or after a delay. Any
 * exception ends the run with one error code instead of success.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import kotlin.NoWhenBranchMatchedException;

public final class AuthConfigTask extends isAirViewModeAllowed {
    /**
     * These fields are read by execute and applyUserPictureSettings. A null backLight, aspectRatio
     * or level is skipped, a null or empty colorTemperature or pictureMode becomes Standard, and a
     * null autoBacklight counts as false.
     */
    private String pictureMode;
    private Boolean autoBacklight;
    private Integer brightness;
    private Integer sharpness;
    private Integer contrast;
    private Integer saturation;
    private String colorTemperature;
    private Integer backLight;
    private Integer hue;
    private String aspectRatio;

    public AuthConfigTask() {
        super("SetVideoOptionsAction");
    }

    
    @Override // o.isAirViewModeAllowed
    public final void readExtras(Intent intent) {
        this.brightness = allowNFCStateChange.getIntegerExtra(intent, "brightness");
        this.sharpness = allowNFCStateChange.getIntegerExtra(intent, "sharpness");
        this.contrast = allowNFCStateChange.getIntegerExtra(intent, "contrast");
        this.colorTemperature = intent.getStringExtra("colorTemperature");
        this.hue = allowNFCStateChange.getIntegerExtra(intent, "hue");
        this.backLight = allowNFCStateChange.getIntegerExtra(intent, "backLight");
        this.pictureMode = intent.getStringExtra("pictureMode");
        this.aspectRatio = intent.getStringExtra("aspectRatio");
        this.saturation = allowNFCStateChange.getIntegerExtra(intent, "saturation");
        this.autoBacklight = allowNFCStateChange.getBooleanExtra(intent, "autoBacklight");
    }

    
    @Override // o.isAirViewModeAllowed
    public final void execute(Context context) {
        ColorTemperature colorTemperatureMode;
        PortalLabelMapper parser;
        CmdGetPcDeviceID.ColorTemperatureValue colorTemperatureValue;
        Result autoBacklightState;
        PictureMode requestedPictureMode;
        PictureMode currentPictureMode;
        Result pictureModeState;
        AspectRatio requestedAspectRatio;
        AspectRatio currentAspectRatio;
        getIpSecIdentifier aspectRatioValue;
        Result aspectRatioState;
        try {
            if (TextUtils.isEmpty(this.colorTemperature)) {
                colorTemperatureMode = ColorTemperature.Standard;
            } else {
                parser = PortalLabelMapper.INSTANCE;
                colorTemperatureMode = PortalLabelMapper.parseColorTemperature(this.colorTemperature);
            }
            colorTemperatureValue = new CmdGetPcDeviceID.ColorTemperatureValue(colorTemperatureMode);
            enableTimaKeystore.getPictureController().setColorTemperature(colorTemperatureValue.value);
            // With autoBacklight null or false, auto backlight is turned off when the read fails
            // with NOT_AVAILABLE or reports it on. Any other failure, or a reported off, writes
            // nothing.
            if (this.autoBacklight == null || !this.autoBacklight.booleanValue()) {
                autoBacklightState = enableTimaKeystore.getPictureController().getAutoBacklight();
                if (autoBacklightState instanceof Result.Failure) {
                    if (java.util.Objects.equals(((Result.Failure) autoBacklightState).error, Status.NOT_AVAILABLE)) {
                        enableTimaKeystore.getPictureController().setAutoBacklight(false);
                    }
                } else if ((autoBacklightState instanceof Result.Success) && ((Boolean) autoBacklightState.value).booleanValue()) {
                    enableTimaKeystore.getPictureController().setAutoBacklight(false);
                }
            } else {
                // When autoBacklight is true, setAutoBacklight(true) runs under the same two read
                // outcomes as the branch above.
                autoBacklightState = enableTimaKeystore.getPictureController().getAutoBacklight();
                if (autoBacklightState instanceof Result.Failure) {
                    if (java.util.Objects.equals(((Result.Failure) autoBacklightState).error, Status.NOT_AVAILABLE)) {
                        enableTimaKeystore.getPictureController().setAutoBacklight(true);
                    }
                } else if ((autoBacklightState instanceof Result.Success) && ((Boolean) autoBacklightState.value).booleanValue()) {
                    enableTimaKeystore.getPictureController().setAutoBacklight(true);
                }
            }
            if (this.backLight != null) {
                getDenyDomains backlightValue = new getDenyDomains(this.backLight.intValue());
                // The wrapped value is capped at 100, so a requested 150 is sent as 100; no lower
                // bound is applied here.
                enableTimaKeystore.getPictureController().setBacklight(Math.min(backlightValue.value, 100));
            }
            if (TextUtils.isEmpty(this.pictureMode)) {
                requestedPictureMode = PictureMode.Standard;
            } else {
                parser = PortalLabelMapper.INSTANCE;
                requestedPictureMode = PortalLabelMapper.parsePictureMode(this.pictureMode);
            }
            // The mode is read before setPictureMode so that the check below compares against the
            // mode in force beforehand. A failed read gives null, which counts as a change.
            pictureModeState = enableTimaKeystore.getPictureController().getPictureMode();
            if (pictureModeState instanceof Result.Failure) {
                currentPictureMode = null;
            } else if (pictureModeState instanceof Result.Success) {
                currentPictureMode = (PictureMode) pictureModeState.value;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            CmdSetAutoLightEnable.PictureModeValue pictureModeValue = new CmdSetAutoLightEnable.PictureModeValue(requestedPictureMode);
            enableTimaKeystore.getPictureController().setPictureMode(pictureModeValue.value);
            if (requestedPictureMode == PictureMode.User) {
                if (requestedPictureMode != currentPictureMode) {
                    // Switching into User posts applyUserPictureSettings one second later on a
                    // Handler for the calling thread's Looper. As a result, sendSuccess fires
                    // before the levels are set, and exceptions thrown at that point are not
                    // caught by this try. When the mode is already User, the levels are set at
                    // once.
                    new Handler().postDelayed(this::applyUserPictureSettings, 1000);
                } else {
                    applyUserPictureSettings();
                }
            }
            // Aspect ratio is only touched when supplied, and is written only when it differs from
            // the current one. A failed read gives null, so the ratio is then written.
            if (!TextUtils.isEmpty(this.aspectRatio)) {
                parser = PortalLabelMapper.INSTANCE;
                requestedAspectRatio = PortalLabelMapper.parseAspectRatio(this.aspectRatio);
                aspectRatioState = enableTimaKeystore.getDisplayController().getAspectRatio();
                if (aspectRatioState instanceof Result.Failure) {
                    currentAspectRatio = null;
                } else if (aspectRatioState instanceof Result.Success) {
                    currentAspectRatio = (AspectRatio) aspectRatioState.value;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                if (currentAspectRatio != requestedAspectRatio) {
                    aspectRatioValue = new getIpSecIdentifier(requestedAspectRatio);
                    enableTimaKeystore.getDisplayController().setAspectRatio(aspectRatioValue.value);
                }
            }
            sendSuccess();
        } catch (Exception e) {
            // Any exception, including one from a parser or a controller, stops the remaining
            // steps, keeps the settings already applied and reports errorcode_A3201 with the
            // exception message.
            sendError("errorcode_A3201", e.getMessage());
        }
    }

    
    /**
     * Sends each supplied level to the picture controller. Brightness is capped at 100 like
     * backlight, hue and saturation go through their wrapper values, and sharpness and contrast
     * are passed unchanged.
     */
    public final void applyUserPictureSettings() {
        if (this.brightness != null) {
            CmdGetPcCpuSN.BrightnessValue brightnessValue = new CmdGetPcCpuSN.BrightnessValue(this.brightness.intValue());
            enableTimaKeystore.getPictureController().setBrightness(Math.min(brightnessValue.value, 100));
        }
        if (this.sharpness != null) {
            enableTimaKeystore.getPictureController().setSharpness(this.sharpness.intValue());
        }
        if (this.contrast != null) {
            enableTimaKeystore.getPictureController().setContrast(this.contrast.intValue());
        }
        if (this.hue != null) {
            CmdSendUSBStatus.HueValue hueValue = new CmdSendUSBStatus.HueValue(this.hue.intValue());
            enableTimaKeystore.getPictureController().setHue(hueValue.value);
        }
        if (this.saturation != null) {
            CmdSetOrientation.SaturationValue saturationValue = new CmdSetOrientation.SaturationValue(this.saturation.intValue());
            enableTimaKeystore.getPictureController().setSaturation(saturationValue.value);
        }
    }
}
