package internal;

/** A parser that a {@link ParserMessage} reports about. */
public interface SourceParser {
}
