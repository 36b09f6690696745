// Stand-in for Minecraft's ParticleTypes (class_2398): the host's particle types the stand-in uses.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/**
 * Registers crit and entity_effect; asking either type for a codec throws, unlike the game's
 * types.
 */
public class class_2398 {
	public static final class_2400 field_11205 = class_2378.method_10230(class_7923.field_41180, class_2960.method_60654("crit"), new class_2400()); // CRIT
	public static final class_2396<class_9381> ENTITY_EFFECT = class_2378.method_10230(class_7923.field_41180, class_2960.method_60654("entity_effect"), new class_2396<class_9381>() {
		@Override
		public MapCodec<class_9381> getCodec() {
			throw new UnsupportedOperationException();
		}

		@Override
		public class_9139<? super class_9129, class_9381> getPacketCodec() {
			throw new UnsupportedOperationException();
		}
	});
}
