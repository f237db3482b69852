/*
 * A StateReference type that FeedHeaderToolbar keeps as its provider.
 */
package tv.superawesome.pj.ui.toolbars.providers

import tv.superawesome.pj.ui.common.state.StateReference

interface FeedHeaderProvider : StateReference
