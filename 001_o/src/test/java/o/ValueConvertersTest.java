package o;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import common.InputSource;

/** The stored codes of the TV values: lossy tables, and the standby-time steps. */
public class ValueConvertersTest {

    @Test
    public void boardNamesFoldSeveralInputsIntoOne() {
        assertEquals("VGA", ValueConverters.inputSourceToString(InputSource.Vga2));
        assertEquals(InputSource.Vga1, ValueConverters.stringToInputSource("VGA"));
        assertEquals(InputSource.Android, ValueConverters.stringToInputSource("hdmi2"));
    }

    @Test
    public void standbyStepsAndSoundModes() {
        assertEquals(2, ValueConverters.valueToIndex(120));
        assertEquals(-1, ValueConverters.valueToIndex(30));
        assertEquals(240, ValueConverters.indexToValue(3));
        assertEquals(SoundMode.Music, ValueConverters.stringToSoundMode("music"));
        assertEquals(SoundMode.Off, ValueConverters.stringToSoundMode("karaoke"));
    }

    @Test
    public void theAvInputIsReportedAsAv() {
        assertEquals(InputSource.Av, PortalLabelMapper.parseInputSource(PortalLabelMapper.inputSourceName(InputSource.Av)));
    }

    @Test(expected = IllegalStateException.class)
    public void anUnknownHdmiOutCodeIsAnError() {
        ValueConverters.intToHdmiOutRes(9);
    }
}
