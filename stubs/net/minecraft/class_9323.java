// Stand-in for Minecraft's ComponentMap (class_9323).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_9323 {
	final Map<class_9331<?>, Object> values = new HashMap<>();

	public boolean method_57832(class_9331<?> type) {
		return values.containsKey(type);
	}
}
