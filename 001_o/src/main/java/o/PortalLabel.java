package o;

/**
 * The labels the management portal uses for picture, sound, source, output and update values. A
 * constant's label is its name, unless aliases are given; {@link #fromLabel(String)} accepts the
 * name and every alias.
 */
public enum PortalLabel {
    PICTURE_MODE_BRIGHT,
    PICTURE_MODE_NORMAL,
    PICTURE_MODE_SOFT,
    PICTURE_MODE_USER,
    PICTURE_MODE_PC,
    PICTURE_MODE_EYEPRO,
    PICTURE_MODE_DYNAMIC,
    ASPECT_RATIO_16_9,
    ASPECT_RATIO_4_3,
    ASPECT_RATIO_P2P,
    SOUND_MODE_STANDARD,
    SOUND_MODE_MEETING,
    SOUND_MODE_CLASS,
    SOUND_MODE_CUSTOM,
    SOUND_MODE_MUSIC,
    SOUND_MODE_MOVIE,
    SOUND_MODE_SPORT,
    SOUND_MODE_OFF,
    SOUND_MODE_TOUCHVIEW_AUTO,
    SOUND_MODE_TOUCHVIEW_MOVIE,
    SOUND_MODE_TOUCHVIEW_GAME,
    SOUND_MODE_TOUCHVIEW_NEWS,
    SOUND_MODE_TOUCHVIEW_NIGHT,
    SOUND_MODE_TOUCHVIEW_VOIP,
    INPUT_SOURCE_HDMI,
    INPUT_SOURCE_HDMI1,
    INPUT_SOURCE_HDMI2,
    INPUT_SOURCE_HDMI3,
    INPUT_SOURCE_HDMI4,
    INPUT_SOURCE_DP,
    INPUT_SOURCE_PC,
    INPUT_SOURCE_DVD,
    INPUT_SOURCE_ANDROID_SLOT,
    INPUT_SOURCE_VGA1,
    INPUT_SOURCE_VGA2,
    INPUT_SOURCE_YPBPR,
    INPUT_SOURCE_AV,
    INPUT_SOURCE_ATV,
    INPUT_SOURCE_DTV,
    INPUT_SOURCE_ANDROID,
    INPUT_SOURCE_RECORD,
    INPUT_SOURCE_TYPEC1,
    INPUT_SOURCE_TYPEC2,
    INPUT_SOURCE_USB,
    INPUT_SOURCE_NONE,
    RESOLUTION_2K,
    RESOLUTION_4K,
    RESOLUTION_AUTOMATIC,
    COLOR_TEMPERATURE_STANDARD,
    COLOR_TEMPERATURE_WARM,
    COLOR_TEMPERATURE_COOL,
    COLOR_TEMPERATURE_NATURE,
    COLOR_TEMPERATURE_USER,
    UPDATE_POLICY_AUTOMATIC,
    UPDATE_POLICY_WINDOWED,
    UPDATE_POLICY_POSTPONED,
    PCMODULE_STATUS_ON,
    PCMODULE_STATUS_OFF,
    PCMODULE_STATUS_NO_PC;

    /** The labels this constant is known by; the first one is the label written back. */
    public final String[] aliases;

    PortalLabel(String... aliases) {
        this.aliases = aliases.length == 0 ? new String[]{name()} : aliases;
    }

    /** The constant whose name or one of whose aliases equals the label, or null for an unknown label. */
    public static PortalLabel fromLabel(String label) {
        if (label == null) {
            return null;
        }
        for (PortalLabel portalLabel : values()) {
            if (portalLabel.name().equals(label)) {
                return portalLabel;
            }
            for (String alias : portalLabel.aliases) {
                if (alias.equals(label)) {
                    return portalLabel;
                }
            }
        }
        return null;
    }
}
