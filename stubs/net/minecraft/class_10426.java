// Stand-in for Minecraft's ArmedEntityRenderState (class_10426): the main arm and each hand's item.
package net.minecraft;

public class class_10426 {
	public class_1306 mainArm = class_1306.field_6183;
	public final class_10444 rightHandItemState = new class_10444();
	public final class_10444 leftHandItemState = new class_10444();
}
