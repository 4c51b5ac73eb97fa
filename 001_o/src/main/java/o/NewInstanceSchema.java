package o;

/**
 * A schema that can instantiate a new instance of a message.
 */
interface NewInstanceSchema {
  /**
   * Creates an instance of the message type of the given default instance.
   */
  Object newInstance(Object defaultInstance);
}
