/*
 * Wraps the create-account activity as a Guava Function from String to String; apply hands the
 * input to the activity's static callOnUsernameSelected and returns the string it yields.
 */
package com.jalromex.popjam.ui.signup;

import com.google.common.base.Function;

final class CreateAccountStringFunction implements Function<String,String> {
    private final JCCreateNewAccountActivity activity;

    private CreateAccountStringFunction(JCCreateNewAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public String apply(String input) {
        return JCCreateNewAccountActivity.callOnUsernameSelected(activity, input);
    }

    public static Function<String,String> create(JCCreateNewAccountActivity activity) {
        return new CreateAccountStringFunction(activity);
    }
}
