package internal;

/** An action on a key and its value (the bundled backport library's BiConsumer, the stream files' {@link o.PairConsumer}). */
public interface BiConsumerCompat extends o.PairConsumer {
}
