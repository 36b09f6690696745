// Stand-in for Minecraft's Camera (class_4184): a position and a rotation from yaw and pitch.
package net.minecraft;

import org.joml.Quaternionf;

public class class_4184 {
	private class_243 pos = new class_243(0, 0, 0);
	private final Quaternionf rotation = new Quaternionf();

	public void update(class_243 pos, float yaw, float pitch) {
		this.pos = pos;
		rotation.rotationYXZ((float) Math.PI - yaw * 0.017453292F, -pitch * 0.017453292F, 0.0F);
	}

	public class_243 method_19326() {
		return pos;
	}

	public Quaternionf method_23767() {
		return rotation;
	}
}
