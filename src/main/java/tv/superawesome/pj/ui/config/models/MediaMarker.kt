/*
 * Declares an empty marker interface that MediaPair extends.
 */
package tv.superawesome.pj.ui.config.models

interface MediaMarker
