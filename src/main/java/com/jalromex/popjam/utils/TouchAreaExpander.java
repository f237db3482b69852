package com.jalromex.popjam.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

/**
 * Allows a view's clickable area to be expanded.
 *
 */
public class TouchAreaExpander {

    /**
     * Builder for the touch area expander.
     * A click listener can also be attached to the corresponding {@link android.view.View}
     *
     */
    @SuppressWarnings("unused")
    public static class Builder {

        /**
         * Create a new builder for a given {@link android.view.View}.
         *
         * @param view The view to expand the touch area of - must exist in the view defined by parentView
         * @return The builder, for chaining
         */
        public static Builder forView(View view) {
            Preconditions.checkNotNull(view, "Must pass in a view to extend the touch area of!");
            return new Builder(view);
        }

        private Builder(View view) {
            this.view = view;
        }

        private View parentView;
        private int top, bottom, left, right;
        private int all;
        private Optional<View.OnClickListener> clickListener = Optional.absent();
        private View view;
        /**
         * The view containing the view, defined in {@link com.jalromex.popjam.utils.TouchAreaExpander.Builder},
         * that you wish to expand the touch area of.
         *
         * The expansion is posted to this view.
         *
         * @param parentView The parent view
         * @return The builder
         */
        public Builder setParentView(View parentView) {
            Preconditions.checkNotNull(parentView, "Must pass in a parentview!");
            this.parentView = parentView;
            return this;
        }

        /**
         * Expands the touch area by the number of pixels passed in
         *
         * @param top
         *            Number of pixels to expand by
         * @return The builder
         */
        public Builder setTop(int top) {
            this.top = top;
            return this;
        }

        /**
         * Expands the touch area by the number of pixels passed in
         *
         * @param bottom
         *            Number of pixels to expand by
         * @return The builder
         */
        public Builder setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }

        /**
         * Expands the touch area by the number of pixels passed in
         *
         * @param all
         *            Number of pixels to expand by
         * @return The builder
         */
        public Builder setAll(int all) {
            this.all = all;
            return this;
        }

        /**
         * Sets a click listener on the view
         *
         * @param listener
         * @return The builder, for chaining
         */
        public Builder setClickListener(View.OnClickListener listener) {
            Preconditions.checkNotNull(listener, "Cannot pass in a null clicklistener!");
            this.clickListener = Optional.fromNullable(listener);
            return this;
        }

        /**
         * Expand the touch area and attach the click listener
         *
         * @return The touch area expander
         */
        public TouchAreaExpander build() {
            return new TouchAreaExpander(this);
        }
    }

    /**
     * The parent view is required. Posting defers the work until after layout, so getHitRect
     * returns real bounds instead of zeros.
     */
    private TouchAreaExpander(final Builder builder) {

        final View view = builder.view;
        final View parentView = builder.parentView;
        Preconditions.checkNotNull(parentView, "Cannot do this without a parent view.");

        parentView.post(TouchDelegateRunnable.create(view, builder));

    }

    /**
     * A positive all overrides every individual side. Example: a hit rect of (10,20,50,60) with
     * all=8 becomes (2,12,58,68). With all=0 and top=5 only the top moves, to 15. Negative side
     * values shrink the area.
     */
    static void applyTouchDelegate(View view, final Builder builder) {

        final Rect r = new Rect();
        view.getHitRect(r);
        r.top = r.top - (builder.all > 0 ? builder.all : builder.top);
        r.bottom = r.bottom + (builder.all > 0 ? builder.all : builder.bottom);
        r.left = r.left - (builder.all > 0 ? builder.all : builder.left);
        r.right = r.right + (builder.all > 0 ? builder.all : builder.right);

        // The listener goes on the view itself. The delegate forwards touches inside the expanded
        // rect to it.
        if (builder.clickListener.isPresent()) {
            view.setOnClickListener(builder.clickListener.get());
        }

        final TouchDelegate touchDelegate = new TouchDelegate(r, view);

        // The delegate is installed on the view's immediate parent, not on parentView. A parent
        // holds one TouchDelegate, so this replaces any earlier one. Nothing is set if the parent
        // is not a View.
        if (View.class.isInstance(view.getParent())) {
            ((View) view.getParent()).setTouchDelegate(touchDelegate);
        }
    }

}
