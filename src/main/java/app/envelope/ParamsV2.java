package app.envelope;

public final class ParamsV2 extends
        md.e0_2<
                ParamsV2, ParamsV2.ParamsV2Builder> {
    private ParamsV2() {
    }

    public static ParamsV2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ParamsV2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ParamsV2();
        md.e0_2.k2(
                ParamsV2.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object q1(
            md.e0_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ParamsV2();
            }
            case NEW_BUILDER: {
                return new ParamsV2Builder();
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
                        ParamsV2> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            ParamsV2.class) {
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
            ParamsV2> PARSER;

    public static ParamsV2Builder newBuilder() {
        return DEFAULT_INSTANCE.m1();
    }

    public static ParamsV2Builder newBuilderFrom(ParamsV2 prototype) {
        return DEFAULT_INSTANCE.n1(
                        prototype);
    }

    public static final class ParamsV2Builder extends
            md.e0_2.b_2<
                    ParamsV2, ParamsV2Builder> {
        // Construct using app.envelope.ParamsV2.newBuilder()
        private ParamsV2Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}//empty message
