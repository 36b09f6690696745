// Stand-in for Minecraft's MatrixStack (class_4587): a stack of position matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class class_4587 {
	private final Deque<class_4665> stack = new ArrayDeque<>();

	public class_4587() {
		stack.push(new class_4665(new Matrix4f()));
	}

	/** push: a copy of the top entry becomes the new top. */
	public void method_22903() {
		stack.push(new class_4665(new Matrix4f(stack.peek().method_23761())));
	}

	/** pop. */
	public void method_22909() {
		if (stack.size() == 1) {
			throw new IllegalStateException("MatrixStack pop with nothing pushed");
		}
		stack.pop();
	}

	/** peek. */
	public class_4665 method_23760() {
		return stack.peek();
	}

	/** translate(double). */
	public void method_22904(double x, double y, double z) {
		method_46416((float) x, (float) y, (float) z);
	}

	/** translate(float). */
	public void method_46416(float x, float y, float z) {
		stack.peek().method_23761().translate(x, y, z);
	}

	/** translate(Vec3d). */
	public void method_61958(class_243 vec) {
		method_22904(vec.field_1352, vec.field_1351, vec.field_1350);
	}

	/** scale. */
	public void method_22905(float x, float y, float z) {
		// Only the position matrix changes; the game's entry also updates its normal matrix.
		stack.peek().method_23761().scale(x, y, z);
	}

	/** multiply(Quaternionf). */
	public void method_22907(Quaternionf rotation) {
		stack.peek().method_23761().rotate(rotation);
	}

	/** MatrixStack.Entry: the position matrix of one stack level. */
	public static final class class_4665 {
		private final Matrix4f positionMatrix;

		public class_4665(Matrix4f positionMatrix) {
			this.positionMatrix = positionMatrix;
		}

		/** getPositionMatrix. */
		public Matrix4f method_23761() {
			return positionMatrix;
		}
	}
}
