/*
 * Tests Envelope, KeyValueMessage and KeyValueRecord against fixed wire bytes. Every static from*
 * parser must read the same values, builders must leave messages they have already built
 * untouched, and input cut short must raise md.h0 from each entry point. parseAll finds the
 * parsers by reflection and gives each one its input kind. delimited writes a one-byte length
 * prefix, which with a non-zero extra promises more bytes than follow.
 */
package app.envelope;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class EnvelopeWireTest {

    // 1: varint 150, 2: Params holding an unknown field, 3: {1, 2}, 4: "abc", unknown 9: varint 7
    private static final byte[] ENVELOPE = {
            0x08, (byte) 0x96, 0x01, 0x12, 0x02, 0x08, 0x01, 0x1a, 0x02, 1, 2, 0x22, 0x03, 'a', 'b', 'c', 0x48, 0x07};
    // 1: varint 5, unknown 3: bytes {0}, 2: "kv"
    private static final byte[] KEY_VALUE = {0x08, 0x05, 0x1a, 0x01, 0x00, 0x12, 0x02, 'k', 'v'};
    /**
     * Expected nonce: field 3 of ENVELOPE.
     */
    private static final md.m_2 NONCE = md.m_2.copyFrom(new byte[]{1, 2});
    /**
     * Expected key-value bytes: field 2 of KEY_VALUE.
     */
    private static final md.m_2 KV = md.m_2.copyFrom("kv".getBytes());

    @Test
    public void readsEveryInputKind() throws Exception {
        // Each of the twelve parse results must give the same values, with unknown fields present
        // in the input.
        for (Object parsed : parseAll(Envelope.class, ENVELOPE)) {
            Envelope envelope = (Envelope) parsed;
            assertEquals(150, envelope.getVersion());
            assertTrue(envelope.hasParams());
            assertEquals(NONCE, envelope.getNonce());
            assertEquals(md.m_2.copyFrom("abc".getBytes()), envelope.getEncrypted());
        }
        for (Object parsed : parseAll(KeyValueMessage.class, KEY_VALUE)) {
            assertEquals(5, ((KeyValueMessage) parsed).getVersion());
            assertEquals(KV, ((KeyValueMessage) parsed).getKeyValue());
        }
        for (Object parsed : parseAll(KeyValueRecord.class, KEY_VALUE)) {
            assertEquals(5, ((KeyValueRecord) parsed).getVersion());
            assertEquals(KV, ((KeyValueRecord) parsed).getKeyValue());
        }
    }

    @Test
    public void buildersCopyBeforeWriting() throws Exception {
        // hasParams is false until params are set or merged.
        Envelope.EnvelopeBuilder builder = Envelope.newBuilder().setVersion(3).setNonce(NONCE);
        assertFalse(builder.hasParams());
        builder.mergeParams(Params.getDefaultInstance());
        // Merging the default instance into an unset field leaves getParams returning that very
        // instance.
        assertSame(Params.getDefaultInstance(), builder.getParams());
        // Later builder changes must not reach first, as the asserts on first check.
        Envelope first = builder.build();
        builder.setVersion(4).clearNonce().clearParams();
        assertEquals(3, first.getVersion());
        assertEquals(NONCE, first.getNonce());
        assertTrue(first.hasParams());
        Envelope second = builder.build();
        assertEquals(4, second.getVersion());
        // A cleared nonce reads back as md.m_2.f.
        assertEquals(md.m_2.f, second.getNonce());
        assertFalse(second.hasParams());

        Envelope parsed = Envelope.fromBytes(ENVELOPE);
        // A builder started from a parsed message: the changes land in the copy, while parsed
        // keeps version 150 and its encrypted bytes.
        Envelope changed = Envelope.newBuilderFrom(parsed).setVersion(7).clearEncrypted()
                .mergeParams(Params.newBuilder().build()).build();
        assertEquals(7, changed.getVersion());
        assertEquals(NONCE, changed.getNonce());
        assertEquals(md.m_2.f, changed.getEncrypted());
        // Merging an empty Params still marks params as present.
        assertTrue(changed.hasParams());
        assertEquals(150, parsed.getVersion());
        assertEquals(md.m_2.copyFrom("abc".getBytes()), parsed.getEncrypted());

        // clearVersion resets only the version to 0; the key-value bytes survive.
        KeyValueRecord record = KeyValueRecord.newBuilderFrom(KeyValueRecord.fromBytes(KEY_VALUE))
                .clearVersion().build();
        assertEquals(0, record.getVersion());
        assertEquals(KV, record.getKeyValue());
    }

    @Test
    public void cutShortInputRaisesH0() {
        // Each length stops the parser mid-field; the delimited form uses extra 1, so its prefix
        // also promises one byte more than follows.
        for (int length : new int[]{2, 5, 9, 14}) { // inside field 1, 2, 3 and 4
            byte[] cut = Arrays.copyOf(ENVELOPE, length);
            assertThrows(md.h0.class, () -> Envelope.fromBytes(cut));
            assertThrows(md.h0.class, () -> Envelope.fromStream(new ByteArrayInputStream(cut)));
            assertThrows(md.h0.class, () -> Envelope.fromDelimitedStream(new ByteArrayInputStream(delimited(cut, 1))));
        }
        // Both cuts drop the tail of KEY_VALUE's 9 bytes, leaving the last field incomplete.
        assertThrows(md.h0.class, () -> KeyValueMessage.fromBytes(Arrays.copyOf(KEY_VALUE, 8)));
        assertThrows(md.h0.class, () -> KeyValueRecord.fromByteString(md.m_2.copyFrom(Arrays.copyOf(KEY_VALUE, 7))));
    }

    /** Calls every static from* method of the type: bytes, buffer, m_2, stream, delimited stream, coded input. */
    private static List<Object> parseAll(Class<?> type, byte[] wire) throws Exception {
        List<Object> parsed = new ArrayList<>();
        // getMethods lists public methods only, inherited ones included; those not named from* are
        // skipped.
        for (Method method : type.getMethods()) {
            if (!method.getName().startsWith("from")) {
                continue;
            }
            Class<?> kind = method.getParameterTypes()[0];
            // The input is picked by the first parameter type; any other type gets a stream,
            // size-prefixed when the method name contains Delimited.
            Object input = kind == byte[].class ? wire
                    : kind == ByteBuffer.class ? ByteBuffer.wrap(wire)
                    : kind == md.m_2.class ? md.m_2.copyFrom(wire)
                    : kind == md.n_2.class ? md.n_2.newInstance(wire)
                    : new ByteArrayInputStream(method.getName().contains("Delimited") ? delimited(wire, 0) : wire);
            try {
                // One-argument overloads get the input alone; the others also get
                // md.v_2.getEmptyRegistry().
                parsed.add(method.getParameterCount() == 1 ? method.invoke(null, input)
                        : method.invoke(null, input, md.v_2.getEmptyRegistry()));
            } catch (InvocationTargetException e) {
                // Unwraps the reflection wrapper, so a parse error reaches the test as its own
                // type.
                throw (Exception) e.getCause();
            }
        }
        // Pins the number of from* overloads; adding or removing one fails here.
        assertEquals(12, parsed.size());
        return parsed;
    }

    /** Prefixes the (short) message with its size plus {@code extra}, as if bytes were missing. */
    private static byte[] delimited(byte[] message, int extra) {
        // A single prefix byte holds the size only while it stays below 128, as a one-byte varint;
        // e.g. ENVELOPE's 18 bytes plus extra 1 gives 19.
        byte[] out = new byte[message.length + 1];
        out[0] = (byte) (message.length + extra);
        System.arraycopy(message, 0, out, 1, message.length);
        return out;
    }
}
