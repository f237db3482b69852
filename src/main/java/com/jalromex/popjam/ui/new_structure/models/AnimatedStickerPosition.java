/*
 * Serializable snapshot of a sticker's placement: the corners as fractions of the canvas size,
 * plus rotation, z-order and sticker identity. One constructor reads it from a GifStickerTool's
 * transform, dividing corner pixels by the given width and height. The other copies a
 * StickerPosition, and toStickerPosition builds one back from the same fields. Positions sort by
 * z-order through compareTo.
 */
package com.jalromex.popjam.ui.new_structure.models;

import com.jalromex.jellychat.ExternalSticker;
import com.jalromex.jellychat.Point;
import com.jalromex.jellychat.SelectedSticker;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.GifStickerTool;
import com.jalromex.popjam.ui.new_structure.utils.StringUtils;

import java.io.Serializable;

public final class AnimatedStickerPosition implements Serializable, Comparable<AnimatedStickerPosition> {
  private static final long serialVersionUID = -3427331010534057637L;

  private final short mZOrder;
  public final double mRotationInDegrees;
  public final String mPackName;
  public final String mStickerID;

  public double mNormalisedLeft;
  public double mNormalisedTop;
  public double mNormalisedRight;
  private double mNormalisedBottom;

  @Override
  public int compareTo(final AnimatedStickerPosition another) {
    // Both shorts are promoted to int, so the subtraction cannot overflow. For example, 2 minus 5
    // gives -3, and the lower z-order sorts first.
    return mZOrder - another.mZOrder;
  }

  public AnimatedStickerPosition(final GifStickerTool tool, final short zOrder, final int width, final int height) {
    android.graphics.Point topLeft = tool.getMultiTouchTransform().getTopLeftPoint(tool.getRect());
    android.graphics.Point bottomRight = tool.getMultiTouchTransform().getBottomRightPoint(tool.getRect());

    // Dividing by a double keeps the fraction, so x 270 on width 1080 gives 0.25. A zero width
    // gives infinity or NaN instead of throwing.
    mNormalisedLeft = topLeft.x / (double)width;
    mNormalisedTop = topLeft.y / (double)height;
    mNormalisedRight = bottomRight.x / (double)width;
    mNormalisedBottom = bottomRight.y / (double)height;

    mRotationInDegrees = tool.getMultiTouchTransform().getRotation();
    mStickerID = tool.getStickerId();
    mPackName = tool.getStickerPackName();
    mZOrder = zOrder;
  }

  public AnimatedStickerPosition(final StickerPosition position) {
    Point topLeft = position.getTopLeft();
    Point bottomRight = position.getBottomRight();
    // A missing corner leaves both of its fields at 0.0.
    if(topLeft != null) {
      mNormalisedLeft = topLeft.getX();
      mNormalisedTop = topLeft.getY();
    }
    if(bottomRight != null) {
      mNormalisedRight = bottomRight.getX();
      mNormalisedBottom = bottomRight.getY();
    }
    mRotationInDegrees = position.getRotationDegrees();

    SelectedSticker sticker = position.getSticker();

    // A Giphy id wins over a selected sticker, and the pack name "Giphy" is the marker that
    // toStickerPosition checks.
    if(position.isSetExternalSticker() && position.getExternalSticker().getGiphyId() != null) {
      mPackName = "Giphy";
      mStickerID = position.getExternalSticker().getGiphyId();
    }
    else if(sticker != null) {
      // Null or empty ids and pack names are stored as empty strings.
      mStickerID = StringUtils.isNullOrEmpty(sticker.getStickerId()) ? "" : sticker.getStickerId();
      mPackName = StringUtils.isNullOrEmpty(sticker.getStickerPackName()) ? "" : sticker.getStickerPackName();
    } else {
      // Without either kind of sticker, both fields become the literal "error".
      mStickerID = "error";
      mPackName = "error";
    }
    mZOrder = position.getZOrder();
  }

  public StickerPosition toStickerPosition() {
    StickerPosition p = new StickerPosition();
    // Any pack named exactly "Giphy" becomes an external sticker, whichever constructor produced
    // it.
    if(mPackName.equals("Giphy")) {
      p.setExternalSticker(new ExternalSticker().setGiphyId(mStickerID));
    } else {
      p.setSticker(new SelectedSticker(mPackName, mStickerID));
    }
    p.setTopLeft(new Point(mNormalisedLeft, mNormalisedTop));
    p.setBottomRight(new Point(mNormalisedRight, mNormalisedBottom));

    p.setZOrder(mZOrder);
    p.setRotationDegrees(mRotationInDegrees);

    return p;
  }

}
