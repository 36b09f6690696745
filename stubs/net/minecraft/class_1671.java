// Stand-in for Minecraft's FireworkRocketEntity (class_1671): the explosions of its stack.
package net.minecraft;

import java.util.List;

public class class_1671 extends class_1676 {
	public List<class_9283> explosions = List.of();

	public class_1671(class_1299<? extends class_1671> type, class_1937 world) {
		super(type, world);
	}

	private List<class_9283> method_57318() {
		return explosions;
	}
}
