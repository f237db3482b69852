/*
 * A Runnable, built only through create, that calls navigateBack on the
 * RichContentActivity.ResourceClient it was given each time it runs.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

final class ActivityTaskRunnable implements Runnable
{
    private final RichContentActivity.ResourceClient target;

    private ActivityTaskRunnable(RichContentActivity.ResourceClient target)
    {
        this.target = target;
    }

    public static Runnable create(RichContentActivity.ResourceClient target)
    {
        return new ActivityTaskRunnable (target);
    }

    public void run() {
        this.target.navigateBack();
    }
}
