/*
 * Reports whether a channel can seek, be read from, or be written to.
 */
package o;

public interface ChannelCapabilities {

    boolean isSeekable();

    boolean canRead();

    boolean canWrite();
}
