// Stand-in for DataFixerUpper's Codec: reads a value from JSON (a DataResult, with an error on a missing or mistyped value) and writes it back.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Decodes and encodes Gson JSON only; parse returns an error for any input that is not a
 * JsonElement.
 */
public interface Codec<A> {
	Codec<Integer> INT = number(Number::intValue);
	Codec<Float> FLOAT = number(Number::floatValue);
	Codec<Double> DOUBLE = number(Number::doubleValue);
	Codec<String> STRING = of(j -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isString()
			? DataResult.success(j.getAsString()) : DataResult.error("Not a string: " + j), JsonPrimitive::new);

	DataResult<A> decode(JsonElement json);

	JsonElement encode(A value);

	static <A> Codec<A> of(Function<JsonElement, DataResult<A>> decoder, Function<A, JsonElement> encoder) {
		return new Codec<>() {
			public DataResult<A> decode(JsonElement json) {
				return decoder.apply(json);
			}

			public JsonElement encode(A value) {
				return encoder.apply(value);
			}
		};
	}

	private static <A extends Number> Codec<A> number(Function<Number, A> convert) {
		return of(j -> j.isJsonPrimitive() && j.getAsJsonPrimitive().isNumber()
				? DataResult.success(convert.apply(j.getAsNumber())) : DataResult.error("Not a number: " + j), JsonPrimitive::new);
	}

	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		return input instanceof JsonElement json ? decode(json) : DataResult.error("Not JSON: " + input);
	}

	default <T> DataResult<A> parse(Dynamic<T> input) {
		return parse(input.getOps(), input.getValue());
	}

	/**
	 * Here encodeStart ignores ops and casts the JSON to T, unlike DataFixerUpper, which encodes
	 * through the given ops.
	 */
	@SuppressWarnings("unchecked")
	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
		return DataResult.success((T) encode(value));
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(j -> decode(j).map(to), s -> encode(from.apply(s)));
	}

	default Codec<List<A>> listOf() {
		return of(j -> {
			if (!j.isJsonArray()) return DataResult.error("Not a list: " + j);
			List<A> list = new ArrayList<>();
			for (JsonElement e : j.getAsJsonArray()) {
				DataResult<A> r = decode(e);
				if (r.error().isPresent()) return DataResult.error(r.error().get());
				list.add(r.getOrThrow());
			}
			return DataResult.success(list);
		}, list -> {
			JsonArray array = new JsonArray();
			list.forEach(a -> array.add(encode(a)));
			return array;
		});
	}

	default MapCodec<A> fieldOf(String name) {
		return MapCodec.of(o -> o.has(name) ? decode(o.get(name)).mapError(e -> name + ": " + e)
				: DataResult.error("No key " + name + " in " + o), (a, o) -> o.add(name, encode(a)));
	}

	/** An absent field gives the very default instance given here. */
	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		// This stub always writes the field, even when the value equals the default, while
		// DataFixerUpper's optionalFieldOf leaves such a field out.
		return MapCodec.of(o -> o.has(name) ? decode(o.get(name)).mapError(e -> name + ": " + e)
				: DataResult.success(defaultValue), (a, o) -> o.add(name, encode(a)));
	}
}
