/*
 * Shows an informational AlertDialog whose single OK button dismisses it. The enum singleton keeps
 * the dialog and reuses it for the same context, building a new one when the context changes.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.common.base.Optional;
import com.superawesome.popjamapac.R;

public enum PIIDialog {
	INSTANCE;

	// State
    private Context mContext;
    private Optional<AlertDialog> mAlertDialog = Optional.absent();
    
    // API methods
    public void showPIIDialog(Context context) {
		if (!mAlertDialog.isPresent() || context != mContext) {
	    	mContext = context;
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	    	final View view = LayoutInflater.from(mContext).inflate(R.layout.alert_pii, null);
	    	builder.setView(view);
	    	mAlertDialog = Optional.of(builder.create());
	    	
	    	// Hook up the buttons
	        Button ok = (Button) view.findViewById(R.id.mPIIButtonOK);
	        ok.setOnClickListener(PiiOkClickAction.create(this));
	    }
    	
	    // Shown only when not already showing and the activity is not finishing; mContext must be
	    // an Activity for this cast.
	    if (mAlertDialog.isPresent() && !mAlertDialog.get().isShowing() && !((Activity)mContext).isFinishing()) {
	    	mAlertDialog.get().show();
	    }
    }
    
    final void onOkClicked(View v) {
        mAlertDialog.get().dismiss(); 	
    }

}
