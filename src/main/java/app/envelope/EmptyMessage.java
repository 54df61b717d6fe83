package app.envelope;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EmptyMessage extends
        md.e0_2<
                EmptyMessage, EmptyMessage.EmptyMessageBuilder> implements
        EmptyMessageOrBuilder {
    private EmptyMessage() {
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static md.j1_2<EmptyMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final EmptyMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new EmptyMessage();
        md.e0_2.k2(
                EmptyMessage.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object q1(
            md.e0_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EmptyMessage();
            }
            case NEW_BUILDER: {
                return new EmptyMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = null;

                String info =
                        "\u0000\u0000";

                return md.e0_2.O1(
                        DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                md.j1_2<
                        EmptyMessage> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            EmptyMessage.class) {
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
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static volatile md.j1_2<
            EmptyMessage> PARSER;

    public static EmptyMessageBuilder newBuilder() {
        return DEFAULT_INSTANCE.m1();
    }

    public static EmptyMessageBuilder newBuilderFrom(EmptyMessage prototype) {
        return DEFAULT_INSTANCE.n1(
                        prototype);
    }

    public static EmptyMessage fromByteBuffer( ByteBuffer data
    )
            throws md.h0 {
        return md.e0_2.V1(
                DEFAULT_INSTANCE, data);
    }

    public static EmptyMessage fromByteBufferWithRegistry(
             ByteBuffer data,

            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.W1(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMessage fromByteString(
             md.m_2 data
    )
            throws md.h0 {
        return md.e0_2.X1(
                DEFAULT_INSTANCE, data);
    }

    public static EmptyMessage fromByteStringWithRegistry(
             md.m_2 data,

            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.Y1(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMessage fromBytes(byte[] data)
            throws md.h0 {
        return md.e0_2.b2(
                DEFAULT_INSTANCE, data);
    }

    public static EmptyMessage fromBytesWithRegistry(
            byte[] data,
            md.v_2 extensionRegistry)
            throws md.h0 {
        return md.e0_2.c2(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMessage fromStream(InputStream input
    )
            throws IOException {
        return md.e0_2.R1(
                DEFAULT_INSTANCE, input);
    }

    public static EmptyMessage fromStreamWithRegistry(
            InputStream input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.S1(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmptyMessage fromDelimitedStream(
            InputStream input)
            throws IOException {
        return md.e0_2.T1(
                DEFAULT_INSTANCE, input);
    }

    public static EmptyMessage fromDelimitedStreamWithRegistry(
            InputStream input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.U1(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmptyMessage fromCodedInput(
            md.n_2 input
    )
            throws IOException {
        return md.e0_2.Z1(
                DEFAULT_INSTANCE, input);
    }

    public static EmptyMessage fromCodedInputWithRegistry(
            md.n_2 input,

            md.v_2 extensionRegistry)
            throws IOException {
        return md.e0_2.a2(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class EmptyMessageBuilder extends
            md.e0_2.b_2<
                    EmptyMessage, EmptyMessageBuilder> implements
            EmptyMessageOrBuilder {
        // Construct using app.envelope.EmptyMessage.newBuilder()
        private EmptyMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

}//empty message
