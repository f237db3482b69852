/*
 * An Rx Func1 adapter that maps each sticker string through the owning UsersCallback's
 * toStickerUrl, so avatar lists get resolved URLs.
 */
package com.jalromex.popjam.ui.new_structure.activity.rich_content;

import rx.functions.Func1;

final class StickerUrlFunction implements Func1
{
    private final UsersCallback owner;

    private StickerUrlFunction(UsersCallback owner)
    {
        this.owner = owner;
    }

    public static Func1 create(UsersCallback owner)
    {
        return new StickerUrlFunction (owner);
    }

    public Object call(Object sticker)
    {
        return this.owner.toStickerUrl((String)sticker);
    }
}
