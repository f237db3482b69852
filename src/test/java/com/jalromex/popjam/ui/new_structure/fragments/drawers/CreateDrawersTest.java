/*
 * Drives the create screen's drawers under Robolectric with native graphics. CreateFlow opens the
 * screen, draws strokes and flushes the main looper, and AppFlow handles waits and screenshots.
 * Most tests act through clicks and touch events, then read the result back from the
 * DrawingViewListener: its draft tools, texts, stickers and selected tool. A few tests build a
 * PathTool, TextLayer or paint drawable directly to check one behaviour without a screen. The
 * helpers pick, drag, pinch and event turn a sticker tap, a one-finger slide and a two-finger
 * spread into calls on the view tree.
 */
package com.jalromex.popjam.ui.new_structure.fragments.drawers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.jalromex.popjam.AppFlow;
import com.jalromex.popjam.model.bean_items.PaintItemModel;
import com.jalromex.popjam.server.new_structure.requests.stickers.StickerPackManager;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateActivity;
import com.jalromex.popjam.ui.new_structure.activity.create.CreateFlow;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.EraserTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.PathTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.RainbowBrushTool;
import com.jalromex.popjam.ui.new_structure.custom_views.drawing.tools.TextLayer;
import com.jalromex.popjam.ui.new_structure.listeners.drawing.DrawingViewListener;
import com.jalromex.popjam.ui.new_structure.models.draft_models.BackgroundModel;
import com.jalromex.popjam.ui.new_structure.utils.PaintDrawables;
import com.superawesome.popjamapac.R;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The create screen's drawers: paint (brushes, eraser, stroke, colour picker, undo and trash), text
 * layers checked by the backend, and stickers from the keyboard.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateDrawersTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        AppFlow.backend();
    }

    @Test
    public void paintsWithPencilRainbowAndEraserThenUndoesAndClears() throws Exception {
        Activity main = CreateFlow.home("SkyPainter");
        CreateActivity create = CreateFlow.open(CreateFlow.tapCreate(main)).get();
        DrawingViewListener drawing = create.getDrawingListener().get();
        // The colour list's first child is the ViewGroup holding one view per swatch, so swatches
        // are addressed by their index in it.
        ViewGroup colours = (ViewGroup) ((ViewGroup) create.findViewById(R.id.colourListView)).getChildAt(0);

        // the third swatch (blue) is the pencil's colour at the start
        assertTrue(drawing.getToolSet().getDecal() instanceof PathTool);
        CreateFlow.stroke(create, 20, 20, 200, 40);
        // Tapping the swatch at index 3 switches the pencil to the colour asserted next.
        colours.getChildAt(3).performClick();
        assertEquals(0xFFE74C3C, ((PathTool) drawing.getToolSet().getDecal()).getPaint().getColor());
        CreateFlow.stroke(create, 20, 80, 200, 100);
        // The last swatch selects the rainbow brush instead of a colour.
        colours.getChildAt(colours.getChildCount() - 1).performClick();
        assertTrue(drawing.getToolSet().getDecal() instanceof RainbowBrushTool);
        CreateFlow.stroke(create, 20, 140, 200, 160);

        // the tool drawer: a wider stroke, then the eraser
        create.findViewById(R.id.tool_button).performClick();
        CreateFlow.idle();
        // Slides the stroke slider from its left end to its right end, after which the tool
        // fragment reports a width of 36.
        drag(create.findViewById(R.id.stroke_slider));
        assertEquals(36f, create.getTabController().getToolFragment().getStrokeWidth(), 0f);
        create.findViewById(R.id.eraserToolButton).performClick();
        // The eraser is read through getTransformable, not getDecal.
        assertTrue(drawing.getToolSet().getTransformable() instanceof EraserTool);
        CreateFlow.stroke(create, 100, 0, 100, 200);
        // Three pencil or rainbow strokes plus the eraser stroke give four draft tools.
        assertEquals(4, drawing.getDraftTools().size());

        // the colour picker adds a colour of its own at the end of the list and paints with it
        create.findViewById(R.id.colour_picker_button).performClick();
        CreateFlow.idle();
        drag(create.findViewById(R.id.colour_picker_wheel));
        create.findViewById(R.id.colour_picker_ok).performClick();
        CreateFlow.idle();
        // After the picker's OK the swatch list holds ten views, and the pencil is active again
        // with the picked colour.
        assertEquals(10, colours.getChildCount());
        assertTrue(drawing.getToolSet().getDecal() instanceof PathTool);
        AppFlow.shot(create, "create-paint");

        // Menu item 0 acts as undo here and removes the last draft tool, so four become three.
        create.onOptionsItemSelected(new RoboMenuItem(0));
        assertEquals(3, drawing.getDraftTools().size());
        // Menu item 1 opens a confirmation dialog. Its yes button clears every draft tool and
        // resets the touched flag.
        create.onOptionsItemSelected(new RoboMenuItem(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        CreateFlow.idle();
        assertEquals(0, drawing.getDraftTools().size());
        assertFalse(drawing.hasTouchedItems());
    }

    @Test
    public void undoDropsTheStrokeAndKeepsTheBackgroundLoadedAfterIt() throws Exception {
        Activity main = CreateFlow.home("SkyPainter");
        CreateActivity create = CreateFlow.open(CreateFlow.tapCreate(main)).get();
        DrawingViewListener drawing = create.getDrawingListener().get();
        CreateFlow.stroke(create, 20, 20, 200, 40);
        // The background arrives after the stroke, yet undo must remove the stroke and leave only
        // the BackgroundModel.
        drawing.onBitmapLoaded(create, Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        create.onOptionsItemSelected(new RoboMenuItem(0));
        assertEquals(1, drawing.getDraftTools().size());
        assertTrue(drawing.getDraftTools().get(0) instanceof BackgroundModel);
    }

    @Test
    public void textLayerIsCheckedByTheBackend() throws Exception {
        Activity main = CreateFlow.home("DoodleFox");
        CreateActivity create = CreateFlow.open(CreateFlow.tapCreate(main)).get();

        create.findViewById(R.id.mTextButton).performClick();
        CreateFlow.idle();
        // The text button opens an AlertDialog whose EditText takes the layer's text, and the
        // positive button submits it.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        CreateFlow.find(prompt.getWindow().getDecorView(), EditText.class).setText("you are stupid");
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        DrawingViewListener drawing = create.getDrawingListener().get();
        // The backend check runs asynchronously. The wait ends only when exactly one text exists
        // and it no longer holds the flagged word, and the exact masked text is then compared.
        AppFlow.waitUntil("the text check", () -> drawing.getTexts().size() == 1 && !drawing.getTexts().get(0).contains("stupid"));
        assertEquals(Arrays.asList("you are ******"), drawing.getTexts());

        // the font drawer: the font picked goes to the layer just added
        TextLayer layer = (TextLayer) drawing.getSelectedTool().get();
        Typeface before = layer.getTypeface();
        create.findViewById(R.id.mFontButton).performClick();
        CreateFlow.idle();
        // The font grid sits inside the mPager view, and its child at index 2 is the third font.
        GridView fonts = CreateFlow.find(create.findViewById(R.id.mPager), GridView.class);
        fonts.getChildAt(2).performClick();
        // Compares references, so any new Typeface object on the layer ends the wait.
        AppFlow.waitUntil("the third font", () -> layer.getTypeface() != before);
        AppFlow.shot(create, "create-text");
    }

    @Test
    public void disabledStrokesAndTextBordersComeBackWithTheirOwnOpacity() {
        // Built with opacity 0.5. The expected alpha of 127 is 0.5 × 255 = 127.5 with the fraction
        // dropped.
        PathTool stroke = new PathTool(RuntimeEnvironment.getApplication(), 0xFFE74C3C, 8f, 1, 0.5f);
        TextLayer text = new TextLayer(RuntimeEnvironment.getApplication(), "hi", "font", Typeface.DEFAULT,
                0xFF000000, 0xFF2ECC71, 300, 100, null);
        // Disables and then re-enables both items, so the checks read the state after a full round
        // trip.
        for (boolean enabled : new boolean[] {false, true}) {
            stroke.setEnabled(enabled);
            text.setEnabled(enabled);
        }
        assertEquals(127, stroke.getPaint().getAlpha());
        // The border colour given to the constructor must be back after re-enabling.
        assertEquals(0xFF2ECC71, text.getBorderColor());
    }

    @Test
    public void aColourButtonKeepsItsDarkerStripWhenSwatchesOfOtherSizesAreLaidOut() {
        PaintItemModel red = new PaintItemModel();
        red.setG("0");
        red.setB("0");
        // The button drawable is laid out at 100 by 100. A swatch drawable built from the same
        // model is then laid out at 10 by 10, which must not change how the button draws.
        LayerDrawable button = (LayerDrawable) PaintDrawables.createLayeredDrawable(RuntimeEnvironment.getApplication(), red);
        button.setBounds(0, 0, 100, 100);
        PaintDrawables.createSwatchDrawable(RuntimeEnvironment.getApplication(), red).setBounds(0, 0, 10, 10);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        // Pixel (50, 99) is the middle of the button's bottom row, which must be painted in the
        // colour of the button's first layer.
        assertEquals(((ShapeDrawable) button.getDrawable(0)).getPaint().getColor(), bitmap.getPixel(50, 99));
    }

    @Test
    public void stickersGoOnTheDrawingAndAnimatedOnesStopAtFive() throws Exception {
        Activity main = CreateFlow.home("StarMaker");
        // Both named packs are loaded before the create screen opens, each waited on through the
        // future that loadPack returns.
        AppFlow.waitUntil("sticker packs", new StickerPackManager("Doodles", main).loadPack()::isDone);
        AppFlow.waitUntil("sticker packs", new StickerPackManager("Sparkles", main).loadPack()::isDone);
        CreateActivity create = CreateFlow.open(CreateFlow.tapCreate(main)).get();
        DrawingViewListener drawing = create.getDrawingListener().get();

        create.findViewById(R.id.stickerButton).performClick();
        CreateFlow.idle();
        ViewGroup packs = (ViewGroup) ((ViewGroup) create.findViewById(R.id.stickerCategoryLV)).getChildAt(0);
        // The pack list must show three entries before one is tapped.
        AppFlow.waitUntil("the packs", () -> packs.getChildCount() == 3);
        packs.getChildAt(1).performClick();
        CreateFlow.idle();
        pick(create, 0);
        assertTrue(drawing.hasTouchedItems());

        packs.getChildAt(2).performClick();
        // Positions cycle as i % 3, giving 1, 2, 0, 1, 2. After each pick the test waits for the
        // sticker count to reach i.
        for (int i = 1; i <= 5; i++) {
            pick(create, i % 3);
            // Copied into an effectively final local so the lambda can read it.
            int placed = i;
            AppFlow.waitUntil("animated sticker " + i, () -> drawing.getStickers().size() == placed);
        }
        // The refusal text is formatted with the limit of 5. The sixth pick must raise a toast
        // with exactly that text while the count stays at 5.
        String refused = create.getString(R.string.place_max_no_stickers, 5);
        pick(create, 0);
        AppFlow.waitUntil("the sixth refused", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, drawing.getStickers().size());

        // a pinch zooms the drawing
        View drawingView = create.findViewById(R.id.mDrawingView);
        // The fingers spread from 40 to 240 pixels apart, which must scale the drawing view above
        // 1.
        pinch(create);
        assertTrue(drawingView.getScaleX() > 1f);
        AppFlow.shot(create, "create-stickers");
    }

    /** Taps the sticker at the position on the keyboard's page. */
    private static void pick(CreateActivity create, int position) {
        // Finds the grid in the pager child at the current item's index and clicks the item at the
        // given position, using the position as the item id too. The looper is flushed afterwards
        // so the click's effects land before the caller checks them.
        ViewPager pager = create.findViewById(R.id.sticker_pager);
        GridView grid = CreateFlow.find(pager.getChildAt(pager.getCurrentItem()), GridView.class);
        grid.performItemClick(grid.getChildAt(position), position, position);
        CreateFlow.idle();
    }

    /** A finger pressed at the view's left end and lifted at its right end. */
    private static void drag(View view) {
        // Starts two pixels inside the left edge and ends two pixels inside the right edge, at
        // half the view's height, with one move at the midpoint. The events go to the root view,
        // 50 ms apart, so they pass through normal dispatch.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long t = SystemClock.uptimeMillis();
        float y = at[1] + view.getHeight() / 2f;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 2, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, at[0] + view.getWidth() / 2f, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, at[0] + view.getWidth() - 2, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, at[0] + view.getWidth() - 2, y, 0));
        CreateFlow.idle();
    }

    /** Two fingers moving apart over the drawing. */
    private static void pinch(Activity activity) {
        // Both fingers stay on the horizontal line through the drawing's centre. The first goes
        // down at spread 20 and the second joins as pointer index 1. Ten moves then widen the
        // spread from 30 to 120 in steps of 10, before pointer 1 and then pointer 0 lift.
        View drawing = activity.findViewById(R.id.mDrawingView);
        int[] at = new int[2];
        drawing.getLocationInWindow(at);
        float cx = at[0] + drawing.getWidth() / 2f;
        float cy = at[1] + drawing.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(event(t, t, MotionEvent.ACTION_DOWN, 1, cx, cy, 20));
        // The pointer index 1, shifted into the action, marks the second finger as the one going
        // down.
        root.dispatchTouchEvent(event(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, 20));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(event(t, t + 10 + i * 20, MotionEvent.ACTION_MOVE, 2, cx, cy, 20 + i * 10));
        }
        root.dispatchTouchEvent(event(t, t + 250, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, 120));
        root.dispatchTouchEvent(event(t, t + 260, MotionEvent.ACTION_UP, 1, cx, cy, 120));
        CreateFlow.idle();
    }

    /**
     * Builds a finger event whose pointer ids count up from 0. Pointer 0 sits at cx - spread and
     * any other pointer at cx + spread, all at cy with pressure and size 1. With spread 20 and two
     * pointers, the fingers lie 40 pixels apart.
     */
    private static MotionEvent event(long down, long time, int action, int pointers, float cx, float cy, float spread) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = cx + (i == 0 ? -spread : spread);
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, device id
        // 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(down, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
