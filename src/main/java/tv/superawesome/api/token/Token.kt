/*
 * Declares a token that wraps a single nullable string value.
 */
package tv.superawesome.api.token

interface Token{
    val value: String?
}
