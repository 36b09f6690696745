// Stand-in for Minecraft's Codecs (class_5699): JOML vector codecs as JSON lists of three numbers.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.List;
import java.util.function.Function;

import org.joml.Vector3f;
import org.joml.Vector3i;

public class class_5699 {
	/** VECTOR_3F */
	public static final Codec<Vector3f> field_40723 = triple(Codec.FLOAT, l -> new Vector3f(l.get(0), l.get(1), l.get(2)), v -> List.of(v.x, v.y, v.z));
	/** VECTOR_3I */
	public static final Codec<Vector3i> field_59994 = triple(Codec.INT, l -> new Vector3i(l.get(0), l.get(1), l.get(2)), v -> List.of(v.x, v.y, v.z));

	/** A list of exactly three elements; any other size is an error. */
	static <N, V> Codec<V> triple(Codec<N> element, Function<List<N>, V> make, Function<V, List<N>> parts) {
		Codec<List<N>> list = element.listOf();
		return Codec.of(j -> list.decode(j).flatMap(l -> l.size() == 3 ? DataResult.success(make.apply(l))
				: DataResult.error("Expected 3 elements, got " + l.size() + ": " + j)), v -> list.encode(parts.apply(v)));
	}
}
