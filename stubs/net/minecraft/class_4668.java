// Stand-in for Minecraft's RenderPhase (class_4668): a named piece of render state with begin/end actions.
package net.minecraft;

public class class_4668 {
	/** ENABLE_LIGHTMAP. */
	public static final class_4676 field_21383 = new class_4676(true);
	/** DISABLE_LIGHTMAP. */
	public static final class_4676 field_21384 = new class_4676(false);
	/** PARTICLES_TARGET. */
	public static final class_4678 field_25281 = new class_4678("particles_target");

	protected final String name;
	private final Runnable begin;
	private final Runnable end;

	public class_4668(String name, Runnable begin, Runnable end) {
		this.name = name;
		this.begin = begin;
		this.end = end;
	}

	public void startDrawing() {
		begin.run();
	}

	public void endDrawing() {
		end.run();
	}

	@Override
	public String toString() {
		return name;
	}

	/** Lightmap. */
	public static class class_4676 extends class_4668 {
		public class_4676(boolean lightmap) {
			// Both actions do nothing here; in the game they turn the lightmap on or off.
			super(lightmap ? "lightmap" : "no_lightmap", () -> {}, () -> {});
		}
	}

	/** Target. */
	public static class class_4678 extends class_4668 {
		public class_4678(String name) {
			super(name, () -> {}, () -> {});
		}
	}

	/** TextureBase: id() is the texture, or null for none. */
	public static class class_5939 extends class_4668 {
		private final class_2960 id;

		public class_5939(String name, class_2960 id) {
			super(name, () -> {}, () -> {});
			this.id = id;
		}

		public class_2960 id() {
			return id;
		}
	}

	/** Texture: one texture id. */
	public static class class_4683 extends class_5939 {
		public class_4683(class_2960 texture, boolean mipmap) {
			super("texture[" + texture + "]", texture);
		}
	}
}
