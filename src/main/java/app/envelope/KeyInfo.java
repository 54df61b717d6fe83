package app.envelope;

public final class KeyInfo extends
        md.e0_2<
                KeyInfo, KeyInfo.KeyInfoBuilder> {
    private KeyInfo() {
    }

    public static KeyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final KeyInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new KeyInfo();
        md.e0_2.k2(
                KeyInfo.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object q1(
            md.e0_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new KeyInfo();
            }
            case NEW_BUILDER: {
                return new KeyInfoBuilder();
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
                        KeyInfo> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            KeyInfo.class) {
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
            KeyInfo> PARSER;

    public static KeyInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.m1();
    }

    public static KeyInfoBuilder newBuilderFrom(KeyInfo prototype) {
        return DEFAULT_INSTANCE.n1(
                        prototype);
    }

    public static final class KeyInfoBuilder extends
            md.e0_2.b_2<
                    KeyInfo, KeyInfoBuilder> {
        // Construct using app.envelope.KeyInfo.newBuilder()
        private KeyInfoBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

}//empty message
