// Stand-in for DataFixerUpper's MapCodec: reads and writes one entry of a record's map.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract A decode(Map<String, Object> map);

    public abstract void encode(A value, Map<String, Object> map);

    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        // Works on a plain map here, not through DynamicOps and DataResult as the real MapCodec
        // does.
        return new RecordCodecBuilder<>(this::decode, (object, map) -> encode(getter.apply(object), map));
    }
}
