// Stand-in for Minecraft's World (class_1937): time, entities by id; the client world overrides
// the particle call.
package net.minecraft;

public abstract class class_1937 {
	public long time;

	public abstract class_1297 method_8469(int id);

	public abstract boolean method_8608();

	public long method_8510() {
		return time;
	}

	public void method_8406(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
	}
}
