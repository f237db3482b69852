/*
 * Declares one mutable integer count that implementing types can read and change.
 */
package tv.superawesome.api.common

interface Counted{
    var count: Int
}
