/*
 * A SessionController.RecordWriter that holds one entry's id, name, version, source and type. In
 * writeTo it passes them, together with the controller's metadata, to RecordFormat.writeEntry on
 * the given output.
 */
package o;

import com.google.android.gms.internal.measurement.zzhf;

import java.io.IOException;

final class KeystoreEntryWriter implements SessionController.RecordWriter {
    private SessionController controller;
    private String id;
    private String name;
    private String version;
    private String source;
    private int type;

    KeystoreEntryWriter(SessionController controller, String id, String name, String version, String source, int type) {
        this.controller = controller;
        this.id = id;
        this.name = name;
        this.version = version;
        this.source = source;
        this.type = type;
    }

    @Override
    public final void writeTo(zzhf output) throws IOException {
        // metadata is read when writeTo runs, not at construction, so changes made after creation
        // are included; any IOException propagates to the caller.
        RecordFormat.writeEntry(output, this.id, this.name, this.version, this.source, this.type, this.controller.metadata);
    }
}
