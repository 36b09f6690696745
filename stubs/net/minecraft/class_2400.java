// Stand-in for Minecraft's SimpleParticleType (class_2400): a type that is its own effect and
// carries no options.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public class class_2400 extends class_2396<class_2400> implements class_2394 {
	@Override
	public class_2400 method_10295() {
		return this;
	}

	@Override
	public MapCodec<class_2400> getCodec() {
		// The game's SimpleParticleType returns a codec rather than throwing.
		throw new UnsupportedOperationException("no options");
	}

	@Override
	public class_9139<? super class_9129, class_2400> getPacketCodec() {
		throw new UnsupportedOperationException("no options");
	}
}
