/*
 * A RecordWriter carrying an id, a name and a long time, which writeTo passes unchanged to
 * RecordFormat.writeTime; any IOException from writing reaches the caller.
 */
package o;

import com.google.android.gms.internal.measurement.zzhf;

import java.io.IOException;

final class KeystoreTimeWriter implements SessionController.RecordWriter {
    private String id;
    private String name;
    private long time;

    KeystoreTimeWriter(String id, String name, long time) {
        this.id = id;
        this.name = name;
        this.time = time;
    }

    @Override
    public final void writeTo(zzhf output) throws IOException {
        RecordFormat.writeTime(output, this.id, this.name, this.time);
    }
}
