/*
 * A CustomToolbar for the feed header that holds an optional FeedHeaderProvider, null until a
 * caller sets it. Its three constructors pass straight to the superclass, so it can be built in
 * code or inflated from layout XML.
 */
package tv.superawesome.pj.ui.toolbars.views

import android.content.Context
import android.util.AttributeSet

import tv.superawesome.pj.ui.common.views.toolbar.CustomToolbar
import tv.superawesome.pj.ui.toolbars.providers.FeedHeaderProvider

class FeedHeaderToolbar : CustomToolbar {

    var provider: FeedHeaderProvider? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)
}
