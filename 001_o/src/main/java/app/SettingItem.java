/*
 * Lists 32 setting item constants covering power schedules, locks, network, audio, source,
 * security and update options. values() and ordinal() follow this declaration order.
 */
package app;

public enum SettingItem {

    PowerOnTime,


    PowerOffTime,


    WakeOnLan,


    RemoteLock,


    KeypadLock,

    WallpaperSlideshow,

    FactorySettings,

    WiFi,

    Ethernet,

    HotSpot,

    Bluetooth,

    AudioInput,

    AudioOutput,

    UsbCamera,

    LanguageAndKeyboard,

    Security,

    Apps,

    Other,

    Source,

    AutoSourceSwitch,

    SourceRenaming,

    BootSource,

    SourceLock,

    NoSignalAutoShutdown,

    Update,

    Video,

    AutoCheckUpdate,

    TouchLock,

    ChangeScreenPassword,

    BootLockScreen,

    Network,

    Control
}
