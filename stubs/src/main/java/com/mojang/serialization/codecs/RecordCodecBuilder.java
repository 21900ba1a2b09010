// Stand-in for com.mojang.serialization.codecs.RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    public RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> record = builder.apply(new Instance<>());
        return record.codec.codec();
    }

    public static final class Instance<O> {
        /**
         * Only a four-field group exists here; the real Instance has group overloads from one to
         * sixteen fields.
         */
        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
            return new P4<>(t1, t2, t3, t4);
        }
    }

    @FunctionalInterface
    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public record P4<O, T1, T2, T3, T4>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
            RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4) {
        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> constructor) {
            List<RecordCodecBuilder<O, ?>> fields = List.of(t1, t2, t3, t4);
            return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
                @Override
                public DataResult<O> decode(Map<?, ?> input) {
                    Object[] values = new Object[4];
                    for (int i = 0; i < 4; i++) {
                        DataResult<?> result = fields.get(i).codec.decode(input);
                        if (result.error().isPresent()) {
                            return DataResult.error(() -> result.error().get());
                        }
                        values[i] = result.getOrThrow();
                    }
                    return DataResult.success(constructor.apply((T1) values[0], (T2) values[1], (T3) values[2], (T4) values[3]));
                }

                @Override
                public void encode(O value, Map<String, Object> output) {
                    fields.forEach(field -> field.write(value, output));
                }
            });
        }
    }

    private void write(O value, Map<String, Object> output) {
        codec.encode(getter.apply(value), output);
    }
}
