// Stand-in for Fabric API's FabricParticleTypes: builds simple and option-carrying particle types.
package net.fabricmc.fabric.api.particle.v1;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * simple builds a class_2400; complex builds an anonymous class_2396 that calls both codec getters
 * once, with itself, while it is constructed.
 */
public final class FabricParticleTypes {
	public static class_2400 simple() {
		return new class_2400();
	}

	public static <T extends class_2394> class_2396<T> complex(Function<class_2396<T>, MapCodec<T>> codecGetter, Function<class_2396<T>, class_9139<? super class_9129, T>> packetCodecGetter) {
		return new class_2396<T>() {
			private final MapCodec<T> codec = codecGetter.apply(this);
			private final class_9139<? super class_9129, T> packetCodec = packetCodecGetter.apply(this);

			@Override
			public MapCodec<T> getCodec() {
				return codec;
			}

			@Override
			public class_9139<? super class_9129, T> getPacketCodec() {
				return packetCodec;
			}
		};
	}
}
