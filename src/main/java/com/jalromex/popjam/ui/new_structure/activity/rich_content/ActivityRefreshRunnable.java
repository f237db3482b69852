package com.jalromex.popjam.ui.new_structure.activity.rich_content;

final class ActivityRefreshRunnable implements Runnable
{
    private final RichContentActivity activity;

    private ActivityRefreshRunnable(RichContentActivity activity)
    {
        this.activity = activity;
    }

    public static Runnable create(RichContentActivity invoker)
    {
        return new ActivityRefreshRunnable(invoker);
    }

    public void run()
    {
        this.activity.goBack();
    }
}
