/*
 * Declares the operations of a drawing view's controller: through ItemListener it also receives
 * the tool callbacks, and it adds canvas size, stroke width, symmetry and opacity settings,
 * loading a bitmap or a path, touch and tap input, layer drawing and redraw, undo and clearing,
 * draft tools, title parts and texts, and export to bytes. Queries report state as counts of
 * stickers, photos, gallery images and animated stickers, and as flags such as isReady, isLocked
 * and hasNoDraftTools. Tool selection is reported outward through a ToolActionListener set with
 * setToolActionListener and read back as an Optional.
 */
package com.jalromex.popjam.ui.new_structure.listeners.drawing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.google.common.base.Optional;
import com.jalromex.jellychat.StickerPosition;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.DrawingContainer;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.ToolController;
import com.jalromex.popjam.ui.new_structure.enums.CreateTabMode;
import com.jalromex.popjam.ui.new_structure.listeners.ItemListener;
import com.jalromex.popjam.ui.new_structure.models.draft_models.IDraftTool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import rx.subjects.ReplaySubject;

public interface DrawingViewListener extends ItemListener {

	void onStrokeWidth(float width);

	void onSymmetryCount(int count);

	void onCanvasSize(int width, int height);

	void onBitmapLoaded(Context context, Bitmap bitmap);

	void onPathLoaded(Context context, String path);

	void drawLayers(Canvas canvas);

	void onTap(MotionEvent event);

	void setToolActionListener(ToolActionListener listener);

	void removeTextLayer(TextToolListener layer);

	void setContainer(DrawingContainer container);

	void onTabMode(CreateTabMode tabMode);

	void addTitlePart(String str);

	void onDraftTools(List<IDraftTool> drafts);

	boolean isReady();

	byte[] exportBytes(boolean addStickers);

	void onUndo();

	void onOpacity(float opacity);

	void setSymmetryCount(int count);

	Optional<ToolActionListener> getToolActionListener();

	HashSet<StickerPosition> getStickers();

	void draw(Canvas canvas);

	ArrayList<String> getTexts();

	void deselectTool();

	void resetDrawing();

	void onClearAll();

	boolean hasTouchedItems();

	boolean hasNoDraftTools();

	boolean isLocked();

	/**
	 * This is Guava's Optional, so callers must check isPresent before get, which throws when
	 * absent.
	 */
	Optional<TextToolListener> getSelectedTool();

	int getStickerCount();

	int getPhotoCount();

	int getGalleryImageCount();

	boolean onTouch(MotionEvent event);

	int getAnimatedStickerCount();

	/**
	 * ReplaySubject replays the latest emission to each new subscriber, so late subscribers still
	 * see the current width.
	 */
	ReplaySubject<Integer> getChangeSubject();

	String getTitle();

	void clearTitle();

	ToolController getToolSet();

	void redraw();

	int getSymmetryCount();

	List<IDraftTool> getDraftTools();

}
