// Stand-in for the renamed protobuf-lite runtime: the extension registry (these messages have no extensions).
package md;

public final class v_2 {
    private static final v_2 EMPTY = new v_2();

    private v_2() {
    }

    public static v_2 getEmptyRegistry() {
        return EMPTY;
    }
}
