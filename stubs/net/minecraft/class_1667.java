// Stand-in for Minecraft's ArrowEntity (class_1667): -1 is an untipped arrow's colour.
package net.minecraft;

public class class_1667 extends class_1665 {
	public int color = -1;

	public class_1667(class_1299<? extends class_1667> type, class_1937 world) {
		super(type, world);
	}

	public int method_7460() {
		return color;
	}
}
