/*
 * Supplies the create-account screen's username-required error text on demand: each get call runs
 * setUsernameRequiredError on the wrapped activity and returns its result.
 */
package com.jalromex.popjam.ui.signup;

import com.google.common.base.Supplier;

final class ErrorMessageSupplier implements Supplier<String> {

    private final JCCreateNewAccountActivity activity;

    private ErrorMessageSupplier(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    public static Supplier<String> create(JCCreateNewAccountActivity activity) {
        return new ErrorMessageSupplier(activity);
    }

    @Override
    public String get() {
        return activity.setUsernameRequiredError();
    }
}
