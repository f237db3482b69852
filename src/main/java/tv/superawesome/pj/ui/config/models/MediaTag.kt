/*
 * Declares an empty marker interface with no members.
 */
package tv.superawesome.pj.ui.config.models

interface MediaTag
