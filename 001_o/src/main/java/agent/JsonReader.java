package agent;

import com.alibaba.fastjson.JSONException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON values over a {@link JsonLexer}: objects as maps in text order, arrays as lists,
 * strings, numbers, booleans and null (fastjson's DefaultJSONParser).
 */
public class JsonReader {
    public final JsonLexer lexer;

    public JsonReader(String text) {
        this(new JsonLexer(text));
    }

    public JsonReader(JsonLexer lexer) {
        this.lexer = lexer;
    }

    /**
     * Reads the value at the current token and moves past it. fieldName names the field being
     * read (null at the top level) in error messages.
     */
    public Object parse(Object fieldName) {
        Object value;
        switch (lexer.token()) {
            case JsonLexer.LITERAL_INT:
                value = lexer.integerValue();
                break;
            case JsonLexer.LITERAL_FLOAT:
                value = lexer.decimalValue();
                break;
            case JsonLexer.LITERAL_STRING:
                value = lexer.stringVal();
                break;
            case JsonLexer.TRUE:
                value = Boolean.TRUE;
                break;
            case JsonLexer.FALSE:
                value = Boolean.FALSE;
                break;
            case JsonLexer.NULL:
                value = null;
                break;
            case JsonLexer.LBRACE:
                return parseObject(new LinkedHashMap<>(), fieldName);
            case JsonLexer.LBRACKET:
                return parseArray(fieldName);
            default:
                throw syntaxError(fieldName);
        }
        lexer.nextToken(JsonLexer.COMMA);
        return value;
    }

    public Object parse() {
        return parse(null);
    }

    /** Reads the object at the current '{' token into map, moves past it and returns map. */
    public Map<String, Object> parseObject(Map<String, Object> map, Object fieldName) {
        lexer.nextToken(JsonLexer.LITERAL_STRING);
        if (lexer.token() == JsonLexer.RBRACE) {
            lexer.nextToken(JsonLexer.COMMA);
            return map;
        }
        while (true) {
            if (lexer.token() != JsonLexer.LITERAL_STRING) {
                throw syntaxError(fieldName);
            }
            String key = lexer.stringVal();
            lexer.nextToken(JsonLexer.COLON);
            if (lexer.token() != JsonLexer.COLON) {
                throw syntaxError(key);
            }
            lexer.nextToken();
            map.put(key, parse(key));
            if (lexer.token() == JsonLexer.COMMA) {
                lexer.nextToken(JsonLexer.LITERAL_STRING);
            } else if (lexer.token() == JsonLexer.RBRACE) {
                lexer.nextToken(JsonLexer.COMMA);
                return map;
            } else {
                throw syntaxError(fieldName);
            }
        }
    }

    private List<Object> parseArray(Object fieldName) {
        List<Object> list = new ArrayList<>();
        lexer.nextToken();
        if (lexer.token() == JsonLexer.RBRACKET) {
            lexer.nextToken(JsonLexer.COMMA);
            return list;
        }
        while (true) {
            list.add(parse(fieldName));
            if (lexer.token() == JsonLexer.COMMA) {
                lexer.nextToken();
            } else if (lexer.token() == JsonLexer.RBRACKET) {
                lexer.nextToken(JsonLexer.COMMA);
                return list;
            } else {
                throw syntaxError(fieldName);
            }
        }
    }

    private JSONException syntaxError(Object fieldName) {
        return new JSONException("syntax error, token " + lexer.token() + " at " + lexer.pos()
                + (fieldName != null ? ", field : " + fieldName : ""));
    }
}
