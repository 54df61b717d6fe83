package app.envelope;

public final class Config extends
        md.e0_2<
                Config, Config.ConfigBuilder> {
    private Config() {
    }

    public static Config getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Config DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new Config();
        md.e0_2.k2(
                Config.class, DEFAULT_INSTANCE);
    }


    @Override
    protected final Object q1(
            md.e0_2.i_2 method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Config();
            }
            case NEW_BUILDER: {
                return new ConfigBuilder();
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
                        Config> parser =
                        PARSER;
                if (parser == null) {
                    synchronized (
                            Config.class) {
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
            Config> PARSER;

    public static ConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.m1();
    }

    public static ConfigBuilder newBuilderFrom(Config prototype) {
        return DEFAULT_INSTANCE.n1(
                        prototype);
    }

    public static final class ConfigBuilder extends
            md.e0_2.b_2<
                    Config, ConfigBuilder> {
        // Construct using app.envelope.Config.newBuilder()
        private ConfigBuilder() {
            super(DEFAULT_INSTANCE);
        }

    }

}//empty message
