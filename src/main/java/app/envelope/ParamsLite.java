package app.envelope;

public final class ParamsLite extends
        md.e0_2<
                ParamsLite, ParamsLite.ParamsLiteBuilder> {
    private ParamsLite() {
    }

    public static ParamsLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final ParamsLite DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ParamsLite();
        md.e0_2.k2(
                ParamsLite.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object q1(
            md.e0_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ParamsLite();
            }
            case NEW_BUILDER: {
                return new ParamsLiteBuilder();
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
                        ParamsLite> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            ParamsLite.class) {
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
            ParamsLite> PARSER;

    public static ParamsLiteBuilder newBuilder() {
        return DEFAULT_INSTANCE.m1();
    }

    public static ParamsLiteBuilder newBuilderFrom(ParamsLite prototype) {
        return DEFAULT_INSTANCE.n1(
                        prototype);
    }

    public static final class ParamsLiteBuilder extends
            md.e0_2.b_2<
                    ParamsLite, ParamsLiteBuilder> {
        // Construct using app.envelope.ParamsLite.newBuilder()
        private ParamsLiteBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

}//empty message
