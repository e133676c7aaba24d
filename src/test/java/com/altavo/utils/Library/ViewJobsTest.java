/*
 * Robolectric tests for three view helpers that share one Activity. ImageResizeCalculator works
 * out a target size from a parent size and a percent and keeps an image's aspect ratio.
 * LayoutOptions writes size, margin, padding and RelativeLayout rules into a child's existing
 * LayoutParams and logs what it did. FONT scales text size from the shorter screen side.
 * ImageResizeCalculator follows a create, use, remove singleton cycle, so every test ends by
 * removing it, and LayoutOptions output is read by capturing System.out.
 */
package com.altavo.utils.Library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewJobsTest {

    /**
     * Built for each test instance. It supplies the Context for new views and the resources that
     * sample_image is loaded from.
     */
    private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void tearDown() {
        // Drops the instance set up by create, so the next test does not start with a leftover
        // calculator.
        ImageResizeCalculator.remove();
    }

    @Test
    public void resizeKeepsTheAspectWithAndWithoutADrawable() {
        ImageResizeCalculator.create(mActivity, ImageResizeCalculator.ImageResizeCalculator_MODE.RELEASE);
        ImageResizeCalculator calculator = ImageResizeCalculator.use()
                .setParentSize(1080).setResizingPercent(50).setParentDirection(ImageResizeCalculator.ImageResizeCalculator_DIRECTION.HORIZONTAL);
        // 1080 at 50 percent gives 540. With no image set, the height equals the width.
        assertArrayEquals(new float[]{540f, 540f}, calculator.calculator(), 0f);

        // sample_image is 40 x 20
        calculator.setFileName("sample_image");
        // The height follows the 20/40 aspect: 540 * 20 / 40 = 270. The reported scale is 540 / 40
        // = 13.5.
        assertArrayEquals(new float[]{540f, 270f}, calculator.calculator(), 0f);
        ImageResizeCalculator.ImageResizeCalculator_RESULT result = calculator.calculatorResult();
        assertEquals(40, result.originalImageWidth);
        assertEquals(20, result.originalImageHeight);
        assertEquals(13.5f, result.resizingScale, 0f);
        assertEquals(ImageResizeCalculator.ImageResizeCalculator_DIRECTION.HORIZONTAL, result.parentDirection);

        calculator.setParentSize(1920).setResizingPercent(25).setParentDirection("Vertical");
        // 1920 at 25 percent gives 480, which here becomes the height. The 40:20 aspect doubles
        // the width to 960. Passing the direction as a string leaves parentDirection null in the
        // result.
        assertArrayEquals(new float[]{960f, 480f}, calculator.calculator(), 0f);
        result = calculator.calculatorResult();
        assertEquals(960f, result.resizingWidth, 0f);
        assertNull(result.parentDirection);

        calculator.setResourcesId(0).setParentDirection(ImageResizeCalculator.ImageResizeCalculator_DIRECTION.VERTICAL);
        // Resource id 0 and an unknown file name both fall back to the square 480 by 480, the same
        // as having no image.
        assertArrayEquals(new float[]{480f, 480f}, calculator.calculator(), 0f);
        calculator.setFileName("no_such_image").setParentDirection("hori");
        assertArrayEquals(new float[]{480f, 480f}, calculator.calculator(), 0f);
    }

    private View childOf(ViewGroup parent, ViewGroup.LayoutParams params) {
        View child = new View(mActivity);
        parent.addView(child, params);
        return child;
    }

    /**
     * setPrintLog writes to System.out, so the stream is swapped for a buffer during the call. It
     * is restored before the trimmed text is returned.
     */
    private static String printed(LayoutOptions options) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true));
        options.setPrintLog();
        System.setOut(out);
        return captured.toString().trim();
    }

    @Test
    public void layoutOptionsSetSizeMarginPaddingAndPositionByParentType() {
        View inLinear = childOf(new LinearLayout(mActivity), new LinearLayout.LayoutParams(10, 10));
        // -2 becomes WRAP_CONTENT. Margin and padding both take their values in the order left,
        // top, right, bottom.
        LayoutOptions options = LayoutOptions.use().setTarget(inLinear).setSize(100, -2).setMargin(1, 2, 3, 4).setPadding(5, 6, 7, 8);
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) inLinear.getLayoutParams();
        assertEquals(100, linear.width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, linear.height);
        assertEquals(3, linear.rightMargin);
        assertEquals(8, inLinear.getPaddingBottom());
        assertEquals("[LayoutOptions] current : View, parent : LinearLayout, size : width(100.0) height(-2.0)"
                + ", margin : left(1.0) top(2.0) right(3.0) bottom(4.0), padding : left(5.0) top(6.0) right(7.0) bottom(8.0)", printed(options));

        View inRelative = childOf(new RelativeLayout(mActivity), new RelativeLayout.LayoutParams(10, 10));
        // -1 becomes MATCH_PARENT. Position 2 sets ALIGN_PARENT_TOP and leaves CENTER_VERTICAL
        // unset.
        LayoutOptions.use().setTarget(inRelative).setSize(-1, 40).setMargin(9, 0, 0, 0).setRlyPosition(2);
        RelativeLayout.LayoutParams relative = (RelativeLayout.LayoutParams) inRelative.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, relative.width);
        assertEquals(40, relative.height);
        assertEquals(9, relative.leftMargin);
        assertEquals(RelativeLayout.TRUE, relative.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
        assertEquals(0, relative.getRules()[RelativeLayout.CENTER_VERTICAL]);
        // The same params object is changed in place, so relative still reflects it. Here -3 also
        // ends as MATCH_PARENT, and position 3 sets ALIGN_PARENT_RIGHT.
        LayoutOptions.use().setTarget(inRelative).setSize(20, -3).setRlyPosition(3);
        assertEquals(20, relative.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, relative.height);
        assertEquals(RelativeLayout.TRUE, relative.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT]);

        View inFrame = childOf(new FrameLayout(mActivity), new FrameLayout.LayoutParams(10, 10));
        options = LayoutOptions.use().setTarget(inFrame).setSize(-2, -1).setMargin(0, 4, 0, 0).setRlyPosition(0);
        FrameLayout.LayoutParams frame = (FrameLayout.LayoutParams) inFrame.getLayoutParams();
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, frame.width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, frame.height);
        assertEquals(4, frame.topMargin);
        // Position rules apply only to a RelativeLayout parent. In a FrameLayout the request is
        // logged as not applied, and size and margin still take effect.
        assertTrue(printed(options).endsWith(", position : can not modify, position : (0 , )"));

        LinearLayout layout = new LinearLayout(mActivity);
        // With no parent, the new params are the plain ViewGroup.LayoutParams type.
        LayoutOptions.use().setTarget(layout).setSizeNewObject(200, -1);
        assertEquals(ViewGroup.LayoutParams.class, layout.getLayoutParams().getClass());
        assertEquals(200, layout.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, layout.getLayoutParams().height);

        // new params take the parent's type, so the parent can still measure its children
        for (ViewGroup parent : new ViewGroup[]{new LinearLayout(mActivity), new RelativeLayout(mActivity), new FrameLayout(mActivity)}) {
            View child = childOf(parent, new ViewGroup.LayoutParams(10, 10));
            LayoutOptions.use().setTarget(child).setSizeNewObject(30, -2);
            // A measured width of 30 shows the parent accepted the new params as its own kind and
            // used the new size.
            parent.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
            assertEquals(30, child.getMeasuredWidth());
        }
    }

    @Test
    public void layoutOptionsWithoutATargetOnlyLogErrors() {
        // With no target, size, padding and the new size are logged as errors, while the margin
        // values are still logged.
        LayoutOptions options = LayoutOptions.use().setSize(1, 1).setMargin(1, 1, 1, 1).setPadding(1, 1, 1, 1).setSizeNewObject(1, 1);
        assertEquals("[LayoutOptions], size : error, margin : left(1.0) top(1.0) right(1.0) bottom(1.0), padding : error, newsize : error", printed(options));

        View inRelative = childOf(new RelativeLayout(mActivity), new RelativeLayout.LayoutParams(10, 10));
        // A position call with no arguments logs an error even when the target is a valid
        // RelativeLayout child.
        options = LayoutOptions.use().setTarget(inRelative).setRlyPosition();
        assertEquals("[LayoutOptions] current : View, parent : RelativeLayout, position : error", printed(options));
    }

    @Test
    public void fontScalesTextFromTheShorterScreenSide() {
        // The size is the shorter side times the value over 100: 1080 * 5 / 100 = 54 for the
        // TextView, whose text size is also set to it, and 1080 * 2 / 100 = 21.6 for the Button.
        FONT.initSet(1080, 1920, FONT.FONT_MODE.RELEASE);
        TextView text = new TextView(mActivity);
        Button button = new Button(mActivity);
        assertEquals(54f, FONT.scaleSize(text, 5), 0.01f);
        assertEquals(54f, text.getTextSize(), 0.01f);
        assertEquals(21.6f, FONT.scaleSize(button, 2), 0.01f);

        FONT.initSet(2000, 800, FONT.FONT_MODE.DEBUG);
        // Now 800 is the shorter side, so 800 * 5 / 100 = 40. A plain View has no text size and
        // gets 0.
        assertEquals(40f, FONT.scaleSize(text, 5), 0.01f);
        assertEquals(0f, FONT.scaleSize(new View(mActivity), 5), 0f);
        // FONT keeps its setup in static state, so the release setup is put back for the other
        // tests.
        FONT.initSet(1080, 1920, FONT.FONT_MODE.RELEASE);
    }
}
