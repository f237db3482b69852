/*
 * A list view holder whose nested click callbacks each capture the holder and a fixed position,
 * and on invoke pass that position to the matching AlertsItemListener method. The listener is read
 * at click time, not when a callback is built, so assigning or replacing it later also affects
 * callbacks that already exist.
 */
package tv.superawesome.pj.ui.alerts.views

import android.view.View
import tv.superawesome.pj.ui.common.views.adapter.AdapterViewHolder

open class AlertsAdapter(itemView: View) : AdapterViewHolder(itemView) {

    /**
     * Set by the owner of the list; while it is null, clicks do nothing.
     */
    var listener: AlertsItemListener? = null

    /**
     * The position is fixed when the callback is built; if items move afterwards, the old position
     * is reported.
     */
    private class IntValueClick(private val adapter: AlertsAdapter, private val position: Int) : (View) -> Unit {

        override fun invoke(view: View) {
            adapter.listener?.onIntValue(position)
        }
    }

    private class IntChangedClick(private val adapter: AlertsAdapter, private val position: Int) : (View) -> Unit {

        override fun invoke(view: View) {
            adapter.listener?.onIntChanged(position)
        }
    }

    private class IntSelectedClick(private val adapter: AlertsAdapter, private val position: Int) : (View) -> Unit {

        override fun invoke(view: View) {
            adapter.listener?.onIntSelected(position)
        }
    }

    private class ItemClick(private val adapter: AlertsAdapter, private val position: Int) : (View) -> Unit {

        override fun invoke(view: View) {
            adapter.listener?.onItemClick(position)
        }
    }

    private class ItemRemoveClick(private val adapter: AlertsAdapter, private val position: Int) : (View) -> Unit {

        override fun invoke(view: View) {
            adapter.listener?.onItemRemove(position)
        }
    }

}
