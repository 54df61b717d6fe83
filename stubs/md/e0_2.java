// Stand-in for the renamed protobuf-lite runtime: the message base class.
package md;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public abstract class e0_2<M extends e0_2<M, B>, B extends e0_2.b_2<M, B>> implements z0_2 {

    public enum i_2 {
        NEW_MUTABLE_INSTANCE, NEW_BUILDER, BUILD_MESSAGE_INFO, GET_DEFAULT_INSTANCE,
        GET_PARSER, GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED
    }

    private static final String FIELD_NUMBER = "_FIELD_NUMBER";
    private static final Map<Class<?>, e0_2<?, ?>> DEFAULTS = new ConcurrentHashMap<>();
    // per message class: field number -> instance field
    private static final Map<Class<?>, Map<Integer, Field>> SCHEMAS = new ConcurrentHashMap<>();

    protected abstract Object q1(i_2 method, Object arg0, Object arg1);

    protected static <T extends e0_2<?, ?>> void k2(Class<T> type, T defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    /**
     * The message info: the info string is hidden, so the schema comes from the class itself.
     * Each {@code X_FIELD_NUMBER} constant names the field {@code x_} (lower camel case); fields are
     * int (varint), m_2 (bytes) or a message.
     */
    protected static Object O1(e0_2<?, ?> defaultInstance, String info, Object[] objects) {
        Class<?> type = defaultInstance.getClass();
        Map<Integer, Field> schema = new TreeMap<>();
        try {
            for (Field constant : type.getDeclaredFields()) {
                String name = constant.getName();
                if (!name.endsWith(FIELD_NUMBER)) {
                    continue;
                }
                StringBuilder camel = new StringBuilder();
                // SESSION_ID_FIELD_NUMBER, for example, lowercases to session_id, becomes
                // sessionId and maps to the field sessionId_; protobuf-lite instead reads the
                // field layout from the info string.
                for (String word : name.substring(0, name.length() - FIELD_NUMBER.length()).toLowerCase().split("_")) {
                    camel.append(camel.length() == 0 ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
                }
                Field field = type.getDeclaredField(camel + "_");
                Class<?> fieldType = field.getType();
                // Longs, strings, floats, lists and maps are rejected here, though protobuf-lite
                // supports them.
                if (fieldType != int.class && fieldType != m_2.class && !e0_2.class.isAssignableFrom(fieldType)) {
                    throw new IllegalStateException("unsupported field type: " + field);
                }
                field.setAccessible(true);
                schema.put(constant.getInt(null), field);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return schema;
    }

    @SuppressWarnings("unchecked")
    public final j1_2<M> getParserForType() {
        return (j1_2<M>) q1(i_2.GET_PARSER, null, null);
    }

    @SuppressWarnings("unchecked")
    protected final B m1() {
        return (B) q1(i_2.NEW_BUILDER, null, null);
    }

    protected final B n1(M prototype) {
        return m1().B1(prototype);
    }

    protected static <T extends e0_2<T, ?>> T R1(T defaultInstance, InputStream input) throws IOException {
        return S1(defaultInstance, input, v_2.getEmptyRegistry());
    }

    protected static <T extends e0_2<T, ?>> T S1(T defaultInstance, InputStream input, v_2 extensionRegistry)
            throws IOException {
        return parse(defaultInstance, CodedInputStream.newInstance(input), extensionRegistry);
    }

    protected static <T extends e0_2<T, ?>> T T1(T defaultInstance, InputStream input) throws IOException {
        return U1(defaultInstance, input, v_2.getEmptyRegistry());
    }

    /** Reads a varint size, then that many bytes as one message; null at the end of the stream. */
    protected static <T extends e0_2<T, ?>> T U1(T defaultInstance, InputStream input, v_2 extensionRegistry)
            throws IOException {
        int first = input.read();
        if (first == -1) {
            return null;
        }
        byte[] data;
        try {
            int size = CodedInputStream.readRawVarint32(first, input);
            data = input.readNBytes(Math.max(size, 0));
            if (size < 0 || data.length < size) {
                throw new EOFException("delimited message cut short");
            }
        } catch (IOException e) {
            throw new h0(e);
        }
        return c2(defaultInstance, data, extensionRegistry);
    }

    protected static <T extends e0_2<T, ?>> T V1(T defaultInstance, ByteBuffer data) throws h0 {
        return W1(defaultInstance, data, v_2.getEmptyRegistry());
    }

    protected static <T extends e0_2<T, ?>> T W1(T defaultInstance, ByteBuffer data, v_2 extensionRegistry)
            throws h0 {
        return parse(defaultInstance, CodedInputStream.newInstance(data), extensionRegistry);
    }

    protected static <T extends e0_2<T, ?>> T X1(T defaultInstance, m_2 data) throws h0 {
        return Y1(defaultInstance, data, v_2.getEmptyRegistry());
    }

    protected static <T extends e0_2<T, ?>> T Y1(T defaultInstance, m_2 data, v_2 extensionRegistry) throws h0 {
        return parse(defaultInstance, CodedInputStream.newInstance(data.bytes), extensionRegistry);
    }

    protected static <T extends e0_2<T, ?>> T Z1(T defaultInstance, n_2 input) throws IOException {
        return a2(defaultInstance, input, v_2.getEmptyRegistry());
    }

    protected static <T extends e0_2<T, ?>> T a2(T defaultInstance, n_2 input, v_2 extensionRegistry)
            throws IOException {
        return defaultInstance.getParserForType().parsePartialFrom(input, extensionRegistry);
    }

    protected static <T extends e0_2<T, ?>> T b2(T defaultInstance, byte[] data) throws h0 {
        return c2(defaultInstance, data, v_2.getEmptyRegistry());
    }

    protected static <T extends e0_2<T, ?>> T c2(T defaultInstance, byte[] data, v_2 extensionRegistry) throws h0 {
        return parse(defaultInstance, CodedInputStream.newInstance(data), extensionRegistry);
    }

    private static <T extends e0_2<T, ?>> T parse(T defaultInstance, CodedInputStream in, v_2 extensionRegistry)
            throws h0 {
        return defaultInstance.getParserForType().parsePartialFrom(new n_2(in), extensionRegistry);
    }

    /** Reads fields up to the end of the input (or the current limit); unknown fields are skipped. */
    private static void mergeFrom(e0_2<?, ?> message, CodedInputStream in) throws IOException {
        Map<Integer, Field> schema = schema(message);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            // Unknown field numbers and fields whose wire type does not match are dropped here;
            // protobuf-lite keeps unknown fields and writes them back when serializing.
            Field field = schema.get(tag >>> 3);
            Class<?> type = field == null ? void.class : field.getType();
            boolean lengthDelimited = (tag & 7) == 2;
            if (type == int.class && (tag & 7) == 0) {
                set(field, message, in.readInt32());
            } else if (type == m_2.class && lengthDelimited) {
                set(field, message, new m_2(in.readByteArray()));
            } else if (e0_2.class.isAssignableFrom(type) && lengthDelimited) {
                e0_2<?, ?> nested = newMutable(defaultInstance(type));
                Object current = get(field, message);
                if (current != null) {
                    mergeMessage(nested, (e0_2<?, ?>) current);
                }
                // a sub-stream over the message's bytes: readByteArray fails if they are cut short
                mergeFrom(nested, CodedInputStream.newInstance(in.readByteArray()));
                set(field, message, nested);
            } else if (!in.skipField(tag)) {
                throw new InvalidProtocolBufferException("unexpected end-group tag");
            }
        }
    }

    /** Fields set in {@code from} (non-zero, non-empty, present) overwrite; nested messages merge. */
    private static void mergeMessage(e0_2<?, ?> into, e0_2<?, ?> from) {
        for (Field field : schema(into).values()) {
            Object value = get(field, from);
            if (value == null || value.equals(0) || value.equals(m_2.f)) {
                continue;
            }
            Object current = get(field, into);
            if (value instanceof e0_2 && current != null) {
                e0_2<?, ?> merged = newMutable((e0_2<?, ?>) current);
                mergeMessage(merged, (e0_2<?, ?>) current);
                mergeMessage(merged, (e0_2<?, ?>) value);
                value = merged;
            }
            set(field, into, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, Field> schema(e0_2<?, ?> message) {
        return SCHEMAS.computeIfAbsent(message.getClass(),
                type -> (Map<Integer, Field>) message.q1(i_2.BUILD_MESSAGE_INFO, null, null));
    }

    private static e0_2<?, ?> defaultInstance(Class<?> type) {
        try {
            // initializing the class runs its static block, which registers the default instance
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return DEFAULTS.get(type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends e0_2<?, ?>> T newMutable(T message) {
        return (T) message.q1(i_2.NEW_MUTABLE_INSTANCE, null, null);
    }

    private static Object get(Field field, Object message) {
        try {
            return field.get(message);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object message, Object value) {
        try {
            field.set(message, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract static class b_2<M extends e0_2<M, B>, B extends b_2<M, B>> {
        private final M defaultInstance;
        protected M c;
        // c is held by a built message: copy it before the next write
        private boolean built;

        protected b_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.c = newMutable(defaultInstance);
        }

        protected final void w1() {
            if (built) {
                M copy = newMutable(defaultInstance);
                mergeMessage(copy, c);
                c = copy;
                built = false;
            }
        }

        @SuppressWarnings("unchecked")
        public B B1(M other) {
            w1();
            mergeMessage(c, other);
            return (B) this;
        }

        public M build() {
            return buildPartial();
        }

        public M buildPartial() {
            built = true;
            return c;
        }
    }

    public static class c_2<M extends e0_2<M, ?>> implements j1_2<M> {
        private final M defaultInstance;

        public c_2(M defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        /**
         * The extension registry is ignored here, where protobuf-lite uses it to read extension
         * fields.
         */
        @Override
        public M parsePartialFrom(n_2 input, v_2 extensionRegistry) throws h0 {
            M message = newMutable(defaultInstance);
            try {
                mergeFrom(message, input.in);
            } catch (IOException e) {
                throw new h0(e);
            }
            return message;
        }
    }
}
