/*
 * A shared Func1 that wraps each string in a one-item Observable via Observable.just, used by
 * flatMap in UsersCallback to pass avatar URLs on unchanged.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import rx.Observable;
import rx.functions.Func1;

final class ObservableJustFunction implements Func1
{
    private static final ObservableJustFunction INSTANCE = new ObservableJustFunction();

    private ObservableJustFunction()
    {
    }

    public static Func1 instance()
    {
        return INSTANCE;
    }

    public Object call(Object sticker)
    {
        return Observable.just((String)sticker);
    }
}
