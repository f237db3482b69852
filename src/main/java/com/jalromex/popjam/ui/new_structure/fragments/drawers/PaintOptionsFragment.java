/*
 * Drawer panel of paint options for the create screen. It has three tool buttons (pencil, eraser,
 * roto) and sliders for stroke width, opacity and roto count, each with a label and a preview.
 * Moving a slider updates its label, preview and field right away, but the drawing listener only
 * gets the new value when a touch drag ends or a tool button is picked. The tool buttons also
 * switch the CreateActivity editor fragment into or out of eraser mode and choose which slider
 * rows are visible. The fragment must be hosted by CreateActivity, because the tool handlers cast
 * getActivity() to it.
 */
package com.jalromex.popjam.ui.new_structure.fragments.drawers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.JCTextView;
import com.jalromex.popjam.ui.custom.views.OpacityPreviewView;
import com.jalromex.popjam.ui.custom.views.RotoPreviewView;
import com.jalromex.popjam.ui.custom.views.SeekBarBackgroundView;
import com.jalromex.popjam.ui.custom.views.StrokePreviewView;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.fragments.create.BaseDrawerFragment;
import com.superawesome.popjamapac.R;

import java.util.Locale;

public final class PaintOptionsFragment extends BaseDrawerFragment implements SeekBar.OnSeekBarChangeListener {

    // Stroke widths selectable with the stroke slider, indexed by its progress
    private float[] strokeSizes = {1, 2, 3, 4, 6, 8, 12, 18, 24, 36};

    private JCTextView rotoText;
    private JCTextView strokeText;
    private JCTextView opacityText;
    private SeekBar rotoSlider;
    private SeekBar opacitySlider;
    private SeekBar strokeSlider;
    private RotoPreviewView rotoPreview;
    private OpacityPreviewView opacityPreview;
    private StrokePreviewView strokePreview;
    private RelativeLayout rotoLayout;
    private RelativeLayout opacityLayout;
    private RelativeLayout strokeLayout;
    private ImageButton rotoToolButton;
    private ImageButton eraserToolButton;
    private ImageButton pencilToolButton;
    private SeekBarBackgroundView rotoSeekBarBackground;
    private SeekBarBackgroundView opacitySeekBarBackground;
    private SeekBarBackgroundView strokeSeekBarBackground;
    /**
     * The starting width 4 matches strokeSizes[3], the slider's initial progress.
     */
    private float strokeWidth = 4;
    /**
     * 1.0 matches the opacity slider's initial progress of 100 divided by 100.
     */
    private float opacity = 1.f;
    private int rotoSize = 1;
    /**
     * The roto size restored when the roto tool is picked. Every roto slider move overwrites it,
     * so picking the tool again brings back the last size chosen.
     */
    private int rotoStartSize = 6;
    // Roto slider progress 0 corresponds to this roto size
    private int rotoOffset = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tool_options, container, false);

        rotoToolButton = (ImageButton) view.findViewById(R.id.rotoToolButton);
        eraserToolButton = (ImageButton) view.findViewById(R.id.eraserToolButton);
        pencilToolButton = (ImageButton) view.findViewById(R.id.pencilToolButton);

        strokeSlider = (SeekBar) view.findViewById(R.id.stroke_slider);
        strokeLayout = (RelativeLayout) view.findViewById(R.id.stroke_layout);
        strokeText = (JCTextView) view.findViewById(R.id.stroke_text);
        strokePreview = (StrokePreviewView) view.findViewById(R.id.stroke_preview);
        strokeSeekBarBackground = (SeekBarBackgroundView) view.findViewById(R.id.stroke_seekbar_background);
        strokeSeekBarBackground.setSizesAndColors(0.1f, 0.5f, Color.WHITE, Color.BLACK);
        // A max of length minus 1 (9) keeps every progress value a valid index into strokeSizes
        // inside onProgressChanged.
        strokeSlider.setMax(strokeSizes.length - 1);
        // The listener is attached only on the next line, so this setProgress does not fill in the
        // stroke label or preview.
        strokeSlider.setProgress(3);
        strokeSlider.setOnSeekBarChangeListener(this);

        opacitySlider = (SeekBar) view.findViewById(R.id.opacity_slider);
        opacityLayout = (RelativeLayout) view.findViewById(R.id.opacity_layout);
        opacityText = (JCTextView) view.findViewById(R.id.opacity_text);
        opacityPreview = (OpacityPreviewView) view.findViewById(R.id.opacity_preview);
        opacitySeekBarBackground = (SeekBarBackgroundView) view.findViewById(R.id.opacity_seekbar_background);
        opacitySeekBarBackground.setSizesAndColors(0.5f, 0.5f, Color.TRANSPARENT, Color.BLACK);
        opacitySeekBarBackground.setSizesAndColors(0.5f, 0.5f, Color.TRANSPARENT, Color.BLACK);
        opacitySlider.setOnSeekBarChangeListener(this);
        // Here the listener is already attached, so moving the progress from 0 to 100 runs
        // onProgressChanged and sets the preview and the "100%" label.
        opacitySlider.setProgress(100);

        rotoSlider = (SeekBar) view.findViewById(R.id.roto_slider);
        rotoLayout = (RelativeLayout) view.findViewById(R.id.roto_layout);
        rotoText = (JCTextView) view.findViewById(R.id.roto_text);
        rotoPreview = (RotoPreviewView) view.findViewById(R.id.roto_preview);
        rotoSeekBarBackground = (SeekBarBackgroundView) view.findViewById(R.id.roto_seekbar_background);
        rotoSeekBarBackground.setSizesAndColors(0.1f, 0.5f, 0xFF979797, 0xFF979797);
        // With rotoOffset 2, progress 0 to 10 gives roto sizes 2 to 12. The row starts hidden and
        // its progress is only set when the roto tool is picked.
        rotoSlider.setMax(10);
        rotoSlider.setOnSeekBarChangeListener(this);
        rotoLayout.setVisibility(View.GONE);

        rotoToolButton.setOnClickListener(button -> selectRotoTool(button));
        eraserToolButton.setOnClickListener(button -> selectEraserTool(button));
        pencilToolButton.setOnClickListener(button -> selectPencilTool(button));

        // The pencil is only shown as selected here. selectPencilTool is not called, so no event
        // is logged and no symmetry count is sent.
        highlightButton(pencilToolButton);
        return view;
    }

    void selectRotoTool(View view) {
        highlightButton((ImageButton) view);
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().disableEraserTool();
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().showRotoIcon();
        // With the default start size 6, the progress becomes 4. Setting progress in code runs
        // onProgressChanged but not onStopTrackingTouch, so the count is sent directly below.
        rotoSlider.setProgress(rotoStartSize - rotoOffset);
        rotoText.setText(String.valueOf(rotoStartSize));
        rotoSize = rotoStartSize;
        // Tells the drawing listener to use the roto count; the pencil later resets it to 1.
        getDrawingListener().get().onSymmetryCount(rotoSize);
        showStrokeLayout();
        showOpacityLayout();
        showRotoLayout();
    }

    void selectEraserTool(View view) {
        highlightButton((ImageButton) view);
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().enableEraserTool();
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().showEraserIcon();
        // The eraser shows only the stroke row, and hides the opacity and roto rows.
        showStrokeLayout();
        hideOpacityLayout();
        hideRotoLayout();
    }

    private void selectPencilTool(View view) {
        // This tracking event is sent only when the pencil is picked by a tap, not for the other
        // tools.
        Eventing.INSTANCE.paintBrushButtonClick();
        highlightButton((ImageButton) view);
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().disableEraserTool();
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().showPencilIcon();
        // Pencil always passes 1 to onSymmetryCount, where the roto tool passes its size.
        getDrawingListener().get().onSymmetryCount(1);
        showStrokeLayout();
        showOpacityLayout();
        hideRotoLayout();
    }

    public void enableEraser() {
        strokeSeekBarBackground.setEraser(true);
        strokePreview.setEraser(true);
    }

    public void disableEraser() {
        strokeSeekBarBackground.setEraser(false);
        strokePreview.setEraser(false);
    }

    public void applyPaintItem(PaintItemModel item) {

        int primaryColour = item.getColour();
        // Same RGB with alpha 0, so the opacity slider background fades from transparent to the
        // full colour. For example, 0xFFFF0000 gives 0x00FF0000.
        int secondaryColour = Color.argb(0, Color.red(primaryColour), Color.green(primaryColour), Color.blue(primaryColour));
        strokeSeekBarBackground.setColors(primaryColour, primaryColour, item.isBrush());
        opacitySeekBarBackground.setColors(secondaryColour, primaryColour, item.isBrush());
        opacityPreview.setPreviewColor(primaryColour, item.isBrush());
        strokePreview.setColor(primaryColour, item.isBrush());

        // Turns off only the eraser look of the stroke background and preview. The editor's eraser
        // mode is not changed here.
        disableEraser();
    }

    private void showStrokeLayout() {
        strokeLayout.setVisibility(View.VISIBLE);
    }

    public void showOpacityLayout() {
        opacityLayout.setVisibility(View.VISIBLE);
    }

    private void hideOpacityLayout() {
        opacityLayout.setVisibility(View.GONE);
    }

    private void showRotoLayout() {
        rotoLayout.setVisibility(View.VISIBLE);
    }

    private void hideRotoLayout() {
        rotoLayout.setVisibility(View.GONE);
    }

    /**
     * Clearing all three buttons before selecting one leaves exactly one tool button highlighted.
     */
    private void highlightButton(ImageButton button) {
        clearToolSelection();
        button.setSelected(true);
    }

    public void highlightPencilTool() {
        clearToolSelection();
        pencilToolButton.setSelected(true);
    }

    private void clearToolSelection() {
        rotoToolButton.setSelected(false);
        eraserToolButton.setSelected(false);
        pencilToolButton.setSelected(false);
    }

    public void hidePaintOptions() {
        // Hiding is committed as a transaction that runs later, and the editor's tool button is
        // deselected to match.
        getFragmentManager().beginTransaction().hide(this).commit();
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().getToolButton().setSelected(false);
    }

    public void showPaintOptions() {
        getFragmentManager().beginTransaction().show(this).commit();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == rotoSlider) {
            // For example, progress 4 gives size 6, which also becomes the start size for the next
            // time the roto tool is picked.
            int size = progress + rotoOffset;
            rotoText.setText(String.valueOf(size));
            rotoStartSize = size;
            rotoSize = size;
            rotoPreview.setCount(rotoSize);
        } else if (seekBar == strokeSlider) {
            // For example, progress 5 gives width 6. The preview is scaled against the largest
            // size, 36.
            strokeWidth = strokeSizes[progress];
            updateStrokeText();
            strokePreview.setSizeRatio(strokeWidth, strokeSizes[strokeSizes.length - 1]);
        } else if (seekBar == opacitySlider) {
            // Progress 0 to 100 maps to 0.0 to 1.0; for example, 50 gives 0.5.
            opacity = progress / 100.f;
            opacityPreview.setPreviewOpacity(opacity);
            updateOpacityText();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only the end of a touch drag notifies the listener, so values set in code are never sent
     * from here. Opacity goes through onOpacity and stroke width through onStrokeWidth.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (seekBar == rotoSlider) {
            getDrawingListener().get().onSymmetryCount(rotoSize);
        } else if (seekBar == strokeSlider) {
            getDrawingListener().get().onStrokeWidth(strokeWidth);
        } else if (seekBar == opacitySlider) {
            // Only the opacity slider logs a tracking event when a drag ends.
            Eventing.INSTANCE.opacitySliderClick();
            getDrawingListener().get().onOpacity(opacity);
        }
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public float getOpacity() {
        return opacity;
    }

    private void updateStrokeText() {
        // "%.0f" rounds the width to a whole number, so 4.0 shows as "4". Locale.US keeps the
        // digits ASCII.
        strokeText.setText(String.format(Locale.US, "%.0f", strokeWidth));
    }

    private void updateOpacityText() {
        // The cast truncates rather than rounds, so opacity 0.5 shows as "50%".
        opacityText.setText((int) (opacity * 100.f) + "%");
    }
}
