// Stand-in for DataFixerUpper's PrimitiveCodec: a codec for one plain value.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

import java.util.function.Function;

public interface PrimitiveCodec<A> extends Codec<A> {
    static <A> PrimitiveCodec<A> of(Function<Object, A> read) {
        return new PrimitiveCodec<>() {
            @Override
            public A decode(Object data) {
                return read.apply(data);
            }

            @Override
            public Object encode(A value) {
                // Encoding hands the value back as it is, where DataFixerUpper's codecs encode
                // through DynamicOps and return a DataResult.
                return value;
            }
        };
    }
}
