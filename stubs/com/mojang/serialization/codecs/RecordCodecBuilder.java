// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record's codec from one field codec and getter per component.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function9;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Each builder pairs a record getter with a field MapCodec; build decodes the fields into an
 * Object array in group order, hands it to the constructor, and encodes by writing each getter's
 * value.
 */
public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, ? extends MapCodec<O>> builder) {
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends MapCodec<O>> builder) {
		return builder.apply(new Instance<>());
	}

	private void write(O record, JsonObject object) {
		codec.encode(getter.apply(record), object);
	}

	/** Reads the fields in order (the first error wins) and hands their values to the constructor. */
	@SafeVarargs
	private static <O> MapCodec<O> build(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
		return MapCodec.of(object -> {
			Object[] values = new Object[fields.length];
			for (int i = 0; i < fields.length; i++) {
				DataResult<?> r = fields[i].codec.decode(object);
				if (r.error().isPresent()) return DataResult.error(r.error().get());
				values[i] = r.getOrThrow();
			}
			return DataResult.success(constructor.apply(values));
		}, (record, object) -> {
			for (RecordCodecBuilder<O, ?> field : fields) field.write(record, object);
		});
	}

	/**
	 * group exists here for two, three and nine fields only, while DataFixerUpper offers every
	 * count from one to sixteen.
	 */
	public static final class Instance<O> {
		public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
			return new P2<>(f1, f2);
		}

		public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
			return new P3<>(f1, f2, f3);
		}

		public <T1, T2, T3, T4, T5, T6, T7, T8, T9> P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9> group(
				RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
				RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
				RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9) {
			return new P9<>(f1, f2, f3, f4, f5, f6, f7, f8, f9);
		}
	}

	@SuppressWarnings("unchecked")
	public record P2<O, T1, T2>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
		/**
		 * The instance argument is ignored here; DataFixerUpper's apply builds the codec through
		 * it.
		 */
		public MapCodec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> constructor) {
			return build(v -> constructor.apply((T1) v[0], (T2) v[1]), f1, f2);
		}
	}

	@SuppressWarnings("unchecked")
	public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3) {
		public MapCodec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> constructor) {
			return build(v -> constructor.apply((T1) v[0], (T2) v[1], (T3) v[2]), f1, f2, f3);
		}
	}

	@SuppressWarnings("unchecked")
	public record P9<O, T1, T2, T3, T4, T5, T6, T7, T8, T9>(
			RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2, RecordCodecBuilder<O, T3> f3,
			RecordCodecBuilder<O, T4> f4, RecordCodecBuilder<O, T5> f5, RecordCodecBuilder<O, T6> f6,
			RecordCodecBuilder<O, T7> f7, RecordCodecBuilder<O, T8> f8, RecordCodecBuilder<O, T9> f9) {
		public MapCodec<O> apply(Instance<O> instance, Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, O> constructor) {
			return build(v -> constructor.apply((T1) v[0], (T2) v[1], (T3) v[2], (T4) v[3], (T5) v[4], (T6) v[5],
					(T7) v[6], (T8) v[7], (T9) v[8]), f1, f2, f3, f4, f5, f6, f7, f8, f9);
		}
	}
}
