/*
 * A RecordWriter carrying a name, a value and a boolean, which writeTo passes unchanged to
 * RecordFormat.writeFlag; an IOException from writing propagates to the caller.
 */
package o;

import com.google.android.gms.internal.measurement.zzhf;

import java.io.IOException;

final class KeystoreFlagWriter implements SessionController.RecordWriter {
    private String name;
    private String value;
    private boolean flag;

    KeystoreFlagWriter(String name, String value, boolean flag) {
        this.name = name;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final void writeTo(zzhf output) throws IOException {
        RecordFormat.writeFlag(output, this.name, this.value, this.flag);
    }
}
