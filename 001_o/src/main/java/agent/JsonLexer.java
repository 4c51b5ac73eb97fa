package agent;

import java.math.BigDecimal;

/**
 * Splits JSON text into tokens and keeps the current one with its value (fastjson's lexer; the
 * token numbers are fastjson's).
 */
public class JsonLexer {
    public static final int ERROR = 1;
    public static final int LITERAL_INT = 2;
    public static final int LITERAL_FLOAT = 3;
    public static final int LITERAL_STRING = 4;
    public static final int TRUE = 6;
    public static final int FALSE = 7;
    public static final int NULL = 8;
    public static final int LBRACE = 12;
    public static final int RBRACE = 13;
    public static final int LBRACKET = 14;
    public static final int RBRACKET = 15;
    public static final int COMMA = 16;
    public static final int COLON = 17;
    public static final int EOF = 20;

    private final String text;
    private int pos;
    private int tokenStart;
    private int token;
    /** The text of a number or the unescaped text of a string token. */
    private String value;

    public JsonLexer(String text) {
        this.text = text;
        nextToken();
    }

    public int token() {
        return token;
    }

    /** Where the current token starts in the text. */
    public int pos() {
        return tokenStart;
    }

    /**
     * Moves to the next token. expect is the token the caller looks for next; it is only a hint,
     * any token is read.
     */
    public void nextToken(int expect) {
        nextToken();
    }

    public void nextToken() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
        tokenStart = pos;
        value = null;
        if (pos >= text.length()) {
            token = EOF;
            return;
        }
        char c = text.charAt(pos);
        switch (c) {
            case '{': pos++; token = LBRACE; return;
            case '}': pos++; token = RBRACE; return;
            case '[': pos++; token = LBRACKET; return;
            case ']': pos++; token = RBRACKET; return;
            case ',': pos++; token = COMMA; return;
            case ':': pos++; token = COLON; return;
            case '"':
            case '\'':
                scanString(c);
                return;
            default:
                break;
        }
        if (c == '-' || (c >= '0' && c <= '9')) {
            scanNumber();
        } else if (text.startsWith("true", pos)) {
            pos += 4;
            token = TRUE;
        } else if (text.startsWith("false", pos)) {
            pos += 5;
            token = FALSE;
        } else if (text.startsWith("null", pos)) {
            pos += 4;
            token = NULL;
        } else {
            token = ERROR;
        }
    }

    private void scanNumber() {
        int start = pos;
        boolean decimal = false;
        if (text.charAt(pos) == '-') {
            pos++;
        }
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '.' || c == 'e' || c == 'E' || ((c == '+' || c == '-') && decimal)) {
                decimal = true;
            } else if (c < '0' || c > '9') {
                break;
            }
            pos++;
        }
        value = text.substring(start, pos);
        token = decimal ? LITERAL_FLOAT : LITERAL_INT;
    }

    /** Reads a string quoted with quote, resolving escapes; an unterminated string is an error token. */
    private void scanString(char quote) {
        StringBuilder sb = new StringBuilder();
        pos++;
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == quote) {
                value = sb.toString();
                token = LITERAL_STRING;
                return;
            }
            if (c != '\\' || pos >= text.length()) {
                sb.append(c);
                continue;
            }
            char e = text.charAt(pos++);
            switch (e) {
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'n': sb.append('\n'); break;
                case 'r': sb.append('\r'); break;
                case 't': sb.append('\t'); break;
                case 'u':
                    if (pos + 4 > text.length()) {
                        token = ERROR;
                        return;
                    }
                    sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    pos += 4;
                    break;
                default: sb.append(e); break;
            }
        }
        token = ERROR;
    }

    /** The current integer literal as an int; fails with NumberFormatException when it does not fit. */
    public int getIntValue() {
        return Integer.parseInt(value);
    }

    /** The current integer literal as an Integer, a Long or a BigInteger, whichever holds it. */
    public Number integerValue() {
        long result;
        try {
            result = Long.parseLong(value);
        } catch (NumberFormatException e) {
            return new java.math.BigInteger(value);
        }
        if (result >= Integer.MIN_VALUE && result <= Integer.MAX_VALUE) {
            return (int) result;
        }
        return result;
    }

    public BigDecimal decimalValue() {
        return new BigDecimal(value);
    }

    public String stringVal() {
        return value;
    }
}
