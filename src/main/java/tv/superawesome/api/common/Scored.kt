/*
 * Declares a mutable integer score and a mutable visibility flag.
 */
package tv.superawesome.api.common

interface Scored{
    var score: Int
    var isVisible: Boolean
}
