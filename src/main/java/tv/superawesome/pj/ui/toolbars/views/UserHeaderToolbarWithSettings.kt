/*
 * Extends the user header toolbar so that its right button asks a settings question in a dialog
 * that cannot be cancelled. applySkin wires up the button, and showDialog builds the dialog. The
 * positive button runs the callback given to setSettingsPositiveAction, and the negative button
 * cancels the dialog. The callback is read only when the button is tapped, so it may be set before
 * or after skinning.
 */
package tv.superawesome.pj.ui.toolbars.views

import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.util.AttributeSet
import android.view.View

import tv.superawesome.pj.ui.AppResources.LayoutResources
import tv.superawesome.pj.ui.AppResources.StringResources
import tv.superawesome.pj.ui.toolbars.skins.ToolbarSkin

class UserHeaderToolbarWithSettings : UserHeaderToolbar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    // Runs when the settings question is answered positively
    private var settingsPositiveAction: (() -> Unit)? = null

    override fun applySkin(skin: ToolbarSkin) {
        super.applySkin(skin)
        // This runs on every applySkin call, after the superclass skinning, so the dialog can only
        // be reached once a skin has been applied.
        setRightButtonAction(::showDialog)
    }

    private fun showDialog(view: View) {
        AlertDialog.Builder(context, LayoutResources.vanilla_dialog)
            .setMessage(StringResources.popjam_prfile_header_settings_question)
            .setCancelable(false)
            .setPositiveButton(StringResources.popjam_prfile_header_settings_question_positive,
                DialogClickListener(action = ::positiveActionHandler))
            .setNegativeButton(StringResources.popjam_prfile_header_settings_question_negative,
                DialogClickListener(action = ::negativeActionHandler))
            .create()
            .show()
    }

    fun setSettingsPositiveAction(f: () -> Unit) {
        settingsPositiveAction = f
    }

    private fun positiveActionHandler(di: DialogInterface, i: Int) {
        // If no callback was set, tapping the button does nothing beyond the dialog closing as
        // usual.
        settingsPositiveAction?.invoke()
    }

    private fun negativeActionHandler(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
