// Stand-in for Minecraft's PacketCodecs (class_9135): the basic packet codecs the mod uses.
package net.minecraft;

import org.joml.Vector3f;

public interface class_9135 {
	/** VAR_INT */
	class_9139<class_9129, Integer> field_48550 = class_9139.of(class_9129::writeVarInt, class_9129::readVarInt);
	/** FLOAT */
	class_9139<class_9129, Float> field_48552 = class_9139.of(class_9129::writeFloat, class_9129::readFloat);
	/** INTEGER (four bytes) */
	class_9139<class_9129, Integer> field_49675 = class_9139.of(class_9129::writeInt, class_9129::readInt);
	/** VECTOR_3F */
	class_9139<class_9129, Vector3f> field_48558 = class_9139.of((buf, v) -> {
		buf.writeFloat(v.x);
		buf.writeFloat(v.y);
		buf.writeFloat(v.z);
	}, buf -> new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat()));
}
