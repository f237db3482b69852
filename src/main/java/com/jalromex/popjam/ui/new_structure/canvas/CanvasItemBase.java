/*
 * CanvasItem with a type parameter bound to CanvasItem; it adds no methods.
 */
package com.jalromex.popjam.ui.new_structure.canvas;

public interface CanvasItemBase<T extends CanvasItem> extends CanvasItem {
}
