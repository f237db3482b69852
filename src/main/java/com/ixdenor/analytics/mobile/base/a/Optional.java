package com.ixdenor.analytics.mobile.base.a;

/**
 * A limited implementation of an Optional type.
 *
 * @param <T> The value type of the Optional
 */
public final class Optional<T> {
    /**
     * Shared empty instance; every empty value of any type is this one object.
     */
    private static final Optional<?> EMPTY = new Optional<>();

    private final T value;

    /**
     * Construct a new empty Optional
     */
    private Optional() {
        this.value = null;
    }

    /**
     * Construct a new Optional with the given non-null value of type T.
     *
     * @param value
     *         The value of type T to wrap.
     */
    private Optional(T value) {
        if (value == null) {
            throw new NullPointerException("Optional of null value.");
        }
        this.value = value;
    }

    /**
     * Return a reference to the empty Optional
     *
     * @param <T>
     *         The value type of the Optional, since this can never be non-null,
     *         this can be any type.
     *
     * @return The singleton instance of an empty Optional for the type we want.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> empty() {
        // The unchecked cast cannot fail at use because the empty instance holds no value.
        return (Optional<T>) EMPTY;
    }

    /**
     * Create a new Optional with a non-null value.
     *
     * @param value
     *         The non-null value of the Optional.
     * @param <T>
     *         The type of the Optional's value.
     *
     * @return The instance of the Optional.
     */
    public static <T> Optional<T> of(T value) {
        // Null throws NullPointerException; use empty() for an empty value.
        return new Optional<T>(value);

    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Optional)) {
            return false;
        }

        Optional otherOptional = (Optional) o;

        // Covers two empty instances and the same wrapped reference.
        if (value == otherOptional.value) {
            return true;
        }

        if (value == null || otherOptional.value == null) {
            return false;
        }

        return value.equals(otherOptional.value);
    }

    @Override
    public int hashCode() {
        // Empty hashes to 0, in line with equals.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return value != null
               ? String.format("Optional[%s]", value)
               : "Optional.empty";
    }
}
