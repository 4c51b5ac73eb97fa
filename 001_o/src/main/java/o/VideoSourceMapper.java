package o;

import java.util.function.Function;

import common.InputSource;

/**
 * Turns one input source of the restriction report into its portal label, e.g. Hdmi1 into
 * "INPUT_SOURCE_HDMI1".
 */
public final class VideoSourceMapper implements Function<InputSource, StringValue> {
    /** The report being built, which asked for the mapping. */
    private final RestrictionReport report;

    public VideoSourceMapper(RestrictionReport report) {
        this.report = report;
    }

    @Override
    public StringValue apply(InputSource source) {
        return new StringValue(PortalLabelMapper.inputSourceName(InputSource.valueOf(source.name())));
    }
}
