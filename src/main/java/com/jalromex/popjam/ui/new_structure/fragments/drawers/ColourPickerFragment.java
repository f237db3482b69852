/*
 * Lets the user build a custom colour with a colour wheel, a brightness gradient and a preview,
 * then hands it to the editor drawer. showColourPicker seeds the controls from the editor's
 * selected paint item and disables OK. The wheel and gradient callbacks update the preview and
 * enable OK, so OK adds a colour only after the user has touched a control. OK, Cancel and the
 * edit icons all end by hiding this fragment through the editor, and its colour picker button is
 * unselected to match. The edit icons also put the editor's user colours into delete mode.
 */
package com.jalromex.popjam.ui.new_structure.fragments.drawers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.ui.custom.views.buttons.MCButton;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.colourpicker.ColourGradient;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.colourpicker.ColourPreview;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.colourpicker.ColourWheel;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.PageIndexListener;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.ValueListener;
import com.jalromex.popjam.ui.new_structure.fragments.create.BaseDrawerFragment;
import com.superawesome.popjamapac.R;

/**
 * Drawer fragment for the user to pick colours.
 */
public final class ColourPickerFragment extends BaseDrawerFragment
        implements PageIndexListener, ValueListener {

    private MCButton okButton;
    private MCButton cancelButton;
    private ColourWheel colourWheel;
    private ColourGradient colourGradient;
    private ColourPreview colourPreview;

    private ImageView editIcon;
    private TextView editIconText;

    /**
     * Starts as opaque black and is replaced by onPageIndex. This is the value OK passes to
     * addCustomColour.
     */
    private int selectedColour = Color.argb(255, 0, 0, 0);

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.colour_picker_options, container, false);

        okButton = (MCButton)rootView.findViewById(R.id.colour_picker_ok);
        cancelButton = (MCButton)rootView.findViewById(R.id.colour_picker_cancel);
        colourGradient = (ColourGradient)rootView.findViewById(R.id.colour_picker_gradient);
        // Both controls report back to this fragment through its ValueListener and
        // PageIndexListener methods.
        colourGradient.setGradientListener(this);
        colourPreview = (ColourPreview)rootView.findViewById(R.id.colour_picker_preview);
        colourWheel = (ColourWheel)rootView.findViewById(R.id.colour_picker_wheel);
        colourWheel.setListener(this);
        editIcon = (ImageView)rootView.findViewById(R.id.edit_icon);
        editIconText = (TextView)rootView.findViewById(R.id.edit_icon_text);

        // The icon and its label act the same way: each hides the picker and switches the editor
        // into delete mode.
        editIcon.setOnClickListener(v -> onEditIconClick(v));
        editIconText.setOnClickListener(v -> onEditTextClick(v));

        okButton.setOnClickListener(v -> onOkClick(v));

        cancelButton.setOnClickListener(v -> onCancelClick(v));

        return rootView;
    }

    void onEditIconClick(final View v) {
        closeColourPicker();
    }

    private void onEditTextClick(final View v) {
        closeColourPicker();
    }

    private void onOkClick(final View v) {
        // OK is disabled each time the picker is shown or seeded from a plain colour, and enabled
        // by onPageIndex or onValue, so a picker that was never touched adds nothing.
        if (okButton.isEnabled()) {
            Eventing.INSTANCE.colourCreate();
            ((CreateActivity) getActivity()).getTabController().getEditorFragment().addCustomColour(selectedColour);
            ((CreateActivity) getActivity()).getTabController().getEditorFragment().hideColourPicker();
        }
    }

    private void onCancelClick(final View v) {
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().hideColourPicker();
    }

    /**
     * Hiding comes first. enterDeleteMode then flags the editor's user colours and scrolls its
     * list to the end.
     */
    private void closeColourPicker() {
        hideColourPicker();
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().enterDeleteMode();
    }

    public void hideColourPicker() {
        // The fragment is hidden with a committed transaction rather than removed, so its views
        // stay for the next showColourPicker. The editor's button is unselected to match.
        getFragmentManager().beginTransaction().hide(this).commit();
        ((CreateActivity) getActivity()).getTabController().getEditorFragment().getColourPickerButton().setSelected(false);
    }

    public void showColourPicker() {

        PaintItemModel paintItemModel = ((CreateActivity) getActivity()).getTabController().getEditorFragment().getSelectedPaintItem();

        getFragmentManager().beginTransaction().show(this).commit();
        updateFromPaintItem(paintItemModel);
        // OK is disabled here as well because the brush branch of updateFromPaintItem leaves the
        // button as it was.
        okButton.setEnabled(false);
    }

    /**
     * Initialises the colour picker controls with the colour of a passed in
     * {@link PaintItemModel}.
     *
     * @param item the {@link PaintItemModel} to be updated from.
     */
    public void setPaintItem(final PaintItemModel item) {
        updateFromPaintItem(item);
    }

    private void updatePreview(final int selectedColour) {
        colourPreview.setPreviewColour(selectedColour);
    }

    private void updateFromPaintItem(final PaintItemModel item) {
        int colour = item.getColour();

        float[] hsv = new float[3]; // Defaults to black.
        // RGBToHSV ignores alpha and fills hue in 0 to 360 and saturation and value in 0 to 1.
        // Pure red 0xFFFF0000 gives [0, 1, 1], so the wheel sits at hue 0 with full saturation,
        // and the gradient and darkness are set to 1.
        Color.RGBToHSV(Color.red(colour), Color.green(colour), Color.blue(colour), hsv);

        if (item.isBrush()) {
            // A brush item has no single colour, so the wheel starts at a random whole hue from 0
            // to 359 with full saturation and brightness, and the preview shows the rainbow brush
            // instead of a palette colour.
            int hue = (int)(Math.random() * 360);
            colourWheel.setHueSaturation(hue, 1);
            colourGradient.setPos(1f);
            colourWheel.setDarkness(1f);
            colourPreview.setRainbowBrush(true);
        } else {
            colourWheel.setHueSaturation(hsv[0], hsv[1]);
            colourGradient.setPos(hsv[2]);
            colourWheel.setDarkness(hsv[2]);
            colourPreview.setRainbowBrush(false);
            colourPreview.setPaletteColour(item.getColour());
            okButton.setEnabled(false);
        }
    }

    @Override
    public void onPageIndex(final int index) {
        // The int passed here is used as a packed ARGB colour: it becomes selectedColour and the
        // preview colour.
        selectedColour = index;
        updatePreview(index);
        float[] hsv = new float[]{0,0,0};
        // Only the HSV value component is used, so the wheel's darkness follows the brightness of
        // the colour just chosen.
        Color.colorToHSV(index, hsv);
        colourWheel.setDarkness(hsv[2]);
        okButton.setEnabled(true);
    }

    @Override
    public void onValue(final int index) {
        // The int is forwarded to the gradient as its colour. selectedColour and the preview are
        // not changed here.
        colourGradient.setColour(index);
        okButton.setEnabled(true);
    }
}
