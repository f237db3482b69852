/*
 * Exposes a nullable sort key whose star-projected Comparable type must be cast before two keys
 * can be compared.
 */
package tv.superawesome.api.common

interface Sortable{
    val sortKey: Comparable<*>?
}
