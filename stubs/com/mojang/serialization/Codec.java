// Stand-in for DataFixerUpper's Codec: turns a value into plain data (maps, strings, numbers) and back.
package com.mojang.serialization;

import com.mojang.serialization.codecs.PrimitiveCodec;

import java.util.Map;

public interface Codec<A> {
    PrimitiveCodec<String> STRING = PrimitiveCodec.of(String.class::cast);
    PrimitiveCodec<Integer> INT = PrimitiveCodec.of(data -> {
        Number number = (Number) data;
        if (number.doubleValue() != number.intValue()) {
            throw new IllegalArgumentException("Not an int: " + number);
        }
        return number.intValue();
    });

    /** Throws IllegalArgumentException or ClassCastException when the data does not fit. */
    A decode(Object data);

    Object encode(A value);

    /** A field that decodes to the default when the map lacks it. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public A decode(Map<String, Object> map) {
                return map.containsKey(name) ? codec.decode(map.get(name)) : defaultValue;
            }

            @Override
            public void encode(A value, Map<String, Object> map) {
                // Writes even the default, which DataFixerUpper's optionalFieldOf omits.
                map.put(name, codec.encode(value));
            }
        };
    }
}
