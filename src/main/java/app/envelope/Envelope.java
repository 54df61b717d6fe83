/*
 * Holds an Envelope message with four fields: an int version, a Params value, and two md.m_2
 * values read as nonce and encrypted. The field setters are private, so values change only through
 * EnvelopeBuilder. Each of its mutators calls w1(), forwards to the matching private method on c,
 * and returns the builder. One DEFAULT_INSTANCE, made when the class initializes, backs
 * getDefaultInstance, newBuilder, the builder constructor and every static from* method, each of
 * which passes its input and that instance to a static on md.e0_2. q1 answers operation requests
 * by kind and creates one shared parser on first demand.
 */
package app.envelope;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Envelope extends
        md.e0_2<
                Envelope, Envelope.EnvelopeBuilder> implements
        EnvelopeOrBuilder {

    private Envelope() {
    }

    /**
     * The four field-number constants number version, params, nonce and encrypted as 1 to 4, in
     * declaration order.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    /**
     * Starts at 0, the same value clearVersion restores; setVersion accepts any int, negatives
     * included.
     */
    private int version_;

    /**
     * @return version_
     */
    @Override
    public int getVersion() {
        return version_;
    }

    private void setVersion(int value) {

        this.version_ = value;
    }

    private void clearVersion() {

        this.version_ = 0;
    }

    public static final int PARAMS_FIELD_NUMBER = 2;
    /**
     * Null means no params were set. getParams hides that by returning
     * Params.getDefaultInstance(), so only hasParams tells an unset field from one holding a
     * default-looking value.
     */
    private Params params_;

    @Override
    public Params getParams() {
        return params_ == null ? Params.getDefaultInstance() : params_;
    }

    @Override
    public boolean hasParams() {
        return this.params_ != null;
    }

    private void setParams(Params value) {
        // getClass() on a null value throws NullPointerException before the field is touched, so
        // this setter never stores null; only clearParams does.
        value.getClass();

        this.params_ = value;
    }

    private void mergeParams(Params value) {
        value.getClass();
        // The two values are combined only when a non-default value is already held. With params_
        // null, or the very same object as the shared default, value simply replaces it: on a
        // fresh Envelope the first mergeParams(p) leaves params_ == p. The check compares
        // references, so a distinct Params that merely equals the default still takes the
        // combining branch.
        if (this.params_ != null &&
                this.params_ != Params.getDefaultInstance()) {
            // Starts a builder from the current params, passes value to B1, and stores the
            // buildPartial() result as the new params_.
            this.params_ =
                    Params.newBuilderFrom(this.params_).B1(value).buildPartial();
        } else {
            this.params_ = value;
        }
    }

    private void clearParams() {

        this.params_ = null;
    }

    public static final int N_FIELD_NUMBER = 3;
    /**
     * Set to md.m_2.f by the instance initializer, and setNonce rejects null, so getNonce never
     * returns null.
     */
    private md.m_2 n_;

    {n_ = md.m_2.f;}

    @Override
    public md.m_2 getNonce() {
        return this.n_;
    }

    private void setNonce(md.m_2 value) {
        value.getClass();

        this.n_ = value;
    }

    private void clearNonce() {

        // Copies the default instance's nonce, which that instance's initializer set the same way
        // as every other Envelope's, so a cleared nonce equals a fresh one.
        this.n_ = getDefaultInstance().getNonce();
    }

    public static final int E_FIELD_NUMBER = 4;
    /**
     * Follows the same rules as n_: it starts at md.m_2.f, setEncrypted rejects null, and
     * clearEncrypted copies the default instance's value back.
     */
    private md.m_2 e_;

    {e_ = md.m_2.f;}

    @Override
    public md.m_2 getEncrypted() {
        return this.e_;
    }

    private void setEncrypted(md.m_2 value) {
        value.getClass();

        this.e_ = value;
    }

    private void clearEncrypted() {

        this.e_ = getDefaultInstance().getEncrypted();
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static md.j1_2<Envelope> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final Envelope DEFAULT_INSTANCE;

    static {
        // Built once when the class initializes and then passed with the class to k2. Every from*
        // method, newBuilder and the builder constructor use this one object.
        DEFAULT_INSTANCE = new Envelope();
        md.e0_2.k2(
                Envelope.class, DEFAULT_INSTANCE);
    }


    /**
     * Dispatches on the md.e0_2.i_2 kind. A kind without a case leaves the switch and reaches the
     * UnsupportedOperationException at the end.
     */
    @Override
    protected final Object q1(
            md.e0_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Each call yields a new Envelope: version 0, no params, and nonce and encrypted
                // already set by the instance initializers.
                return new Envelope();
            }
            case NEW_BUILDER: {
                return new Envelope.EnvelopeBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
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
                        Envelope> parser =
                        PARSER;
                // The unsynchronized read of the volatile PARSER is the fast path. The second read
                // under the class lock lets only the first of several racing threads create the
                // parser, and every caller gets that same object.
                if (parser == null) {
                    synchronized (
                            Envelope.class) {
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
                // Returns 1 for every Envelope, whatever its field values.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is stored for this request; it only returns null.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Declared volatile so that a parser assigned inside the lock is visible to threads that read
     * it without locking.
     */
    private static volatile md.j1_2<
            Envelope> PARSER;

    public static EnvelopeBuilder newBuilder() {
        return DEFAULT_INSTANCE.m1();
    }

    public static EnvelopeBuilder newBuilderFrom(Envelope prototype) {
        return DEFAULT_INSTANCE.n1(
                        prototype);
    }

    /**
     * The from* methods differ only in input type and in which md.e0_2 static they call. The
     * ByteBuffer, md.m_2 and byte[] forms declare md.h0, while the InputStream and md.n_2 forms
     * declare IOException.
     */
    public static Envelope fromByteBuffer( ByteBuffer data
    )
            throws md.h0 {
        return md.e0_2.V1(
                DEFAULT_INSTANCE, data);
    }

    /**
     * Each WithRegistry form passes extensionRegistry along as a third argument and otherwise
     * matches its plain counterpart.
     */
    public static Envelope fromByteBufferWithRegistry(
             ByteBuffer data,

            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.W1(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Envelope fromByteString(
             md.m_2 data
    )
            throws md.h0 {
        return md.e0_2.X1(
                DEFAULT_INSTANCE, data);
    }

    public static Envelope fromByteStringWithRegistry(
             md.m_2 data,

            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.Y1(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Envelope fromBytes(byte[] data)
            throws md.h0 {
        return md.e0_2.b2(
                DEFAULT_INSTANCE, data);
    }

    public static Envelope fromBytesWithRegistry(
            byte[] data,
            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.c2(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Envelope fromStream(InputStream input
    )
            throws IOException {
        return md.e0_2.R1(
                DEFAULT_INSTANCE, input);
    }

    public static Envelope fromStreamWithRegistry(
            InputStream input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.S1(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Envelope fromDelimitedStream(
            InputStream input)
            throws IOException {
        return md.e0_2.T1(
                DEFAULT_INSTANCE, input);
    }

    public static Envelope fromDelimitedStreamWithRegistry(
            InputStream input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.U1(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Envelope fromCodedInput(
            md.n_2 input
    )
            throws IOException {
        return md.e0_2.Z1(
                DEFAULT_INSTANCE, input);
    }

    public static Envelope fromCodedInputWithRegistry(
            md.n_2 input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.a2(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Keeps no field values of its own: getters read through c, and mutators change c and return
     * this so that calls can be chained.
     */
    public static final class EnvelopeBuilder extends
            md.e0_2.b_2<
                    Envelope, EnvelopeBuilder> implements
            EnvelopeOrBuilder {

        // Construct using app.envelope.Envelope.newBuilder()
        private EnvelopeBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return version_
         */
        @Override
        public int getVersion() {
            return c.getVersion();
        }

        /**
         * @param value The version to set.
         * @return This builder for chaining.
         */
        public EnvelopeBuilder setVersion(int value) {

            // Every mutator in this builder calls w1() before changing c; keep that order when
            // adding setters.
            w1();
            c.setVersion(value);
            return this;
        }

        public EnvelopeBuilder clearVersion() {

            w1();
            c.clearVersion();
            return this;
        }

        @Override
        public Params getParams() {
            return c.getParams();
        }

        @Override
        public boolean hasParams() {
            return c.hasParams();
        }

        public EnvelopeBuilder setParams(Params value) {

            w1();
            c.setParams(value);
            return this;
        }

        /**
         * build() runs on the given builder at the moment of this call. A null builderForValue
         * fails with NullPointerException before any field changes, after w1() has run.
         */
        public EnvelopeBuilder setParams(
                Params.Builder builderForValue) {
            w1();
            c.setParams(
                    builderForValue.build());
            return this;
        }


        /**
         * Follows the private mergeParams rules: a null or shared-default params_ is replaced, and
         * otherwise the value goes through B1 and buildPartial().
         */
        public EnvelopeBuilder mergeParams(Params value) {
            w1();
            c.mergeParams(value);
            return this;
        }

        /**
         * Afterwards hasParams returns false and getParams returns Params.getDefaultInstance().
         */
        public EnvelopeBuilder clearParams() {
            w1();
            c.clearParams();
            return this;
        }


        @Override
        public md.m_2 getNonce() {
            return c.getNonce();
        }

        /**
         *
         * @param value The nonce to set.
         * @return This builder for chaining.
         */
        public EnvelopeBuilder setNonce(md.m_2 value) {
            // A null value reaches the private setter's getClass() call and throws there, after
            // w1() has already run.
            w1();
            c.setNonce(value);
            return this;
        }

        /**
         *
         * @return This builder for chaining.
         */
        public EnvelopeBuilder clearNonce() {

            w1();
            // Resets to the default instance's nonce rather than to null, so getNonce stays
            // non-null.
            c.clearNonce();
            return this;
        }

        @Override
        public md.m_2 getEncrypted() {
            return c.getEncrypted();
        }

        /**
         * @param value The encrypted to set.
         * @return This builder for chaining.
         */
        public EnvelopeBuilder setEncrypted(md.m_2 value) {

            w1();
            c.setEncrypted(value);
            return this;
        }

        /**
         * Like clearNonce, this copies the default instance's value instead of storing null.
         */
        public EnvelopeBuilder clearEncrypted() {
            w1();
            c.clearEncrypted();
            return this;
        }

    }

}
