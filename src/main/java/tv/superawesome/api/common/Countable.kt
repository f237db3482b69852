/*
 * Declares a read-only total and a completeness flag for implementing types.
 */
package tv.superawesome.api.common

interface Countable{
    val total: Int
    val isComplete: Boolean
}
