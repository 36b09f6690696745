// Stand-in for Minecraft's VertexConsumerProvider (class_4597); its Immediate records what each layer received.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface class_4597 {
	class_4588 getBuffer(class_1921 layer);

	/** Immediate: one recording buffer per render layer, kept until {@link #clear()}. */
	class class_4598 implements class_4597 {
		/** One recorded vertex; color channels 0..1. Unset attributes: u = v = 0, color 1,1,1,1, light 0. */
		public record Vertex(float x, float y, float z, float u, float v, float red, float green, float blue, float alpha, int light) {
		}

		private final Map<class_1921, Buffer> buffers = new LinkedHashMap<>();

		@Override
		public class_4588 getBuffer(class_1921 layer) {
			// Vertices pile up until clear(); the game's Immediate sends them on when drawn.
			return buffers.computeIfAbsent(layer, l -> new Buffer());
		}

		/** The layers asked for so far, in order of first use. */
		public Set<class_1921> layers() {
			return buffers.keySet();
		}

		/** The vertices the layer received, in order (empty if none). */
		public List<Vertex> vertices(class_1921 layer) {
			Buffer buffer = buffers.get(layer);
			return buffer == null ? List.of() : List.copyOf(buffer.vertices);
		}

		/** Forgets everything recorded. */
		public void clear() {
			buffers.clear();
		}

		private static final class Buffer implements class_4588 {
			private final List<Vertex> vertices = new ArrayList<>();

			private Vertex last() {
				if (vertices.isEmpty()) {
					throw new IllegalStateException("no vertex started");
				}
				return vertices.getLast();
			}

			private class_4588 replace(Vertex v) {
				vertices.set(vertices.size() - 1, v);
				return this;
			}

			@Override
			public class_4588 method_22912(float x, float y, float z) {
				vertices.add(new Vertex(x, y, z, 0, 0, 1, 1, 1, 1, 0));
				return this;
			}

			@Override
			public class_4588 method_22913(float u, float v) {
				Vertex o = last();
				return replace(new Vertex(o.x, o.y, o.z, u, v, o.red, o.green, o.blue, o.alpha, o.light));
			}

			@Override
			public class_4588 method_22915(float red, float green, float blue, float alpha) {
				Vertex o = last();
				return replace(new Vertex(o.x, o.y, o.z, o.u, o.v, red, green, blue, alpha, o.light));
			}

			@Override
			public class_4588 method_60803(int light) {
				Vertex o = last();
				return replace(new Vertex(o.x, o.y, o.z, o.u, o.v, o.red, o.green, o.blue, o.alpha, light));
			}
		}
	}
}
