// Stand-in for the renamed protobuf-lite runtime: coded input, read by com.google.protobuf.CodedInputStream.
package md;

import com.google.protobuf.CodedInputStream;

public final class n_2 {
    final CodedInputStream in;

    n_2(CodedInputStream in) {
        this.in = in;
    }

    public static n_2 newInstance(byte[] data) {
        return new n_2(CodedInputStream.newInstance(data));
    }
}
