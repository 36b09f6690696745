// Stand-in for Minecraft's FeatureRenderer (class_3887).
package net.minecraft;

/**
 * Declares no abstract render method, unlike Minecraft's FeatureRenderer.
 */
public abstract class class_3887<S, M extends class_583<S>> {
	private final class_3883<S, M> context;

	public class_3887(class_3883<S, M> context) {
		this.context = context;
	}

	public M getContextModel() {
		return context.getModel();
	}
}
