package o;

import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the crash reporter's JSON report back into its model, one part at a time: the files of a
 * native crash, the custom attributes (keys) of an event, its threads with their stack frames,
 * and the binary images loaded into the process. Lists are read with parseArray and one
 * ValueReader per element kind (o.CertificateControlInfo, o.ParsedValueReader ...).
 * Unknown names are skipped, so newer reports still read.
 */
public final class JsonValueParser {
    private JsonValueParser() {
    }

    /** Reads one element of a JSON list. */
    public interface ValueReader {
        Object read(JsonReader jsonReader) throws IOException;
    }

    /** Reads a JSON array, each element with elementReader; the list cannot be changed. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> parseArray(JsonReader jsonReader, ValueReader elementReader) throws IOException {
        List<T> list = new ArrayList<>();
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            list.add((T) elementReader.read(jsonReader));
        }
        jsonReader.endArray();
        return Collections.unmodifiableList(list);
    }

    /** A file sent with a native crash; contents are Base64 in the JSON. */
    public static final class File {
        public String filename;
        public byte[] contents;
    }

    /** A key and value the app set on the report. */
    public static final class CustomAttribute {
        public String key;
        public String value;
    }

    /** One stack frame of a thread. */
    public static final class Frame {
        public long pc;
        public String symbol;
        public String file;
        public long offset;
        public int importance;
    }

    /** A thread with its frames, innermost first. */
    public static final class Thread {
        public String name;
        public int importance;
        public List<Frame> frames = Collections.emptyList();
    }

    /** A library mapped into the crashed process; the uuid is Base64 of its UTF-8 text. */
    public static final class BinaryImage {
        public long baseAddress;
        public long size;
        public String name;
        public String uuid;
    }

    static File parseFile(JsonReader jsonReader) throws IOException {
        File file = new File();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "filename":
                    file.filename = jsonReader.nextString();
                    break;
                case "contents":
                    file.contents = Base64.decode(jsonReader.nextString(), Base64.NO_WRAP);
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return file;
    }

    static CustomAttribute parseCustomAttribute(JsonReader jsonReader) throws IOException {
        CustomAttribute attribute = new CustomAttribute();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "key":
                    attribute.key = jsonReader.nextString();
                    break;
                case "value":
                    attribute.value = jsonReader.nextString();
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return attribute;
    }

    static Frame parseFrame(JsonReader jsonReader) throws IOException {
        Frame frame = new Frame();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "pc":
                    frame.pc = jsonReader.nextLong();
                    break;
                case "symbol":
                    frame.symbol = jsonReader.nextString();
                    break;
                case "file":
                    frame.file = jsonReader.nextString();
                    break;
                case "offset":
                    frame.offset = jsonReader.nextLong();
                    break;
                case "importance":
                    frame.importance = jsonReader.nextInt();
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return frame;
    }

    static Thread parseThread(JsonReader jsonReader) throws IOException {
        Thread thread = new Thread();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "name":
                    thread.name = jsonReader.nextString();
                    break;
                case "importance":
                    thread.importance = jsonReader.nextInt();
                    break;
                case "frames":
                    thread.frames = parseArray(jsonReader, AccessorValueReader.getInstance());
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return thread;
    }

    static BinaryImage parseBinaryImage(JsonReader jsonReader) throws IOException {
        BinaryImage image = new BinaryImage();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
                case "baseAddress":
                    image.baseAddress = jsonReader.nextLong();
                    break;
                case "size":
                    image.size = jsonReader.nextLong();
                    break;
                case "name":
                    image.name = jsonReader.nextString();
                    break;
                case "uuid":
                    image.uuid = new String(Base64.decode(jsonReader.nextString(), Base64.NO_WRAP), StandardCharsets.UTF_8);
                    break;
                default:
                    jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return image;
    }
}
