// Stand-in for Minecraft's FeatureRendererContext (class_3883): gives the entity model.
package net.minecraft;

public interface class_3883<S, M extends class_583<S>> {
	M getModel();
}
