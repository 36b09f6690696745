// Stand-in for Minecraft's HeldItemFeatureRenderer (class_989): draws each non-empty hand between a
// matrix push and pop, moved to that hand.
package net.minecraft;

public class class_989<S extends class_10426, M extends class_583<S> & class_3881> extends class_3887<S, M> {
	public class_989(class_3883<S, M> context) {
		super(context);
	}

	public void render(class_4587 matrices, class_4597 vertexConsumers, int light, S state) {
		method_4192(state, state.rightHandItemState, class_1306.field_6183, matrices, vertexConsumers, light);
		method_4192(state, state.leftHandItemState, class_1306.field_6182, matrices, vertexConsumers, light);
	}

	protected void method_4192(S state, class_10444 itemState, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light) {
		if (!itemState.isEmpty()) {
			matrices.method_22903();
			// Nothing is drawn here; the game's renderer draws the hand's item.
			matrices.method_46416(arm == class_1306.field_6183 ? -0.35F : 0.35F, 0.75F, 0.4F);
			matrices.method_22909();
		}
	}
}
