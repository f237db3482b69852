package tv.superawesome.pj.ui.config.models

interface MediaSize{
    /**
     * An input rule: its length bounds and the pattern the whole input must match.
     */
    val minLength: Int
    val maxLength: Int
    val pattern: String
}
