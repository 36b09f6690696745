// Stand-in for Minecraft's PacketCodec (class_9139): writes a value to a buffer and reads it back.
package net.minecraft;

import com.mojang.datafixers.util.Function3;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
	V decode(B buf);

	void encode(B buf, V value);

	static <B, V> class_9139<B, V> of(BiConsumer<B, V> encoder, Function<B, V> decoder) {
		return new class_9139<>() {
			public V decode(B buf) {
				return decoder.apply(buf);
			}

			public void encode(B buf, V value) {
				encoder.accept(buf, value);
			}
		};
	}

	/** xmap */
	default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
		return of((buf, o) -> encode(buf, from.apply(o)), buf -> to.apply(decode(buf)));
	}

	/** tuple of two, written and read in argument order */
	static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> g1,
			class_9139<? super B, T2> c2, Function<C, T2> g2, BiFunction<T1, T2, C> constructor) {
		return of((buf, c) -> {
			c1.encode(buf, g1.apply(c));
			c2.encode(buf, g2.apply(c));
		}, buf -> constructor.apply(c1.decode(buf), c2.decode(buf)));
	}

	/** tuple of three, written and read in argument order */
	static <B, C, T1, T2, T3> class_9139<B, C> method_56436(class_9139<? super B, T1> c1, Function<C, T1> g1,
			class_9139<? super B, T2> c2, Function<C, T2> g2, class_9139<? super B, T3> c3, Function<C, T3> g3,
			Function3<T1, T2, T3, C> constructor) {
		return of((buf, c) -> {
			c1.encode(buf, g1.apply(c));
			c2.encode(buf, g2.apply(c));
			c3.encode(buf, g3.apply(c));
		}, buf -> constructor.apply(c1.decode(buf), c2.decode(buf), c3.decode(buf)));
	}
}
