// Stand-in for com.mojang.serialization.Codec.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
    Codec<String> STRING = primitive(String.class);
    Codec<Boolean> BOOL = primitive(Boolean.class);

    // Values are plain Java objects: String, Boolean, Number, Map, List.
    DataResult<A> parse(Object input);

    /**
     * Returns the encoded object directly, not a DataResult over DynamicOps as the real Codec
     * does.
     */
    Object encodeStart(A value);

    static <A> Codec<A> unit(Supplier<A> value) {
        return of(input -> DataResult.success(value.get()), ignored -> Map.of());
    }

    static <A> Codec<A> of(Function<Object, DataResult<A>> decoder, Function<A, Object> encoder) {
        return new Codec<>() {
            @Override
            public DataResult<A> parse(Object input) {
                return decoder.apply(input);
            }

            @Override
            public Object encodeStart(A value) {
                return encoder.apply(value);
            }
        };
    }

    private static <A> Codec<A> primitive(Class<A> type) {
        return of(input -> type.isInstance(input) ? DataResult.success(type.cast(input))
                : DataResult.error(() -> "Not a " + type.getSimpleName() + ": " + input), value -> value);
    }

    @SuppressWarnings("unchecked")
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return of(input -> {
            DataResult<A> decoded = parse(input);
            return decoded.error().isPresent() ? DataResult.error(() -> decoded.error().get()) : (DataResult<S>) to.apply(decoded.getOrThrow());
        }, value -> encodeStart(from.apply(value)));
    }

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(this, name, null);
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.field(this, name, () -> defaultValue);
    }
}
