package o;

/** A protobuf enum constant as held in a message: known by its wire number. */
public interface EnumValue {
    int getNumber();
}
