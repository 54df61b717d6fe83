// Stand-in for the renamed protobuf-lite runtime: immutable bytes (ByteString).
package md;

import java.util.Arrays;

public final class m_2 {
    public static final m_2 f = new m_2(new byte[0]);

    final byte[] bytes;

    m_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static m_2 copyFrom(byte[] bytes) {
        return new m_2(bytes.clone());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof m_2 && Arrays.equals(bytes, ((m_2) other).bytes);
    }

    @Override
    public int hashCode() {
        // Protobuf's ByteString seeds its hash with the length, so hash values here differ from
        // it.
        return Arrays.hashCode(bytes);
    }
}
