/*
 * Runs the horizontal list of paint colours and brushes and turns the chosen item into the active
 * drawing tool. Each tap goes through handlePaintItemTap. It either deletes a user colour that is
 * flagged for delete or selects the item. Selecting an item records selectedIndex, marks the item,
 * reseeds the colour picker and paint options, and builds a PathTool or a RainbowBrushTool for the
 * drawing listener. The fragment also toggles its two companion drawers, the paint options and the
 * colour picker. Each toggle hides the other drawer and leaves delete mode. Both companions are
 * looked up in onActivityCreated, before onResume first calls resetSelection.
 */
package com.jalromex.popjam.ui.new_structure.fragments.drawers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.jalromex.popjam.JCApp;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.server.new_structure.requests.eventing.Eventing;
import com.jalromex.popjam.server.new_structure.subscribers.CallbackSubscriber;
import com.jalromex.popjam.ui.new_structure.adapters.PaintItemAdapter;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.EraserTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.PathTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.RainbowBrushTool;
import com.jalromex.popjam.ui.new_structure.fragments.create.BaseDrawerFragment;
import com.jalromex.utils.ui.DimensionUtils;
import com.superawesome.popjamapac.R;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.List;

/**
 * Drawer fragment listing the paint colours and brushes, with the tool and colour picker buttons.
 */
public final class EditorFragment extends BaseDrawerFragment {

    private HListView colourListView;
    private List<PaintItemModel> paintItems;
    private PaintItemAdapter adapter;
    private ImageButton toolButton;
    private ImageButton colourPickerButton;

    private PaintOptionsFragment paintOptionsFragment;
    private ColourPickerFragment colourPickerFragment;

    /**
     * This is the position that resetSelection and the eraser toggles apply again. It starts at
     * the third item, and deletePaintItem shifts it so it keeps pointing at the same item.
     */
    private int selectedIndex = 2;
    /**
     * Set alongside the per-item delete flags. Taps read each item's own flag, not this field.
     */
    private boolean deleteMode = false;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_create_drawer, container, false);
        colourListView = (HListView)rootView.findViewById(R.id.colourListView);
        toolButton = (ImageButton)rootView.findViewById(R.id.tool_button);
        colourPickerButton = (ImageButton)rootView.findViewById(R.id.colour_picker_button);
        getCreateActivity().getTabController().getEditorFragment();

        // Paint items come from the app's item manager and the adapter is built over this list.
        // Click positions from the list view are used directly as indexes into paintItems.
        paintItems = JCApp.getItemManager(getActivity()).getPaintColours();
        adapter = new PaintItemAdapter(getActivity(), paintItems, false, false);
        // A 4 dp gap between items, converted to pixels for the screen density.
        colourListView.setDividerWidth((int)DimensionUtils.dpToPx(4, getActivity()));
        colourListView.setAdapter(adapter);

        colourListView.setOnItemClickListener((parent, view, position, id) ->
                onItemClick(parent, view, position, id));

        colourListView.setOnItemLongClickListener((parent, view, position, id) ->
                onItemLongClick(parent, view, position, id));
        toolButton.setOnClickListener(v -> onToolButtonClick(v));
        colourPickerButton.setOnClickListener(v -> onColourPickerButtonClick(v));

        return rootView;
    }

    void onItemClick(final AdapterView parent,
                     final View view,
                     final int position,
                     final long id) {
        handlePaintItemTap(position);
    }

    boolean onItemLongClick(final AdapterView parent,
                            final View view,
                            final int position,
                            final long id) {
        return handleLongPress(position);
    }

    private void onToolButtonClick(final View v) {
        toggleToolFragment();
    }

    private void onColourPickerButtonClick(final View v) {
        toggleColourPicker();
    }

    private boolean handleLongPress(final int position) {
        // Only user-generated colours can enter delete mode. Returning false for built-in items
        // leaves the long press unconsumed.
        if (paintItems.get(position).isUserGeneratedColour()) {
            enterDeleteMode();
            return true;
        } else {
            return false;
        }
    }

    public void enterDeleteMode() {
        deleteMode = true;
        setDeleteMode(true);
        // addCustomColour appends user colours, so scrolling to the last adapter position brings
        // them into view.
        int delIndex = adapter.getCount() - 1;
        colourListView.smoothScrollToPosition(delIndex);
    }

    public void exitDeleteMode() {
        deleteMode = false;
        setDeleteMode(false);
    }

    private void setDeleteMode(final boolean mode) {
        // Only user-generated items get the flag. The adapter is refreshed only if at least one
        // such item was found, so a list of built-in items is not redrawn.
        boolean change = false;
        for (int i = 0; i < paintItems.size(); i++) {
            if (paintItems.get(i).isUserGeneratedColour()) {
                paintItems.get(i).setDeleteMode(mode);
                change = true;
            }
        }
        if (change) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The companion drawers are taken from the tab controller once the activity exists.
        paintOptionsFragment = getCreateActivity().getTabController().getToolFragment();
        colourPickerFragment = getCreateActivity().getTabController().getColourPickerFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume deselects the tool and then re-applies the stored position.
        resetSelection();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the drawer becomes visible again, the tool button's highlight is cleared and the
        // stored item is applied again.
        if (!hidden) {
            toolButton.setSelected(false);
            resetSelection();
        }
    }

    void resetSelection() {
        // With no drawing listener attached, nothing is deselected or applied again.
        if (getDrawingListener().isPresent()) {
            getDrawingListener().get().deselectTool();
            handlePaintItemTap(selectedIndex);
        }
    }

    private void handlePaintItemTap(final int selectedPosition) {
        // Out-of-range positions such as -1 are ignored. A tap on an item flagged for delete
        // removes it. Any other tap selects the item and clears delete mode for all user colours.
        if (selectedPosition >= 0 && selectedPosition < paintItems.size()) {
            if (paintItems.get(selectedPosition).isInDeleteMode()) {
                deletePaintItem(selectedPosition);
            } else {
                selectPaintItem(selectedPosition);
                exitDeleteMode();
            }
        }
    }

    private void selectPaintItem(final int selectedPosition) {
        selectedIndex = selectedPosition;
        // Every item is cleared first, so exactly one item in the list ends up selected.
        for (PaintItemModel item : paintItems) {
            item.setSelected(false);
        }

        // The colour picker is null until onActivityCreated has run.
        if (colourPickerFragment != null) {
            colourPickerFragment.setPaintItem(paintItems.get(selectedPosition));
        }

        paintOptionsFragment.applyPaintItem(paintItems.get(selectedPosition));
        paintItems.get(selectedPosition).setSelected(true);
        adapter.notifyDataSetChanged();
        // The drawing tool is built last, after the paint options have taken the item, because
        // applyPaintItem reads stroke width and opacity from the tool fragment.
        applyPaintItemAt(selectedPosition);
    }

    private void deletePaintItem(final int selectedPosition) {
        // Selection is read before the item is removed. Removing the selected item selects the new
        // last item. Removing an item before the selection shifts selectedIndex down: with item 5
        // selected and item 3 removed, the index becomes 4. Removing an item after the selection
        // leaves the index alone.
        final boolean removedTheSelectedItem = paintItems.get(selectedPosition).isSelected();
        paintItems.remove(selectedPosition);
        if (removedTheSelectedItem) {
            selectPaintItem(paintItems.size() - 1);
        } else if (selectedPosition < selectedIndex) {
            selectedIndex--;
        }
        adapter.notifyDataSetChanged();
    }

    private void applyPaintItemAt(final int index) {
        if (index >= 0 && index < paintItems.size()) {
            applyPaintItem(paintItems.get(index));
        }
    }

    /**
     * Retrieves the {@link PaintItemModel} selected by the user.
     *
     * @return the {@link PaintItemModel} selected by the user.
     */
    public PaintItemModel getSelectedPaintItem() {
        // Returns the last item marked selected. If no item is selected, the first item is
        // returned, and an empty list gives null.
        PaintItemModel selectedItem = null;
        for (PaintItemModel item : paintItems) {
            if (selectedItem == null || item.isSelected()) {
                selectedItem = item;
            }
        }

        return selectedItem;
    }

    @Override
    public void onDetach() {
        handlePaintItemTap(-1);
        // Turning the eraser off applies the stored paint item again and resets the eraser state
        // in the paint options.
        disableEraserTool();
        super.onDetach();
    }

    private void applyPaintItem(final PaintItemModel item) {
        if (getDrawingListener().isPresent()) {
            final PaintOptionsFragment paintOptions = getCreateActivity().getTabController().getToolFragment();

            // Colour items hold their channels as strings. They are parsed with Integer.valueOf
            // and packed into an opaque RGB colour.
            if (item.getType().equals("PaintColor")) {
                int r = Integer.valueOf(item.getR());
                int g = Integer.valueOf(item.getG());
                int b = Integer.valueOf(item.getB());

                // When the tool set has a transformable element, symmetry is forced to 1 and the
                // pencil is shown as the active tool. Otherwise the current symmetry count is
                // kept.
                if (getDrawingListener().get().getToolSet().hasTransformable()) {
                    getDrawingListener().get().setSymmetryCount(1);
                    getDrawingListener().get().onBrushTool(
                            new PathTool(getActivity(), Color.rgb(r, g, b),
                                    paintOptions.getStrokeWidth(), 1,
                                    paintOptions.getOpacity())
                    );
                    showPencilIcon();
                    paintOptions.showOpacityLayout();
                    paintOptions.highlightPencilTool();
                } else {
                    getDrawingListener().get().onBrushTool(
                            new PathTool(getActivity(), Color.rgb(r, g, b),
                                    paintOptions.getStrokeWidth(),
                                    getDrawingListener().get().getSymmetryCount(),
                                    paintOptions.getOpacity())
                    );
                }

            } else if (item.getType().equals("PaintBrush") && item.getId().equals("rainbowbrush")) {
                // This branch handles only the brush whose id is rainbowbrush. Any other type or
                // brush id leaves the current tool unchanged.
                if (getDrawingListener().get().getToolSet().hasTransformable()) {
                    paintOptions.highlightPencilTool();
                    paintOptions.showOpacityLayout();
                    showPencilIcon();
                }

                // The rainbow tool is built only when the drawing's change subject emits. Each
                // Integer value creates a new RainbowBrushTool with the stroke width, symmetry and
                // opacity read at that moment.
                getDrawingListener().get().getChangeSubject().subscribe(new CallbackSubscriber<Integer>() {
                    @Override
                    public void onValue(final Integer value) {
                        super.onValue(value);
                        RainbowBrushTool tool = new RainbowBrushTool(getActivity(),
                                        paintOptions.getStrokeWidth(), value,
                                        getDrawingListener().get().getSymmetryCount(),
                                        paintOptions.getOpacity());
                        getDrawingListener().get().onBrushTool(tool);
                    }
                });
            }
        }
    }

    public void enableEraserTool() {
        if (getDrawingListener().isPresent()) {
            // The paint item goes first: the eraser then takes the place of the pen it gives.
            applyPaintItemAt(selectedIndex);
            // The eraser takes its width from the paint options, and the options then switch into
            // eraser mode.
            getDrawingListener().get()
                    .onEraserTool(new EraserTool(getActivity(),
                            paintOptionsFragment.getStrokeWidth()));
            paintOptionsFragment.enableEraser();
        }
    }

    public void disableEraserTool() {
        if (getDrawingListener().isPresent()) {
            getDrawingListener().get().deselectTool();
            // Turning the eraser off deselects the tool, then re-applies the stored selection.
            applyPaintItemAt(selectedIndex);
            paintOptionsFragment.disableEraser();
        }
    }

    private void toggleColourPicker() {
        // The event is sent only when the picker opens. In both cases the tool drawer is closed
        // afterwards and delete mode ends, so a toggle does not leave both drawers open.
        if (colourPickerFragment.isHidden()) {
            Eventing.INSTANCE.colourWheelClick();
            showColourPicker();
        } else {
            hideColourPicker();
        }

        hideToolFragment();
        exitDeleteMode();
    }

    private void toggleToolFragment() {
        // Mirrors toggleColourPicker: after the toggle, the colour picker is closed if it is
        // visible, and delete mode ends.
        if (paintOptionsFragment.isHidden()) {
            showToolFragment();
        } else {
            hideToolFragment();
        }

        hideColourPicker();
        exitDeleteMode();
    }

    public void showColourPicker() {
        // The hidden check keeps repeated calls from showing and seeding the picker again. The
        // button highlight follows the drawer.
        if (colourPickerFragment.isHidden()) {
            colourPickerFragment.showColourPicker();
            colourPickerButton.setSelected(true);
        }
    }

    public void hideColourPicker() {
        if (colourPickerFragment.isVisible()) {
            colourPickerFragment.hideColourPicker();
            colourPickerButton.setSelected(false);
        }
    }

    public void showToolFragment() {
        // Same guard as showColourPicker, with the tool button highlighted while the options are
        // shown.
        if (paintOptionsFragment.isHidden()) {
            paintOptionsFragment.showPaintOptions();
            toolButton.setSelected(true);
        }
    }

    public void hideToolFragment() {
        if (paintOptionsFragment.isVisible()) {
            paintOptionsFragment.hidePaintOptions();
            toolButton.setSelected(false);
        }
    }

    public void showPencilIcon() {
        // The icon methods change only the tool button's image. Its selected state is set
        // separately by the show and hide methods.
        toolButton.setImageResource(R.drawable.tool_button_image_pencil_selector);
    }

    public void showEraserIcon() {
        toolButton.setImageResource(R.drawable.tool_button_image_eraser_selector);
    }

    public void showRotoIcon() {
        toolButton.setImageResource(R.drawable.tool_button_image_roto_selector);
    }

    public ImageButton getToolButton() {
        return toolButton;
    }

    public ImageButton getColourPickerButton() {
        return colourPickerButton;
    }

    public void addCustomColour(final int colour) {
        adapter.addColour(colour);
        adapter.notifyDataSetChanged();
        // The new colour is taken to be at the adapter's last position. It is marked
        // user-generated and then tapped through handlePaintItemTap, which selects it unless it is
        // flagged for delete. The list then scrolls to it.
        int index = adapter.getCount() - 1;
        paintItems.get(index).setUserGeneratedColour(true);
        handlePaintItemTap(index);
        colourListView.smoothScrollToPosition(index);
    }
}
