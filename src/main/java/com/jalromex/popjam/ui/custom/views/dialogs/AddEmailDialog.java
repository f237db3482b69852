/*
 * Shows the add-email prompt as an AlertDialog held by the enum singleton. OK dismisses the dialog
 * and starts UpdateEmailActivity, while Cancel only dismisses it. A detach listener resets the
 * held state when the dialog's view leaves its window, so the next call builds a new dialog.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.common.base.Optional;
import com.jalromex.popjam.ui.UpdateEmailActivity;
import com.superawesome.popjamapac.R;

/**
 * A single shared dialog that keeps the context given to it while its dialog is attached to a window.
 */
public enum AddEmailDialog {
	INSTANCE;

	// State
    private Context mContext;
    private Optional<AlertDialog> mAlertDialog = Optional.absent();
    
    // API methods
    public void showAddEmailDialog(Context context) {

		// Rebuilt when no dialog is held or the caller passes a different context, so each
		// activity gets a dialog tied to itself.
		if (!mAlertDialog.isPresent() || context != mContext) {
	    	mContext = context;

			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	    	final View view = LayoutInflater.from(mContext).inflate(R.layout.alert_add_email, null);
	    	builder.setView(view);
	    	final AlertDialog dialog = builder.create();
	    	mAlertDialog = Optional.of(dialog);
	    	view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
	    		@Override
	    		public void onViewAttachedToWindow(View v) {
	    		}

	    		@Override
	    		public void onViewDetachedFromWindow(View v) {
	    			// Clears state only if the detached view belongs to the dialog still held. An
	    			// older dialog that detaches after a newer one was built therefore leaves the
	    			// newer one in place.
	    			if (mAlertDialog.isPresent() && mAlertDialog.get() == dialog) {
	    				mContext = null;
	    				mAlertDialog = Optional.absent();
	    			}
	    		}
	    	});
	    	
	    	// Hook up the buttons
	        Button cancel = (Button) view.findViewById(R.id.mAddEmailButtonCancel);
	        cancel.setOnClickListener(AddEmailCancelClickListener.create(this));
	        Button ok = (Button) view.findViewById(R.id.mAddEmailButtonOK);
	        ok.setOnClickListener(AddEmailOkClickListener.create(this));
	    }
    	
	    // Shown only when not already showing and the activity is not finishing; mContext must be
	    // an Activity for this cast.
	    if (mAlertDialog.isPresent() && !mAlertDialog.get().isShowing() && !((Activity)mContext).isFinishing()) {
	    	mAlertDialog.get().show();
	    }
    }
    
    final void onCancelClicked(View v) {
        mAlertDialog.get().dismiss();
    }
    
    final void onOkClicked(View v) {
        openAddEmail(); 	
    }
    
    public void openAddEmail() {
    	// The context is read before dismissing because the detach listener sets mContext to null
    	// once the dialog leaves its window.
    	Context context = mContext;
    	mAlertDialog.get().dismiss();
		Intent eIntent = new Intent(context, UpdateEmailActivity.class);
		context.startActivity(eIntent);    	
    }
}
