// Stand-in for com.mojang.serialization.MapCodec.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
    /**
     * Decodes from a plain Java map; DataFixerUpper's MapCodec reads its input through DynamicOps
     * instead.
     */
    public abstract DataResult<A> decode(Map<?, ?> input);

    public abstract void encode(A value, Map<String, Object> output);

    static <A> MapCodec<A> field(Codec<A> codec, String name, Supplier<A> defaultValue) {
        return new MapCodec<>() {
            @Override
            public DataResult<A> decode(Map<?, ?> input) {
                if (input.containsKey(name)) {
                    return codec.parse(input.get(name));
                }
                return defaultValue != null ? DataResult.success(defaultValue.get()) : DataResult.error(() -> "No key " + name);
            }

            @Override
            public void encode(A value, Map<String, Object> output) {
                output.put(name, codec.encodeStart(value));
            }
        };
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(getter, this);
    }

    public Codec<A> codec() {
        return Codec.of(input -> input instanceof Map<?, ?> map ? decode(map) : DataResult.error(() -> "Not a map: " + input), value -> {
            Map<String, Object> output = new LinkedHashMap<>();
            encode(value, output);
            return output;
        });
    }
}
