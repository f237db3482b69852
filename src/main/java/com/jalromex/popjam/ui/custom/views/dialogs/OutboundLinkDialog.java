/*
 * Asks before leaving the app for a store listing. showDialog keeps the bundle id and ad payload
 * and shows one AlertDialog per context. OK dismisses it, registers the click on the payload and
 * opens the store for that bundle id, while Cancel only dismisses it.
 */
package com.jalromex.popjam.ui.custom.views.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.google.common.base.Optional;
import com.jalromex.popjam.model.AdPayload;
import com.superawesome.popjamapac.R;

public enum OutboundLinkDialog {
	INSTANCE;

	// State
    private Context mContext;
	private String mBundleId;
	private AdPayload mPayload = null;
    private Optional<AlertDialog> mAlertDialog = Optional.absent();
    
    // API methods
    public void showDialog(Context context, String bundleId, AdPayload payload) {
		// The bundle id and payload of every call are kept, also when the dialog is reused.
		mBundleId = bundleId;
		mPayload = payload;
		// A dialog is built only when none is held or the context differs. The held dialog is
		// never cleared, so later calls from the same activity reuse it.
		if (!mAlertDialog.isPresent() || context != mContext) {
	    	mContext = context;
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
	    	final View view = LayoutInflater.from(mContext).inflate(R.layout.alert_outbound_link, null);
	    	builder.setView(view);
	    	mAlertDialog = Optional.of(builder.create());
	    	
	    	// Hook up the buttons
	        Button cancel = (Button) view.findViewById(R.id.mOutboundButtonCancel);
	        cancel.setOnClickListener(OutboundLinkCancelClickAction.create(this));
	        Button ok = (Button) view.findViewById(R.id.mOutboundButtonOK);
	        ok.setOnClickListener(OutboundLinkOkClickAction.create(this));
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
        gotoPlayStore(); 	
    }
    
    public void gotoPlayStore() {
    	mAlertDialog.get().dismiss();
    	// The click is registered before any store intent starts, so it is counted even if opening
    	// the store fails.
    	mPayload.registerActualClick(mContext);
    	try {
    		// The market scheme targets an installed store app; without one,
    		// ActivityNotFoundException leads to the web listing below.
    		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mBundleId)));
    	} catch (ActivityNotFoundException anfe) {
    		// No store app installed, fall back to the web store
    		mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + mBundleId)));
    	} 
    }

}
