package tv.superawesome.pj.ui.common.skin

/**
 * This interface describes the capability for a view to have a delegate. In most cases this
 * interface should be specialised to detail the actions the view may want to delegate to another
 * class.
 */
interface ViewDelegate
