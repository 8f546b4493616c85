// Stand-in for Minecraft's PacketByteBuf (class_2540): a growable byte buffer with var-ints and identifiers.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class class_2540 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private byte[] bytes = new byte[0];
    private int readIndex;

    private int readByte() {
        if (bytes.length != written.size()) {
            bytes = written.toByteArray();
        }
        if (readIndex >= bytes.length) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return bytes[readIndex++] & 0xFF;
    }

    /** Seven bits a byte, low bits first; the high bit marks that more bytes follow. */
    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            written.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        written.write(value);
        return this;
    }

    public int method_10816() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) {
                throw new IllegalStateException("VarInt too big");
            }
            int b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return value;
            }
        }
    }

    public class_2540 method_10812(class_2960 id) {
        byte[] text = id.toString().getBytes(StandardCharsets.UTF_8);
        method_10804(text.length);
        written.writeBytes(text);
        return this;
    }

    public class_2960 method_10810() {
        // This stub checks no cap on the length, unlike Minecraft, which rejects an identifier
        // string longer than its maximum length.
        byte[] text = new byte[method_10816()];
        for (int i = 0; i < text.length; i++) {
            text[i] = (byte) readByte();
        }
        return class_2960.parse(new String(text, StandardCharsets.UTF_8));
    }
}
