/*
 * Declares an interface that extends ChainLink and redeclares doFrame with a double argument.
 */
package o;

public interface SecureChannelManager extends ChainLink {
  @Override void doFrame(double value);
}
