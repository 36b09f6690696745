// Stand-in for Minecraft's PotionEntity (class_1686): a thrown potion and its stack.
package net.minecraft;

public class class_1686 extends class_1676 {
	public class_1799 stack = new class_1799(class_1802.SPLASH_POTION);

	public class_1686(class_1299<? extends class_1686> type, class_1937 world) {
		super(type, world);
	}

	public class_1799 method_7495() {
		return stack;
	}
}
