/*
 * An image layer built from a file path or a bitmap that also carries the external content for a
 * video. Both constructors hand the image to ImageLayer and store the content as given.
 */
package com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.jalromex.jellychat.ExternalContent;

import java.io.Serializable;

public class VideoStickerTool extends ImageLayer implements Serializable {

    /**
     * Set once in either constructor and never replaced.
     */
    private final ExternalContent mVideoExternalContentOptional;

    public VideoStickerTool(Context context,
                            String picPath,
                            ExternalContent videoExternalContent ) {
        super(context, picPath);
        mVideoExternalContentOptional = videoExternalContent;
    }

    public VideoStickerTool(Context context,
                            Bitmap bitmap,
                            ExternalContent videoExternalContent ) {
        super(context, bitmap);
        mVideoExternalContentOptional = videoExternalContent;
    }




    public ExternalContent getVideoExternalContent() {
        return mVideoExternalContentOptional;
    }


}
