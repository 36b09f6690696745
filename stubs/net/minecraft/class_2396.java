// Stand-in for Minecraft's ParticleType (class_2396): its options' data and network codecs.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2396<T extends class_2394> {
	public abstract MapCodec<T> getCodec();

	public abstract class_9139<? super class_9129, T> getPacketCodec();
}
