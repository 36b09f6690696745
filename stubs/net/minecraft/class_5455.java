// Stand-in for Minecraft's DynamicRegistryManager (class_5455): passed along with loaded tags.
package net.minecraft;

public interface class_5455 {
}
