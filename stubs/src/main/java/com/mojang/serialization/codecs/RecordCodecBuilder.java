// Stand-in for DataFixerUpper's RecordCodecBuilder: a record's fields, each read by its getter.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only a five-field group exists here; DataFixerUpper's Instance offers group overloads
         * for one to sixteen fields.
         */
        public <T1, T2, T3, T4, T5> P5<O, T1, T2, T3, T4, T5> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
            return new P5<>(t1, t2, t3, t4, t5);
        }
    }

    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }

    public record P5<O, T1, T2, T3, T4, T5>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
            RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5) {
        /**
         * instance is ignored here; in DataFixerUpper it combines the field results.
         */
        public MapCodec<O> apply(Instance<O> instance, Function5<T1, T2, T3, T4, T5, O> function) {
            return MapCodec.of((value, object) -> {
                t1.write(value, object);
                t2.write(value, object);
                t3.write(value, object);
                t4.write(value, object);
                t5.write(value, object);
            }, object -> function.apply(t1.codec.decode(object), t2.codec.decode(object), t3.codec.decode(object),
                    t4.codec.decode(object), t5.codec.decode(object)));
        }
    }

    private void write(O value, com.google.gson.JsonObject object) {
        codec.encode(getter.apply(value), object);
    }
}
