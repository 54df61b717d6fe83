package app.envelope;

public final class Params extends
        md.e0_2<
                Params, Params.Builder> {
    private Params() {
    }

    public static Params getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Params DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Params();
        md.e0_2.k2(
                Params.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object q1(
            md.e0_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Params();
            }
            case NEW_BUILDER: {
                return new Builder();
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
                        Params> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            Params.class) {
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
            Params> PARSER;

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.m1();
    }

    public static Builder newBuilderFrom(Params prototype) {
        return DEFAULT_INSTANCE.n1(
                        prototype);
    }

    public static final class Builder extends
            md.e0_2.b_2<
                    Params, Builder> {
        // Construct using app.envelope.Params.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

}//empty message
