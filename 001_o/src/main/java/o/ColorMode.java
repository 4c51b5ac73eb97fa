/*
 * Names seven colour modes and keeps a private array of them in declaration order.
 */
package o;

public enum ColorMode {
    Lightness,
    Standard,
    Soft,
    User,
    Pc,
    EyePro,
    Dynamic;
    
    private static final ColorMode[] ORDER;

    static {
        ORDER = new ColorMode[]{Lightness, Standard, Soft, User, Pc, EyePro, Dynamic};
    }
}
