/*
 * A Runnable that calls goBack on the activity captured by create each time it runs. create
 * returns a new instance on each call, and the constructor is private.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

final class RichContentRunnable implements Runnable
{
    private final RichContentActivity activity;

    private RichContentRunnable(RichContentActivity activity)
    {
        this.activity = activity;
    }

    public static Runnable create(RichContentActivity invoker)
    {
        return new RichContentRunnable(invoker);
    }

    public void run()
    {
        this.activity.goBack();
    }
}
