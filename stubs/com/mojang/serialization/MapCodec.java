// Stand-in for DataFixerUpper's MapCodec: reads a value from fields of a JSON object and writes it into one.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Reads and writes a Gson JsonObject directly, not through DynamicOps and MapLike as
 * DataFixerUpper's MapCodec does.
 */
public interface MapCodec<A> {
	DataResult<A> decode(JsonObject object);

	void encode(A value, JsonObject object);

	static <A> MapCodec<A> of(Function<JsonObject, DataResult<A>> decoder, BiConsumer<A, JsonObject> encoder) {
		return new MapCodec<>() {
			public DataResult<A> decode(JsonObject object) {
				return decoder.apply(object);
			}

			public void encode(A value, JsonObject object) {
				encoder.accept(value, object);
			}
		};
	}

	default <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(o -> decode(o).map(to), (s, o) -> encode(from.apply(s), o));
	}

	default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	default Codec<A> codec() {
		return Codec.of(j -> j.isJsonObject() ? decode(j.getAsJsonObject()) : DataResult.error("Not an object: " + j), a -> {
			JsonObject object = new JsonObject();
			encode(a, object);
			return object;
		});
	}
}
