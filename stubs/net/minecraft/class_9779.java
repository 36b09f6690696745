// Stand-in for Minecraft's RenderTickCounter (class_9779): the frame's progress into the tick.
package net.minecraft;

public record class_9779(float tickDelta) {
	/**
	 * The flag is ignored here; the game's counter uses it when ticking is frozen.
	 */
	public float method_60637(boolean ignoreFreeze) {
		return tickDelta;
	}
}
