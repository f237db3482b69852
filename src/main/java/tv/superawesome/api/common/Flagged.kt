/*
 * Declares a mutable integer level and a mutable active flag.
 */
package tv.superawesome.api.common

interface Flagged{
    var level: Int
    var isActive: Boolean
}
