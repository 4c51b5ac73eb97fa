/*
 * Writes and reads long values for the fastjson serializer and parser through a shared INSTANCE.
 * Writing hands null to the writer with WriteNullNumberAsZero and may add a type suffix. Reading
 * turns the current token into a Number, or into an AtomicLong when that type is asked for.
 */
package o;

import agent.SerializerFeature;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicLong;

public final class LongSerializer implements setInlineLabel, setUserProperty {
    public static LongSerializer INSTANCE = new LongSerializer();

    @Override
    public final int IconCompatParcelizer() {
        return 2;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(logEvent jSONSerializer, Object obj, Object obj2, Type type, int i) throws IOException {
        JsonIOException writer = jSONSerializer.MediaBrowserCompat$MediaItem;
        if (obj == null) {
            writer.RemoteActionCompatParcelizer(SerializerFeature.WriteNullNumberAsZero);
            return;
        }
        long longValue = ((Long) obj).longValue();
        writer.IconCompatParcelizer(longValue);
        // The suffix is added only when WriteClassName is on, the value fits in int range and the
        // declared type is not Long or long. For example, 5 in an Object-typed field becomes "5L",
        // while 3000000000 gets no suffix.
        if (!writer.read(SerializerFeature.WriteClassName) || longValue > 2147483647L || longValue < -2147483648L || type == Long.class || type == Long.TYPE) {
            return;
        }
        // 76 is 'L', appended so the value reads back as a long
        writer.write(76);
    }

    @Override
    public final <T> T read(setBackgroundColor defaultJSONParser, Type type, Object obj) {
        Number number;
        setRevealInfo lexer = defaultJSONParser.MediaDescriptionCompat;
        try {
            int token = lexer.R$drawable();
            // Token 2 takes the lexer's long value directly, so this branch never yields null.
            // Other tokens are converted by setSignature.MediaDescriptionCompat, and token 12 is
            // first parsed into an AppBarLayout$Behavior object.
            if (token == 2) {
                number = Long.valueOf(lexer.MediaSessionCompat$ResultReceiverWrapper());
                lexer.IconCompatParcelizer(16);
            } else {
                if (token != 12) {
                    number = setSignature.MediaDescriptionCompat(defaultJSONParser.RemoteActionCompatParcelizer(null));
                } else {
                    AppBarLayout$Behavior parsedObject = new AppBarLayout$Behavior(true);
                    defaultJSONParser.read(parsedObject, null);
                    number = setSignature.MediaDescriptionCompat(parsedObject);
                }
                if (number == null) {
                    return null;
                }
            }
            // AtomicLong is built only when that exact type is asked for. Otherwise the Number is
            // returned as it was produced.
            return type == AtomicLong.class ? (T) new AtomicLong(number.longValue()) : (T) number;
        } catch (Exception e) {
            // Any failure is rethrown with obj, the field, in the message and the cause kept.
            throw new com.alibaba.fastjson.JSONException("parseLong error, field : " + obj, e);
        }
    }
}
