/*
 * A bar of five tab buttons whose selected flags and click actions come from a TabsViewModel.
 * applyViewModel sets the selection of the four side tabs and attaches new listeners. Tapping a
 * side tab applies again the view model that tab points to and then tells the delegate, so each
 * tap moves the bar to its next state. The centre button has no selection flag and only notifies
 * the delegate. Subclasses must assign the protected button fields before calling applyViewModel,
 * and null buttons are skipped.
 */
package tv.superawesome.pj.ui.tabs.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import tv.superawesome.pj.ui.tabs.model.TabsViewModel

open class TabsView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null
) : LinearLayout(ctx, attrs) {

    open var delegate: TabsDelegate? = null

    protected var leftButton: Button? = null
    protected var centreLeftButton: Button? = null
    protected var centreButton: ImageButton? = null
    protected var centreRightButton: Button? = null
    protected var rightButton: Button? = null

    /**
     * Listeners are replaced on every call, and each one captures the view model passed in that
     * call.
     */
    protected fun applyViewModel(viewModel: TabsViewModel) {
        leftButton?.isSelected = viewModel.isLeftSelected
        centreLeftButton?.isSelected = viewModel.isCentreLeftSelected
        centreRightButton?.isSelected = viewModel.isCentreRightSelected
        rightButton?.isSelected = viewModel.isRightSelected

        leftButton?.setOnClickListener(FunctionClickListener(leftTabClickAction(viewModel)))
        centreLeftButton?.setOnClickListener(FunctionClickListener(centreLeftTabClickAction(viewModel)))
        centreButton?.setOnClickListener(FunctionClickListener(::onTapCentreTabButton))
        centreRightButton?.setOnClickListener(FunctionClickListener(centreRightTabClickAction(viewModel)))
        rightButton?.setOnClickListener(FunctionClickListener(rightTabClickAction(viewModel)))
    }

    /**
     * For example, tapping left applies viewModel.leftTab, so leftTab's flags decide the new
     * highlights before onLeftTabTapped runs.
     */
    private fun leftTabClickAction(viewModel: TabsViewModel): (View) -> Unit {
        return {
            this.applyViewModel(viewModel.leftTab)
            this.delegate?.onLeftTabTapped()
        }
    }

    private fun centreLeftTabClickAction(viewModel: TabsViewModel): (View) -> Unit {
        return {
            this.applyViewModel(viewModel.centreLeftTab)
            this.delegate?.onCentreLeftTabTapped()
        }
    }

    private fun centreRightTabClickAction(viewModel: TabsViewModel): (View) -> Unit {
        return {
            this.applyViewModel(viewModel.centreRightTab)
            this.delegate?.onCentreRightTabTapped()
        }
    }

    private fun rightTabClickAction(viewModel: TabsViewModel): (View) -> Unit {
        return {
            this.applyViewModel(viewModel.rightTab)
            this.delegate?.onRightTabTapped()
        }
    }

    private fun onTapCentreTabButton(@Suppress("UNUSED_PARAMETER") view: View) {
        this.delegate?.onCentreTabTapped()
    }
}
