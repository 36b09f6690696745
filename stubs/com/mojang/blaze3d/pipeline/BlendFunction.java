// Stand-in for Blaze3D's BlendFunction: the named blend modes the code uses.
package com.mojang.blaze3d.pipeline;

public enum BlendFunction {
	LIGHTNING,
	TRANSLUCENT
}
