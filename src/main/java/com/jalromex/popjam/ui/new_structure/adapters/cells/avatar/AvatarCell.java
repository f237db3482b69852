/*
 * Displays one selectable avatar in a recycled grid cell. bind loads the item's image URL with
 * Glide, then checks AvatarItem.isSelected. A selected item plays the enlarge animation and shows
 * the selection marker; an unselected one hides the marker and resets margins and background.
 * onRecycle puts back the default avatar drawable and stops any running animation, so a reused
 * view starts plain.
 */
package com.jalromex.popjam.ui.new_structure.adapters.cells.avatar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.jalromex.apputils.adapters.BaseCell;
import com.jalromex.utils.ui.DimensionUtils;
import com.jalromex.utils.ui.views.SquareImageView;
import com.superawesome.popjamapac.R;

public final class AvatarCell extends BaseCell<AvatarItem> {
	
	/**
	 * These initializers run after the BaseCell constructor returns, so they rely on it having
	 * already inflated the layout that holds these ids.
	 */
	private final SquareImageView avatarImage = findView(R.id.mAvatarImage);
	private final ImageView selectedImage = findView(R.id.mAvatarSelected);
	private final View rootView = this.findView(R.id.mRootView);

	public AvatarCell(Context context, int resource,ViewGroup parent) {
    super(context, resource, parent);
  }

	@Override
	public void onRecycle() {
		
		this.avatarImage.setImageResource(R.drawable.avatar);
		this.getView().clearAnimation();
	}

	@Override
	public void bind(int position, final AvatarItem item) {
		Glide.with(getContext())
			.load(item.imageUrl)
			 .crossFade()
			 .thumbnail(1.f)
           .into(avatarImage);
		
		if(item.isSelected()){
			// The margin and background change wait for onAnimationEnd, so the framed look only
			// appears once the enlarge animation has finished, while the selection marker below
			// shows at once.
			Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.enlarge);
			anim.setAnimationListener(new AnimationListener() {
		
				@Override
				public void onAnimationStart(Animation animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animation animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animation animation) {
					
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarImage.getLayoutParams();
					// A 2dp margin on each side, converted to pixels for the current density,
					// shrinks the image inside the root view so the background color shows around
					// it as a frame.
					int margin = (int) DimensionUtils.dpToPx(2.0f, getContext());
					layoutParams.setMargins(margin, margin, margin, margin);
					avatarImage.setLayoutParams(layoutParams);
					
					rootView.setBackgroundColor(-1);
					
				}
				
			});
			this.getView().startAnimation(anim);
			selectedImage.setVisibility(View.VISIBLE);
		} else {
			selectedImage.setVisibility(View.INVISIBLE);
			
			// The unselected branch resets margins and background because a recycled cell may
			// still carry the selected look from a previous item.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) avatarImage.getLayoutParams();
			layoutParams.setMargins(0, 0, 0, 0);
			avatarImage.setLayoutParams(layoutParams);
			
			rootView.setBackgroundColor(0);
			
		}
	}
}
