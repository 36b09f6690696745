// Stand-in for DataFixerUpper's Dynamic: a value together with the format (ops) it is in.
package com.mojang.serialization;

public final class Dynamic<T> {
	private final DynamicOps<T> ops;
	private final T value;

	public Dynamic(DynamicOps<T> ops, T value) {
		this.ops = ops;
		this.value = value;
	}

	public DynamicOps<T> getOps() {
		return ops;
	}

	public T getValue() {
		return value;
	}
}
