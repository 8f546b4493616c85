// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record codec from its fields, as a map.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    final Function<Map<String, Object>, F> decoder;
    final BiConsumer<O, Map<String, Object>> encoder;

    public RecordCodecBuilder(Function<Map<String, Object>, F> decoder, BiConsumer<O, Map<String, Object>> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public O decode(Object data) {
                // Data that is not a map throws ClassCastException here, where DataFixerUpper's
                // record codecs return an error DataResult.
                return record.decoder.apply((Map<String, Object>) data);
            }

            @Override
            public Object encode(O value) {
                Map<String, Object> map = new LinkedHashMap<>();
                record.encoder.accept(value, map);
                return map;
            }
        };
    }

    public static final class Instance<O> {
        public <T1, T2> Products.P2<O, T1, T2> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2) {
            return new Products.P2<>(t1, t2);
        }
    }

    /** Joins two fields into one that decodes both and builds the result. */
    public static <O, T1, T2, R> RecordCodecBuilder<O, R> combine(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                                                                  java.util.function.BiFunction<T1, T2, R> function) {
        return new RecordCodecBuilder<>(map -> function.apply(t1.decoder.apply(map), t2.decoder.apply(map)),
                (object, map) -> {
                    t1.encoder.accept(object, map);
                    t2.encoder.accept(object, map);
                });
    }
}
