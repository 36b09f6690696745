// Stand-in for DataFixerUpper's DynamicOps: here only a marker naming the data format; JsonOps is the only one.
package com.mojang.serialization;

public interface DynamicOps<T> {
}
