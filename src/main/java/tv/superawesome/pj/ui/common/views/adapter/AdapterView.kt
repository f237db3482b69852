/*
 * RelativeLayout that stores a RecyclerView adapter, and its property setter passes that adapter
 * on to the recyclerView field whenever that field is non-null.
 */
package tv.superawesome.pj.ui.common.views.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.widget.RelativeLayout

class AdapterView @JvmOverloads constructor(ctx: Context, set: AttributeSet? = null) : RelativeLayout(ctx, set) {

    private var recyclerView: RecyclerView? = null

    var adapter: RecyclerView.Adapter<*>? = null
        set(value) {
            field = value
            recyclerView?.adapter = value
        }
}
