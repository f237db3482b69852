/*
 * Copy-on-write helpers that return a new read-only list or map with one change and leave the
 * receiver untouched; list indices follow ArrayList bounds, so a bad index throws.
 */
package tv.superawesome.pj.ui.common.state

fun <A> List<A>.insertAt(index: Int, item: A) = ArrayList<A>().apply {
    addAll(this@insertAt)
    add(index, item)
}.toList()

fun <A> List<A>.replaceAt(index: Int, item: A) = ArrayList<A>().apply {
    addAll(this@replaceAt)
    set(index, item)
}.toList()

fun <K, V> Map<K, V>.withEntry(key: K, entry: V) = toMutableMap().apply {
    put(key, entry)
}.toMap()

fun <K, V> Map<K, V>.withoutKey(key: K) = toMutableMap().apply {
    remove(key)
}.toMap()
