/*
 * Holds a two-field message: an int version and an md.m_2 key value, numbered 1 and 2. Both
 * setters are private and are reached only through KeyValueMessageBuilder. Its mutators call w1()
 * and then the matching private method on c, returning the builder for chaining. A single
 * DEFAULT_INSTANCE, created at class initialization, backs getDefaultInstance, the builder and
 * each static from* method, which pass their input plus that instance to a static on md.e0_2. q1
 * serves per-kind requests, including lazy creation of one shared parser.
 */
package app.envelope;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KeyValueMessage extends
        md.e0_2<
                app.envelope.KeyValueMessage, app.envelope.KeyValueMessage.KeyValueMessageBuilder> implements
        KeyValueMessageOrBuilder {
    private KeyValueMessage() {
        // Every instance, DEFAULT_INSTANCE included, starts with md.m_2.f here. That is why
        // clearKeyValue can read the reset value back from the default instance, and why
        // getKeyValue on a new object never returns null.
        keyValue_ = md.m_2.f;
    }

    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Defaults to 0, which clearVersion also restores; setVersion accepts any int.
     */
    private int version_;

    /**
     * @return The version.
     */
    @Override
    public int getVersion() {
        return version_;
    }

    /**
     * @param value The version to set.
     */
    private void setVersion(int value) {

        version_ = value;
    }

    private void clearVersion() {

        version_ = 0;
    }

    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private md.m_2 keyValue_;

    /**
     * @return The keyValue.
     */
    @Override
    public md.m_2 getKeyValue() {
        return keyValue_;
    }

    /**
     * @param value The keyValue to set.
     */
    private void setKeyValue(md.m_2 value) {
        // getClass() on null throws NullPointerException before the assignment, so keyValue_ keeps
        // the non-null value the constructor gave it.
        value.getClass();

        keyValue_ = value;
    }

    private void clearKeyValue() {

        // Reads the default instance's key value, which its own constructor set to md.m_2.f, so a
        // cleared key value equals that of a new message.
        keyValue_ = getDefaultInstance().getKeyValue();
    }

    public static app.envelope.KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static md.j1_2<app.envelope.KeyValueMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final app.envelope.KeyValueMessage DEFAULT_INSTANCE;

    static {
        // Assigned exactly once because the field is static final, then passed with the class to
        // k2.
        DEFAULT_INSTANCE = new app.envelope.KeyValueMessage();
        md.e0_2.k2(
                app.envelope.KeyValueMessage.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object q1(
            md.e0_2.i_2 method,
            Object arg0, Object arg1) {
        // Each md.e0_2.i_2 kind has its own case; a kind not listed falls through to the
        // UnsupportedOperationException below.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new app.envelope.KeyValueMessage();
            }
            case NEW_BUILDER: {
                return new KeyValueMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                // The strings match the declared field names, version_ then keyValue_, in
                // field-number order.
                Object[] objects = new Object[]{
                        "version_",
                        "keyValue_",
                };
                String info = "";
                return md.e0_2.O1(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                md.j1_2<
                        app.envelope.KeyValueMessage> parser =
                        PARSER;
                // Double-checked creation: the plain read of the volatile PARSER skips locking
                // once a parser exists, and the re-read under the class lock stops two racing
                // threads from each creating one.
                if (parser == null) {
                    synchronized (
                            app.envelope.KeyValueMessage.class) {
                        parser =
                                PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new md.e0_2.c_2<>(
                                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // Returns 1 for every instance, whatever its field values.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Declared volatile so that threads reading outside the lock see a parser published inside it.
     */
    private static volatile md.j1_2<
            app.envelope.KeyValueMessage> PARSER;

    public static app.envelope.KeyValueMessage.KeyValueMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.m1();
    }

    public static app.envelope.KeyValueMessage.KeyValueMessageBuilder newBuilderFrom(app.envelope.KeyValueMessage prototype) {
        return DEFAULT_INSTANCE.n1(
                        prototype);
    }

    /**
     * The byte-oriented forms (ByteBuffer, md.m_2, byte[]) declare md.h0, and the stream forms
     * (InputStream, md.n_2) declare IOException; all of them delegate to a static on md.e0_2 with
     * DEFAULT_INSTANCE.
     */
    public static app.envelope.KeyValueMessage fromByteBuffer(ByteBuffer data
    )
            throws md.h0 {
        return md.e0_2.V1(
                DEFAULT_INSTANCE, data);
    }

    /**
     * Each WithRegistry form passes extensionRegistry as an extra argument and otherwise matches
     * its plain counterpart.
     */
    public static app.envelope.KeyValueMessage fromByteBufferWithRegistry(
            ByteBuffer data,
            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.W1(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.envelope.KeyValueMessage fromByteString(
            md.m_2 data
    )
            throws md.h0 {
        return md.e0_2.X1(
                DEFAULT_INSTANCE, data);
    }

    public static app.envelope.KeyValueMessage fromByteStringWithRegistry(
            md.m_2 data,

            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.Y1(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.envelope.KeyValueMessage fromBytes(byte[] data)
            throws md.h0 {
        return md.e0_2.b2(
                DEFAULT_INSTANCE, data);
    }

    public static app.envelope.KeyValueMessage fromBytesWithRegistry(
            byte[] data,
            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.c2(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.envelope.KeyValueMessage fromStream(InputStream input
    )
            throws IOException {
        return md.e0_2.R1(
                DEFAULT_INSTANCE, input);
    }

    public static app.envelope.KeyValueMessage fromStreamWithRegistry(
            InputStream input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.S1(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static app.envelope.KeyValueMessage fromDelimitedStream(
            InputStream input)
            throws IOException {
        return md.e0_2.T1(
                DEFAULT_INSTANCE, input);
    }

    public static app.envelope.KeyValueMessage fromDelimitedStreamWithRegistry(
            InputStream input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.U1(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static app.envelope.KeyValueMessage fromCodedInput(
            md.n_2 input
    )
            throws IOException {
        return md.e0_2.Z1(
                DEFAULT_INSTANCE, input);
    }

    public static app.envelope.KeyValueMessage fromCodedInputWithRegistry(
            md.n_2 input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.a2(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Getters read through c; each mutator calls w1() first and then changes c, returning this.
     */
    public static final class KeyValueMessageBuilder extends
            md.e0_2.b_2<
                    app.envelope.KeyValueMessage, KeyValueMessageBuilder> implements
            KeyValueMessageOrBuilder {
        // Construct using app.envelope.KeyValueMessage.newBuilder()
        private KeyValueMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The version.
         */
        @Override
        public int getVersion() {
            return c.getVersion();
        }

        /**
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public KeyValueMessageBuilder setVersion(int value) {

            // Keep w1() ahead of the change to c, as every mutator in this builder does.
            w1();
            c.setVersion(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public KeyValueMessageBuilder clearVersion() {

            w1();
            c.clearVersion();
            return this;
        }

        /**
         * @return The keyValue.
         */
        @Override
        public md.m_2 getKeyValue() {
            return c.getKeyValue();
        }

        /**
         * @param value The keyValue to set.
         * @return This builder for chaining.
         */
        public KeyValueMessageBuilder setKeyValue(md.m_2 value) {

            w1();
            // A null value is rejected by the private setter only after w1() has already run.
            c.setKeyValue(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public KeyValueMessageBuilder clearKeyValue() {

            w1();
            // The reset value comes from the default instance, not null, so getKeyValue stays
            // non-null.
            c.clearKeyValue();
            return this;
        }

    }

}
