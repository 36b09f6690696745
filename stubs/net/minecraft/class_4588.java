// Stand-in for Minecraft's VertexConsumer (class_4588): receives vertices one attribute at a time.
package net.minecraft;

import org.joml.Vector3f;

public interface class_4588 {
	/** vertex: starts a new vertex at this position. */
	class_4588 method_22912(float x, float y, float z);

	/** texture (u, v). */
	class_4588 method_22913(float u, float v);

	/** color, floats 0..1. */
	class_4588 method_22915(float red, float green, float blue, float alpha);

	/** light (packed). */
	class_4588 method_60803(int light);

	/** vertex: the point transformed by the entry's position matrix. */
	default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
		Vector3f p = entry.method_23761().transformPosition(x, y, z, new Vector3f());
		return method_22912(p.x, p.y, p.z);
	}

	/** color, ints 0..255. */
	default class_4588 method_1336(int red, int green, int blue, int alpha) {
		return method_22915(red / 255f, green / 255f, blue / 255f, alpha / 255f);
	}
}
