/*
 * Combines ViewDelegate with the three string callbacks that FeedItemView uses for avatar taps,
 * hashtag taps and found users.
 */
package tv.superawesome.pj.ui.feeditem.views

import tv.superawesome.pj.ui.common.skin.ViewDelegate
import tv.superawesome.pj.ui.common.views.StringCallback
import tv.superawesome.pj.ui.common.views.StringChangeListener
import tv.superawesome.pj.ui.common.views.StringShowListener

interface FeedItemViewDelegate : ViewDelegate, StringCallback, StringChangeListener, StringShowListener
