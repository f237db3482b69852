/*
 * Declares a nullable title and a nullable Token that serves as the image.
 */
package tv.superawesome.api.common

import tv.superawesome.api.token.Token

interface Titled{
    val title : String?
    val image: Token?
}
