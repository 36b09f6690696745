// Stand-in for Minecraft's ModelWithArms (class_3881).
package net.minecraft;

public interface class_3881 {
}
