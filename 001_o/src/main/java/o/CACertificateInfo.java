package o;

import java.util.HashMap;

/** The map that the entries of {@link deleteCACertificate} write into. */
public final class CACertificateInfo extends HashMap<Object, Object> {
}
