// Stand-in for Minecraft's PotionContentsComponent (class_1844): only the potion's colour.
package net.minecraft;

public record class_1844(int method_8064) {
	public static final class_1844 field_49274 = new class_1844(0xFF385DC6); // DEFAULT: water's colour
}
