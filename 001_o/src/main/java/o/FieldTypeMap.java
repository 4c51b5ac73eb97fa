/*
 * Builds, once at class initialization, an int table that turns a FieldType ordinal into a fixed
 * case number from 1 to 17.
 */
package o;

final class FieldTypeMap {
    /**
     * Sized from FieldType.values() at runtime, so every ordinal indexes in range; a slot not
     * assigned below stays 0, which differs from every assigned number.
     */
    static final int[] FIELD_TYPE_SWITCH_MAP = new int[FieldType.values().length];

    static {
        // Each assignment has its own try, so a NoSuchFieldError for one constant missing at
        // runtime skips only that slot. For example, if FIXED32 were missing, the other constants
        // would still get 1 to 4 and 6 to 17, and no slot would hold 5.
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {
        }
        try {
            FIELD_TYPE_SWITCH_MAP[FieldType.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {
        }
        try {
            // UINT64 gets 17, the highest case number, so valid entries run from 1 to 17, with 0
            // reserved for unassigned slots.
            FIELD_TYPE_SWITCH_MAP[FieldType.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {
        }
    }
}
