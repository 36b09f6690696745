// Stand-in for Minecraft's Sprite (class_1058): a texture's place on the particle atlas.
package net.minecraft;

public record class_1058(class_2960 id, float minU, float maxU, float minV, float maxV) {
}
