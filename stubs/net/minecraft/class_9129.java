// Stand-in for Minecraft's RegistryByteBuf (class_9129): a growable byte buffer with a read position (big-endian, VarInts as the game writes them).
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
	private byte[] data = new byte[32];
	private int writePos;
	private int readPos;

	public void writeByte(int b) {
		if (writePos == data.length) data = Arrays.copyOf(data, data.length * 2);
		data[writePos++] = (byte) b;
	}

	public byte readByte() {
		if (readPos >= writePos) throw new IndexOutOfBoundsException("No bytes left to read at " + readPos);
		return data[readPos++];
	}

	public int readableBytes() {
		return writePos - readPos;
	}

	public void writeInt(int v) {
		for (int shift = 24; shift >= 0; shift -= 8) writeByte(v >>> shift);
	}

	public int readInt() {
		int v = 0;
		for (int i = 0; i < 4; i++) v = v << 8 | readByte() & 0xFF;
		return v;
	}

	public void writeFloat(float v) {
		writeInt(Float.floatToIntBits(v));
	}

	public float readFloat() {
		return Float.intBitsToFloat(readInt());
	}

	public void writeDouble(double v) {
		long bits = Double.doubleToLongBits(v);
		writeInt((int) (bits >>> 32));
		writeInt((int) bits);
	}

	public double readDouble() {
		long high = readInt();
		return Double.longBitsToDouble(high << 32 | readInt() & 0xFFFFFFFFL);
	}

	/** Seven bits a byte, low bits first; a set high bit means another byte follows. */
	public void writeVarInt(int v) {
		while ((v & ~0x7F) != 0) {
			writeByte(v & 0x7F | 0x80);
			v >>>= 7;
		}
		writeByte(v);
	}

	public int readVarInt() {
		int v = 0;
		for (int shift = 0; shift < 35; shift += 7) {
			byte b = readByte();
			v |= (b & 0x7F) << shift;
			if ((b & 0x80) == 0) return v;
		}
		throw new RuntimeException("VarInt too big");
	}
}
