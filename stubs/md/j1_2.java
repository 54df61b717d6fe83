// Stand-in for the renamed protobuf-lite runtime: the message parser interface.
package md;

public interface j1_2<M> {

    M parsePartialFrom(n_2 input, v_2 extensionRegistry) throws h0;
}
