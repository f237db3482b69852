package tv.superawesome.a.config.models

interface MediaPair : MediaMarker{

    /**
     * Both sizes are non-null, so a pair always carries two MediaSize values.
     */
    val first: MediaSize
    val second: MediaSize
}
