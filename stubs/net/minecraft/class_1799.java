// Stand-in for Minecraft's ItemStack (class_1799): an item and its components.
package net.minecraft;

/**
 * Copies the item's starting components into each new stack; there is no count, so isEmpty checks
 * only for air.
 */
public class class_1799 {
	public static final class_1799 EMPTY = new class_1799(class_1802.AIR);
	private final class_1792 item;
	private final class_9323 components = new class_9323();

	public class_1799(class_1792 item) {
		this.item = item;
		components.values.putAll(item.components.values);
	}

	public <T> class_1799 set(class_9331<T> type, T value) {
		components.values.put(type, value);
		return this;
	}

	public boolean method_7960() {
		return item == class_1802.AIR;
	}

	public boolean method_31574(class_1792 other) {
		return item == other;
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		return class_7923.field_41178.getTag(tag).contains(item);
	}

	public class_9323 method_57353() {
		return components;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<T> type, T fallback) {
		return (T) components.values.getOrDefault(type, fallback);
	}
}
