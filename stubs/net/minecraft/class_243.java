// Stand-in for Minecraft's Vec3d (class_243): an immutable vector of three doubles.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;
import java.util.Objects;

import org.joml.Vector3f;

/**
 * Holds an immutable double vector whose operations each return a new instance, with a codec for a
 * three-element list and a packet codec of three doubles.
 */
public class class_243 {
	public static final class_243 ZERO = new class_243(0, 0, 0);
	/** CODEC: a list of three doubles */
	public static final Codec<class_243> field_38277 = class_5699.triple(Codec.DOUBLE, l -> new class_243(l.get(0), l.get(1), l.get(2)), v -> List.of(v.field_1352, v.field_1351, v.field_1350));
	/** PACKET_CODEC: three doubles */
	public static final class_9139<class_9129, class_243> field_52694 = class_9139.of((buf, v) -> {
		buf.writeDouble(v.field_1352);
		buf.writeDouble(v.field_1351);
		buf.writeDouble(v.field_1350);
	}, buf -> new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble()));

	/** x, y, z */
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	public class_243(Vector3f v) {
		this(v.x, v.y, v.z);
	}

	/** add */
	public class_243 method_1019(class_243 v) {
		return method_1031(v.field_1352, v.field_1351, v.field_1350);
	}

	/** add */
	public class_243 method_1031(double x, double y, double z) {
		return new class_243(field_1352 + x, field_1351 + y, field_1350 + z);
	}

	/** subtract */
	public class_243 method_1020(class_243 v) {
		return method_1023(v.field_1352, v.field_1351, v.field_1350);
	}

	/** subtract */
	public class_243 method_1023(double x, double y, double z) {
		return method_1031(-x, -y, -z);
	}

	/** multiply */
	public class_243 method_1021(double f) {
		return new class_243(field_1352 * f, field_1351 * f, field_1350 * f);
	}

	/** rotateY, by radians */
	public class_243 method_1024(float angle) {
		// Exact Math.cos and Math.sin here, while the game's rotateY uses MathHelper's sine table,
		// so results can differ slightly.
		double cos = Math.cos(angle), sin = Math.sin(angle);
		return new class_243(field_1352 * cos + field_1350 * sin, field_1351, field_1350 * cos - field_1352 * sin);
	}

	/** lengthSquared */
	public double method_1027() {
		return field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350;
	}

	/** normalize; a vector shorter than 1.0E-5 gives zero */
	public class_243 method_1029() {
		double length = Math.sqrt(method_1027());
		return length < 1.0E-5 ? ZERO : new class_243(field_1352 / length, field_1351 / length, field_1350 / length);
	}

	/** crossProduct */
	public class_243 method_1036(class_243 v) {
		return new class_243(field_1351 * v.field_1350 - field_1350 * v.field_1351, field_1350 * v.field_1352 - field_1352 * v.field_1350, field_1352 * v.field_1351 - field_1351 * v.field_1352);
	}

	/** lerp toward to by delta */
	public class_243 method_35590(class_243 to, double delta) {
		return method_1019(to.method_1020(this).method_1021(delta));
	}

	/** horizontalLength */
	public double method_37267() {
		return Math.sqrt(field_1352 * field_1352 + field_1350 * field_1350);
	}

	/** toVector3f */
	public Vector3f method_46409() {
		return new Vector3f((float) field_1352, (float) field_1351, (float) field_1350);
	}

	/** getX */
	public double method_10216() {
		return field_1352;
	}

	/** getY */
	public double method_10214() {
		return field_1351;
	}

	/** getZ */
	public double method_10215() {
		return field_1350;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_243 v && Double.compare(v.field_1352, field_1352) == 0 && Double.compare(v.field_1351, field_1351) == 0 && Double.compare(v.field_1350, field_1350) == 0;
	}

	@Override
	public int hashCode() {
		return Objects.hash(field_1352, field_1351, field_1350);
	}

	@Override
	public String toString() {
		return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")";
	}
}
