// Stand-in for DataFixerUpper's DataResult: a decoded or encoded value, or an error message.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Function;
import java.util.function.UnaryOperator;

/**
 * Holds a value or an error message, never a partial result beside an error as in DataFixerUpper,
 * and error() gives the bare message.
 */
public final class DataResult<A> {
	private final A value;
	private final String error;

	private DataResult(A value, String error) {
		this.value = value;
		this.error = error;
	}

	public static <A> DataResult<A> success(A value) {
		return new DataResult<>(value, null);
	}

	public static <A> DataResult<A> error(String message) {
		return new DataResult<>(null, message);
	}

	public Optional<A> result() {
		return error == null ? Optional.ofNullable(value) : Optional.empty();
	}

	public Optional<String> error() {
		return Optional.ofNullable(error);
	}

	public A getOrThrow() {
		if (error != null) throw new IllegalStateException(error);
		return value;
	}

	public <B> DataResult<B> map(Function<? super A, ? extends B> f) {
		return error == null ? success(f.apply(value)) : error(error);
	}

	public <B> DataResult<B> flatMap(Function<? super A, ? extends DataResult<B>> f) {
		return error == null ? f.apply(value) : error(error);
	}

	public DataResult<A> mapError(UnaryOperator<String> f) {
		return error == null ? this : error(f.apply(error));
	}

	@Override
	public String toString() {
		return error == null ? "DataResult[" + value + "]" : "DataResult.error[" + error + "]";
	}
}
