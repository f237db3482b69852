/*
 * Declares a user base that adds nothing beyond the title and image from Titled.
 */
package tv.superawesome.api.user.base

import tv.superawesome.api.common.Titled

interface UserBase: Titled
