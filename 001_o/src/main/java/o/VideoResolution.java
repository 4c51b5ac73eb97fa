/*
 * Video resolution choices: two fixed sizes and an automatic setting.
 */
package o;

public enum VideoResolution {
    Res2k,
    Res4k,
    Automatic
}
