// Stand-in for Minecraft's Entity (class_1297): position, rotation, size, tracked data and the
// client-side flags the mod reads. A tick moves it by its velocity.
package net.minecraft;

import java.util.UUID;

/**
 * Keeps position, last-tick position, rotation and flags as plain fields that tests set directly;
 * the pose is always standing, so a player's eye height here is 1.8 × 0.85 = 1.53, where the game
 * gives a player 1.62.
 */
public abstract class class_1297 {
	private static int nextId;
	public double field_6014; // prevX
	public double field_6036; // prevY
	public double field_5969; // prevZ
	protected final class_2945 field_6011 = new class_2945(this); // dataTracker
	private final class_1299<?> type;
	private final class_1937 world;
	private final int id = ++nextId;
	private final UUID uuid = UUID.randomUUID();
	private final class_5819 random = new class_5819();
	private class_243 pos = new class_243(0, 0, 0);
	public class_243 velocity = new class_243(0, 0, 0);
	public float yaw;
	public float pitch;
	public int frozenTicks;
	public boolean onGround;
	public boolean sprinting;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	/** Places the entity with no movement since the last tick. */
	public void setPos(double x, double y, double z) {
		this.pos = new class_243(x, y, z);
		this.field_6014 = x;
		this.field_6036 = y;
		this.field_5969 = z;
	}

	/**
	 * Unlike the game's Entity tick, which does not move the entity, this one records the old
	 * position and then adds velocity, so lerped positions span that single step.
	 */
	public void method_5773() {
		field_6014 = pos.field_1352;
		field_6036 = pos.field_1351;
		field_5969 = pos.field_1350;
		pos = pos.method_1019(velocity);
	}

	/**
	 * Empty here, while the game's Entity recalculates its dimensions when the pose key changes.
	 */
	public void method_5674(class_2940<?> data) {
	}

	public void method_48922(class_1282 source) {
	}

	public class_1299<?> method_5864() {
		return type;
	}

	public class_1937 method_37908() {
		return world;
	}

	public int method_5628() {
		return id;
	}

	public UUID method_5667() {
		return uuid;
	}

	public class_5819 method_59922() {
		return random;
	}

	public class_243 method_19538() {
		return pos;
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public class_243 method_30950(float delta) {
		return new class_243(field_6014, field_6036, field_5969).method_35590(pos, delta);
	}

	public float method_17681() {
		return type.width;
	}

	public float method_17682() {
		return type.height;
	}

	public class_4050 method_18376() {
		return class_4050.STANDING;
	}

	public float method_18381(class_4050 pose) {
		return method_17682() * 0.85F;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_43078() {
		return yaw;
	}

	public class_243 method_5663() {
		return method_5631(pitch, yaw);
	}

	public class_243 method_5631(float pitch, float yaw) {
		float p = pitch * 0.017453292F;
		float y = -yaw * 0.017453292F;
		return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	public double method_23322(double widthScale) {
		return method_23317() + method_17681() * (2.0 * random.nextDouble() - 1.0) * widthScale;
	}

	public double method_23325(double widthScale) {
		return method_23321() + method_17681() * (2.0 * random.nextDouble() - 1.0) * widthScale;
	}

	public double method_23319() {
		return method_23318() + method_17682() * random.nextDouble();
	}

	public double method_23323(double heightScale) {
		return method_23318() + method_17682() * heightScale;
	}

	/** Within 64 box sides of the given point, as the game's render distance check. */
	public boolean method_5727(double x, double y, double z) {
		double size = (method_17681() * 2 + method_17682()) / 3.0 * 64.0;
		return pos.method_1023(x, y, z).method_1027() < size * size;
	}

	public int method_32312() {
		return frozenTicks;
	}

	public boolean method_24828() {
		return onGround;
	}

	public boolean method_5624() {
		return sprinting;
	}
}
