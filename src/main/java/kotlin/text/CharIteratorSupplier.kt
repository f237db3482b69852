package kotlin.text

import kotlin.jvm.internal.Lambda

// Supplies a fresh character iterator over the captured sequence
internal class CharIteratorSupplier(private val sequence: CharSequence) : Lambda<CharIterator>(0), () -> CharIterator {
    /**
     * Each call returns a new iterator, so repeated invocations restart at index zero.
     */
    override fun invoke() = sequence.iterator()
}
