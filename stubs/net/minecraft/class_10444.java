// Stand-in for Minecraft's ItemRenderState (class_10444): the stack a hand shows.
package net.minecraft;

public class class_10444 {
	public class_1799 stack = class_1799.EMPTY;

	public boolean isEmpty() {
		return stack.method_7960();
	}
}
