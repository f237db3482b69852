/*
 * A Toolbar whose contents come from a skin layout: applySkin inflates that layout into the
 * toolbar, then finds the title text, icon and optional left and right buttons by the ids the skin
 * carries. Until applySkin has run these view fields are null, so title setters do nothing and no
 * button can fire. Button clicks reach onClick through ToolbarClickListener, and onClick runs the
 * stored left or right action by comparing the clicked view with the two button fields.
 */
package tv.superawesome.pj.ui.common.views.toolbar

import android.content.Context
import android.os.Build
import android.support.v7.widget.Toolbar
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import tv.superawesome.pj.ui.toolbars.skins.ToolbarSkin

open class CustomToolbar : Toolbar, View.OnClickListener {

    // region Constructors
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context) : super(context) {
        initialize()
    }
    // endregion

    // region Views
    protected var titleView: TextView? = null
    protected var icon: ImageView? = null
    protected var leftButton: ImageButton? = null
    protected var rightButton: ImageButton? = null
    // endregion

    // region Listeners
    private var leftButtonAction: ((View) -> Unit)? = null
    private var rightButtonAction: ((View) -> Unit)? = null
    // endregion

    open fun applySkin(skin: ToolbarSkin) {
        // Each call attaches another copy of the skin layout, because this toolbar is passed as
        // the root with attachToRoot set to true.
        LayoutInflater.from(context).inflate(skin.skinResId, this, true)
        titleView = findViewById(skin.webViewId)
        icon = findViewById(skin.toolbarId)
        // A button is looked up only when the skin supplies its id; otherwise the field stays null
        // and that button's action can never run.
        if (skin.accentColor != null) {
            leftButton = findViewById(skin.accentColor!!)
            leftButton?.setOnClickListener(ToolbarClickListener(::onClick))
        }
        if (skin.tintColor != null) {
            rightButton = findViewById(skin.tintColor!!)
            rightButton?.setOnClickListener(ToolbarClickListener(::onClick))

        }
    }

    // region Private
    private fun initialize() {
        // Zero content insets, and zero elevation on Lollipop and later, let the skin layout fill
        // the bar without a gap or shadow.
        titleView = null
        // clear the content insets
        setContentInsetsAbsolute(0, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = 0f
        }
    }
    // endregion

    // region Title
    override fun setTitle(resId: Int) {
        titleView?.text = context.resources.getString(resId)
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }
    // endregion

    // region Listeners
    fun setLeftButtonAction(action: (View) -> Unit) {
        leftButtonAction = action
    }

    fun setRightButtonAction(action: (View) -> Unit) {
        rightButtonAction = action
    }
    // endregion

    // region View.OnClickListener
    override fun onClick(button: View) {
        // A view that is neither button matches no branch and is ignored, and so is a click when
        // the matching action was never set.
        when (button) {
            leftButton -> leftButtonAction?.invoke(button)
            rightButton -> rightButtonAction?.invoke(button)
        }
    }
    // endregion

    // navigation icons are ignored
    override fun setNavigationIcon(resId: Int) {}
}
