/*
 * Contract for a reader that walks its input token by token. Some methods move through the input
 * and skip whitespace, comments and separators, while others report the current token, its name,
 * start and position. Further methods convert the current value to strings, numbers, bytes or
 * enums, or scan such a value directly given a char. It also exposes the Locale, TimeZone, flags
 * and read options in effect.
 */
package o;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.TimeZone;

public interface ValueReader {
    String stringValue();

    void nextToken();

    float floatValue();

    int scanInt(char ch);

    Number numberValue(boolean flag);

    String scanName(NameTable table);

    void expectToken(int token);

    String describePosition();

    char currentChar();

    float scanFloat(char ch);

    TimeZone timeZone();

    Locale locale();

    String numberText();

    void skipWhitespace();

    Number integerValue();

    String scanString(char ch);

    int intValue();

    boolean isBlank();

    long longValue();

    boolean isReference();

    void skipComment();

    void advance();

    void clearText();

    int token();

    void nextValueToken();

    BigDecimal decimalValue();

    void skipSeparator();

    int position();

    String tokenName();

    char nextChar();

    long scanLong(char ch);

    String scanIdentifier(NameTable table);

    String scanSymbol(NameTable table, char quote);

    BigDecimal exactDecimalValue();

    boolean hasFlag(int flag);

    void close();

    int tokenStart();

    boolean scanBoolean(char ch);

    double scanDouble(char ch);

    Enum<?> scanEnum(Class<?> enumClass, NameTable table, char ch);

    boolean isAccepted(ReadOption option);

    byte[] bytesValue();
}
