// Stand-in for Minecraft's BipedEntityRenderer (class_909): fills a biped's render state from the
// entity, then draws its held items at its interpolated place, turned by its body yaw.
package net.minecraft;

public class class_909 {
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static final class_989 HELD_ITEMS = new class_989(() -> null);

	public static void method_62461(class_1309 entity, class_10034 state, float tickDelta) {
		state.field_53414 = entity.method_6115();
		state.mainArm = entity.method_6068();
		boolean rightMain = state.mainArm == class_1306.field_6183;
		state.rightHandItemState.stack = rightMain ? entity.mainHandStack : entity.offHandStack;
		state.leftHandItemState.stack = rightMain ? entity.offHandStack : entity.mainHandStack;
	}

	@SuppressWarnings("unchecked")
	public static void render(class_1309 entity, class_4587 matrices, class_4597 vertexConsumers, class_4184 camera, float tickDelta) {
		class_10034 state = new class_10034();
		method_62461(entity, state, tickDelta);
		matrices.method_22903();
		matrices.method_61958(entity.method_30950(tickDelta).method_1020(camera.method_19326()));
		matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0F - entity.method_43078()));
		// Fixed light here; the game's renderer uses the light at the entity.
		HELD_ITEMS.render(matrices, vertexConsumers, 15 << 20, state);
		matrices.method_22909();
	}
}
