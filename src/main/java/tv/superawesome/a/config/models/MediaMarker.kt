package tv.superawesome.a.config.models

/**
 * This is an empty marker type that MediaPair implements.
 */
interface MediaMarker
