// Stand-in for Minecraft's ClientPlayerEntity (class_746): the local player.
package net.minecraft;

public class class_746 extends class_1309 {
	public class_746(class_1937 world) {
		super(class_1299.PLAYER, world);
	}
}
