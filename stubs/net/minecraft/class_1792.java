// Stand-in for Minecraft's Item (class_1792): an item with the components its stacks start with.
package net.minecraft;

public class class_1792 {
	final class_9323 components = new class_9323();

	public <T> class_1792 with(class_9331<T> type, T value) {
		components.values.put(type, value);
		return this;
	}

	@Override
	public String toString() {
		return String.valueOf(class_7923.field_41178.getId(this));
	}
}
