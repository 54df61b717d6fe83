// Stand-in for the renamed protobuf-lite runtime: the parse error (malformed or cut-short input).
package md;

import java.io.IOException;

public class h0 extends IOException {

    h0(IOException cause) {
        super(cause.getMessage(), cause);
    }
}
