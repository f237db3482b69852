package tv.superawesome.pj.ui.toolbars.views

import android.content.DialogInterface

// Adapts a function to a dialog button click listener
internal class DialogClickListener(private val action: (DialogInterface, Int) -> Unit)
    : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        // Throws if a null dialog is passed.
        action(di!!, i)
    }
}
