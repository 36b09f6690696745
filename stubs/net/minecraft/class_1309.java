// Stand-in for Minecraft's LivingEntity (class_1309): health, flags and effect swirls as tracked
// data, the active item, hands and body yaw.
package net.minecraft;

import java.util.List;

public class class_1309 extends class_1297 {
	protected static final class_2940<Byte> field_6257 = new class_2940<>(0); // LIVING_FLAGS
	private static final class_2940<Float> HEALTH = new class_2940<>(1);
	private static final class_2940<List<class_2394>> field_49792 = new class_2940<>(2); // POTION_SWIRLS
	public class_1799 mainHandStack = class_1799.EMPTY;
	public class_1799 offHandStack = class_1799.EMPTY;
	public class_1306 mainArm = class_1306.field_6183;
	public float bodyYaw;

	public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
		super(type, world);
		field_6011.define(field_6257, (byte) 0);
		field_6011.define(HEALTH, 20.0F);
		field_6011.define(field_49792, List.of());
	}

	// The game's LivingEntity overrides these three; the mod's mixins inject into them here.
	@Override
	public void method_5773() {
		super.method_5773();
	}

	@Override
	public void method_5674(class_2940<?> data) {
		super.method_5674(data);
	}

	@Override
	public void method_48922(class_1282 source) {
		super.method_48922(source);
	}

	public float method_6032() {
		return field_6011.method_12789(HEALTH);
	}

	public void setHealth(float health) {
		field_6011.set(HEALTH, health);
	}

	/** A hit as the client sees it: the damage event first, then the lower health. */
	public void damage(class_1282 source, float amount) {
		method_48922(source);
		setHealth(method_6032() - amount);
	}

	public void setEffectSwirls(List<class_2394> effects) {
		field_6011.set(field_49792, effects);
	}

	public boolean method_6115() {
		return (field_6011.method_12789(field_6257) & 1) != 0;
	}

	/** Starts using the main hand stack; stopping passes false. */
	public void setUsingItem(boolean using) {
		field_6011.set(field_6257, (byte) (using ? 1 : 0));
	}

	public class_1799 method_6030() {
		// Always the main hand stack here. The game's LivingEntity keeps the active stack apart,
		// so it can be the off hand's.
		return method_6115() ? mainHandStack : class_1799.EMPTY;
	}

	public class_1306 method_6068() {
		return mainArm;
	}

	@Override
	public float method_43078() {
		return bodyYaw;
	}
}
