package com.galtalin.main.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtalin.main.service.callbacks.KtcAudioChangeCallback;
import com.galtalin.main.service.callbacks.KtcPictureChangeCallback;
import com.galtalin.main.service.host.KtcService;
import com.galtalin.main.service.host.OpenSdkService;
import com.galtalin.main.service.manager.KtcAudioManager;
import com.galtalin.main.service.manager.KtcPictureManager;
import com.galtalin.main.service.manager.KtcTouchManager;
import com.galtalin.main.service.manager.KtcTvManager;
import com.galtalin.main.service.manager.KtcVoiceManager;
import com.galtalin.main.service.manager.OckersSettingsManager;
import com.open.sdk.service.IOpenSdkService;
import com.open.sdk.service.manager.MiddleSdkManager;
import com.open.sdk.service.manager.OpenSdkPictureManager;
import com.open.sdk.service.manager.OpenSdkSourceManager;
import com.open.sdk.service.manager.OpenSdkVoiceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The vendor's client managers reach the board's services (ktc_service, customOpenSdk). */
@RunWith(RobolectricTestRunner.class)
public class VendorManagersTest {

    private final KtcService ktc = new KtcService();
    private final OpenSdkService oem = new OpenSdkService();

    @Before
    public void board() {
        // Each manager binds once per process; a new board gets new managers.
        ReflectionHelpers.setStaticField(KtcAudioManager.class, "mKtcAudioManager", null);
        ReflectionHelpers.setStaticField(KtcTvManager.class, "mKtcTvManager", null);
        ReflectionHelpers.setStaticField(KtcPictureManager.class, "mKtcPictureManager", null);
        ReflectionHelpers.setStaticField(KtcVoiceManager.class, "mKtcVoiceManager", null);
        ReflectionHelpers.setStaticField(KtcTouchManager.class, "mKtcTouchManager", null);
        ReflectionHelpers.setStaticField(OckersSettingsManager.class, "ockersSettingsManager", null);
        ReflectionHelpers.setStaticField(OpenSdkVoiceManager.class, "mOpenSdkVoiceManager", null);
        ReflectionHelpers.setStaticField(OpenSdkSourceManager.class, "mOpenSdkSourceManager", null);
        ReflectionHelpers.setStaticField(MiddleSdkManager.class, "mMiddleSdkManager", null);
        ReflectionHelpers.setStaticField(OpenSdkPictureManager.class, "mOpenSdkPictureManager", null);
        // These managers bind again while their service is unbound, so that is reset too.
        ReflectionHelpers.setStaticField(KtcVoiceManager.class, "mKtcVoiceService", null);
        ReflectionHelpers.setStaticField(KtcTouchManager.class, "mKtcTouchService", null);
        ReflectionHelpers.setStaticField(OpenSdkVoiceManager.class, "mOpenSdkVoiceService", null);
        ReflectionHelpers.setStaticField(OpenSdkSourceManager.class, "mOpenSdkSourceService", null);
        ReflectionHelpers.setStaticField(MiddleSdkManager.class, "mMiddleSdkService", null);
        ReflectionHelpers.setStaticField(OpenSdkPictureManager.class, "mOpenSdkPictureService", null);
        ShadowServiceManager.addBinderService(KtcService.NAME, IKtcService.class, ktc);
        ShadowServiceManager.addBinderService(OpenSdkService.NAME, IOpenSdkService.class, oem);
    }

    @Test
    public void android8VolumeLandsInTheAudioAreaAndComesBackToTheCallback() {
        List<Integer> heard = new ArrayList<>();
        KtcAudioManager audio = KtcAudioManager.getInstance();
        audio.registerChangeListener(new KtcAudioChangeCallback() {
            @Override public void onVolumeChange(int value) { heard.add(value); }
            @Override public void onBalanceChange(int value) { }
            @Override public void onBassChange(int value) { }
            @Override public void onTrebleChange(int value) { }
            @Override public void onOutputModeChange(int mode) { }
            @Override public void onMuteStateChange(boolean mute) { }
            @Override public void onSoundModeChange(int mode) { }
        });

        audio.setVolume(42, false);

        assertEquals(42, ktc.audio.values.get("Volume"));
        assertEquals(42, audio.getVolume());
        assertEquals(List.of(42), heard);
        audio.unRegisterChangeListener();
    }

    @Test
    public void android8AudioReachesTheServicePublishedAfterTheFirstCall() {
        ShadowServiceManager.setServiceAvailability(KtcService.NAME, false);
        try {
            KtcAudioManager.getInstance();
        } catch (NullPointerException notPublishedYet) {
            // early at boot the first call finds no ktc_service
        }
        ShadowServiceManager.setServiceAvailability(KtcService.NAME, true);

        KtcAudioManager.getInstance().setVolume(30, false);

        assertEquals(30, ktc.audio.values.get("Volume"));
    }

    @Test
    public void android9PictureCallbackAddedAfterAnUnregisterHearsTheLight() {
        List<Integer> heard = new ArrayList<>();
        KtcPictureManager picture = KtcPictureManager.getInstance();
        picture.unRegisterChangeListener();
        picture.registerChangeListener(new KtcPictureChangeCallback() {
            @Override public void onLightChange(int value) { heard.add(value); }
        });

        picture.setLightValue(70);

        assertEquals(List.of(70), heard);
        picture.unRegisterChangeListener();
    }

    @Test
    public void android8TvAndOckersAreasKeepTheInput() {
        KtcTvManager.getInstance().setInputSource(23);
        OckersSettingsManager.getInstance().setKeypadlockEnable(true);

        assertEquals(23, KtcTvManager.getInstance().getCurrentInputSource());
        assertEquals(Boolean.TRUE, ktc.ockers.values.get("KeypadlockEnable"));
        assertEquals(3, ktc.ockers.listeners.size());
    }

    @Test
    public void android9VoiceAndTouchAreasKeepWhatIsSet() {
        KtcVoiceManager.getInstance().setVolume(15, false);
        KtcTouchManager.getInstance().setPctouchEnable(true);

        assertEquals(15, KtcVoiceManager.getInstance().getVolume());
        assertTrue(ktc.touch.isPctouchEnable());
    }

    @Test
    public void android9AndOemManagersReachTheServicesPublishedAfterTheFirstCall() {
        ShadowServiceManager.setServiceAvailability(KtcService.NAME, false);
        ShadowServiceManager.setServiceAvailability(OpenSdkService.NAME, false);
        KtcVoiceManager.getInstance();
        KtcTouchManager.getInstance();
        OpenSdkVoiceManager.getInstance();
        OpenSdkSourceManager.getInstance();
        MiddleSdkManager.getInstance();
        OpenSdkPictureManager.getInstance();
        ShadowServiceManager.setServiceAvailability(KtcService.NAME, true);
        ShadowServiceManager.setServiceAvailability(OpenSdkService.NAME, true);

        KtcVoiceManager.getInstance().setVolume(15, false);
        KtcTouchManager.getInstance().setPctouchEnable(true);
        OpenSdkVoiceManager.getInstance().setVolume(60, false);
        OpenSdkPictureManager.getInstance().setBackLight(40);

        assertEquals(15, ktc.voice.values.get("Volume"));
        assertTrue(ktc.touch.isPctouchEnable());
        assertEquals(60, oem.voice.values.get("Volume"));
        assertTrue(OpenSdkSourceManager.getInstance().setSource("HDMI2"));
        assertTrue(MiddleSdkManager.getInstance().setLanguage("de_DE"));
        assertEquals(40, oem.picture.values.get("BackLight"));
        assertEquals(1, oem.picture.listeners.size());
    }

    @Test
    public void oemBoardVoiceSourceAndMiddleSdkAreasKeepWhatIsSet() {
        OpenSdkVoiceManager.getInstance().setVolume(60, false);
        assertTrue(OpenSdkSourceManager.getInstance().setSource("HDMI2"));
        assertTrue(MiddleSdkManager.getInstance().setLanguage("de_DE"));

        assertEquals(60, oem.voice.values.get("Volume"));
        assertEquals("HDMI2", OpenSdkSourceManager.getInstance().getCurrentSource());
        assertEquals("de_DE", oem.middle.values.get("Language"));
        assertFalse(OpenSdkVoiceManager.getInstance().getMuteState());
    }
}
