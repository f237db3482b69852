package tv.superawesome.pj.ui.common.skin

/**
 * This interface provides a skin resource id to be used when inflating a new Skin Object.
 */
interface SkinResourceProvider {
    /**
     * return the layout resource id for the given skin object.
     */
    val skinResId: Int
}
