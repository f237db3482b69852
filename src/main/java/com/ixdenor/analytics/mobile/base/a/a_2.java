package com.ixdenor.analytics.mobile.base.a;

/**
 * A limited implementation of an Optional type.
 *
 * @param <T> The value type of the Optional
 */
public final class a_2<T> {
    /**
     * Shared empty instance; every empty value of any type is this one object.
     */
    private static final a_2<?> a = new a_2<>();

    private final T b;

    /**
     * Construct a new empty Optional
     */
    private a_2() {
        this.b = null;
    }

    /**
     * Construct a new Optional with the given non-null value of type T.
     *
     * @param value
     *         The value of type T to wrap.
     */
    private a_2(T value) {
        if (value == null) {
            throw new NullPointerException("Optional of null value.");
        }
        this.b = value;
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
    public static <T> a_2<T> a() {
        // The unchecked cast cannot fail at use because the empty instance holds no value.
        return (a_2<T>) a;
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
    public static <T> a_2<T> a(T value) {
        // Null throws NullPointerException; use a() for an empty value.
        return new a_2<T>(value);

    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof a_2)) {
            return false;
        }

        a_2 otherOptional = (a_2) o;

        // Covers two empty instances and the same wrapped reference.
        if (b == otherOptional.b) {
            return true;
        }

        if (b == null || otherOptional.b == null) {
            return false;
        }

        return b.equals(otherOptional.b);
    }

    @Override
    public int hashCode() {
        // Empty hashes to 0, in line with equals.
        return b == null ? 0 : b.hashCode();
    }

    @Override
    public String toString() {
        return b != null
               ? String.format("Optional[%s]", b)
               : "Optional.empty";
    }
}
