// Stand-in for the vendor SDK's JSON helper (named common.JsonHelper / helper.JsonHelper by its
// callers; a renamed library, not served by any registry): field-by-field JSON over org.json.
package com.renvivex.sdk.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Writes an object's instance fields (its own and inherited, not static, transient or synthetic)
 * under their field names; null fields are left out. Enums travel by name, classes by class name.
 * Reading builds objects through their no-arg constructor (private ones too) and sets the fields
 * found in the JSON; an unknown enum name reads as null.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    public static String toJson(Object obj) {
        Object value = wrap(obj);
        if (value instanceof String) {
            return JSONObject.quote((String) value);
        }
        return String.valueOf(value);
    }

    /**
     * Returns null for malformed JSON or a value that does not fit the class.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(json).nextValue();
            @SuppressWarnings("unchecked")
            T result = (T) unwrap(value, classOfT);
            return result;
        } catch (JSONException | RuntimeException e) {
            RLog.e("JsonHelper", e);
            return null;
        }
    }

    private static Object wrap(Object obj) {
        if (obj == null) {
            return JSONObject.NULL;
        }
        if (obj instanceof String || obj instanceof Boolean || obj instanceof Number) {
            return obj;
        }
        if (obj instanceof Character) {
            return obj.toString();
        }
        if (obj instanceof Enum) {
            return ((Enum<?>) obj).name();
        }
        if (obj instanceof Class) {
            return ((Class<?>) obj).getName();
        }
        if (obj.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0, n = Array.getLength(obj); i < n; i++) {
                array.put(wrap(Array.get(obj, i)));
            }
            return array;
        }
        if (obj instanceof Iterable) {
            JSONArray array = new JSONArray();
            for (Object item : (Iterable<?>) obj) {
                array.put(wrap(item));
            }
            return array;
        }
        try {
            JSONObject json = new JSONObject();
            if (obj instanceof Map) {
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) obj).entrySet()) {
                    json.put(String.valueOf(entry.getKey()), wrap(entry.getValue()));
                }
                return json;
            }
            for (Field field : fields(obj.getClass())) {
                Object value = field.get(obj);
                if (value != null) {
                    json.put(field.getName(), wrap(value));
                }
            }
            return json;
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> result = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    result.add(field);
                }
            }
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object unwrap(Object value, Type type) throws JSONException {
        Class<?> raw = rawType(type);
        if (value == null || value == JSONObject.NULL) {
            return raw.isPrimitive() ? Array.get(Array.newInstance(raw, 1), 0) : null;
        }
        if (raw == Object.class) {
            return plain(value);
        }
        if (raw == String.class) {
            return value.toString();
        }
        if (raw == boolean.class || raw == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.valueOf(value.toString());
        }
        if (raw == char.class || raw == Character.class) {
            String s = value.toString();
            return s.isEmpty() ? '\0' : s.charAt(0);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            Number n = value instanceof Number ? (Number) value : Double.valueOf(value.toString());
            if (raw == int.class || raw == Integer.class) return n.intValue();
            if (raw == long.class || raw == Long.class) return n.longValue();
            if (raw == short.class || raw == Short.class) return n.shortValue();
            if (raw == byte.class || raw == Byte.class) return n.byteValue();
            if (raw == float.class || raw == Float.class) return n.floatValue();
            return n.doubleValue();
        }
        if (raw.isEnum()) {
            for (Object constant : raw.getEnumConstants()) {
                if (((Enum) constant).name().equals(value.toString())) {
                    return constant;
                }
            }
            return null;
        }
        if (raw == Class.class) {
            try {
                return Class.forName(value.toString());
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        if (raw.isArray() || type instanceof GenericArrayType) {
            JSONArray array = (JSONArray) value;
            Type component = type instanceof GenericArrayType
                    ? ((GenericArrayType) type).getGenericComponentType() : raw.getComponentType();
            Object result = Array.newInstance(rawType(component), array.length());
            for (int i = 0; i < array.length(); i++) {
                Array.set(result, i, unwrap(array.get(i), component));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type element = typeArgument(type, 0);
            Collection collection = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                collection.add(unwrap(array.get(i), element));
            }
            return collection;
        }
        JSONObject json = (JSONObject) value;
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            Map map = new LinkedHashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, unwrap(json.get(key), valueType));
            }
            return map;
        }
        try {
            Constructor<?> constructor = raw.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object result = constructor.newInstance();
            for (Field field : fields(raw)) {
                if (json.has(field.getName())) {
                    field.set(result, unwrap(json.get(field.getName()), field.getGenericType()));
                }
            }
            return result;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + raw.getName(), e);
        }
    }

    private static Object plain(Object value) throws JSONException {
        if (value instanceof JSONArray) {
            return unwrap(value, List.class);
        }
        if (value instanceof JSONObject) {
            return unwrap(value, Map.class);
        }
        return value;
    }

    private static Class<?> rawType(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            return Array.newInstance(rawType(((GenericArrayType) type).getGenericComponentType()), 0).getClass();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            if (args.length > index) {
                return args[index];
            }
        }
        return Object.class;
    }
}
