/*
 * Declares one read-only integer priority for implementing types.
 */
package tv.superawesome.api.common

interface Prioritized{
    val priority: Int
}
