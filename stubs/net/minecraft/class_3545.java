// Stand-in for Minecraft's Pair (class_3545): a left and a right value.
package net.minecraft;

public record class_3545<A, B>(A left, B right) {
	/** getLeft. */
	public A method_15442() {
		return left;
	}

	/** getRight. */
	public B method_15441() {
		return right;
	}
}
