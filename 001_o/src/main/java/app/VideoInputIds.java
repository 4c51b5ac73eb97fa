package app;

import common.InputSource;

import o.PortalLabelMapper;

/** Maps the portal's input source ids (e.g. INPUT_SOURCE_HDMI1) to {@link InputSource}. */
public final class VideoInputIds {
    public static final VideoInputIds INSTANCE = new VideoInputIds();

    private VideoInputIds() {
    }

    /** Throws UnknownLabelException for an id the portal labels do not know. */
    public static InputSource fromId(String id) {
        return PortalLabelMapper.parseInputSource(id);
    }
}
