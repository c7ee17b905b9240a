/*
 * Robolectric tests for the initTextViewText overloads of MyFrontUtil: each sets the view's text
 * to a string containing the watch name and colours one range #FF7A00, while a null name or text
 * leaves the view unchanged.
 */
package common.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFrontUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Checks the shown text and that exactly one foreground span of #FF7A00 covers start up to but
     * not including end.
     */
    private static void assertColoured(TextView view, String text, int start, int end) {
        Spanned shown = (Spanned) view.getText();
        assertEquals(text, shown.toString());
        ForegroundColorSpan[] spans = shown.getSpans(0, shown.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.parseColor("#FF7A00"), spans[0].getForegroundColor());
        assertEquals(start, shown.getSpanStart(spans[0]));
        assertEquals(end, shown.getSpanEnd(spans[0]));
    }

    @Test
    public void eachFormShowsTheTextWithTheWatchNameColoured() {
        TextView tv = new TextView(context);
        MyFrontUtil.initTextViewText(context, tv, "Tom", "Mum");
        // The two-string form joins name and text with 的 and colours the name, characters 0 to 3
        // of "Tom的Mum".
        assertColoured(tv, "Tom的Mum", 0, 3);

        // The prefix and suffix form puts the name between them and colours the given range, here
        // Tom at 2 to 5.
        MyFrontUtil.initTextViewText(context, tv, "Tom", "ab", "cd", 2, 5);
        assertColoured(tv, "abTomcd", 2, 5);

        Button bt = new Button(context);
        // A Button works as well, being a TextView subclass.
        MyFrontUtil.initTextViewText(context, bt, "Tom", "<", ">", 1, 4);
        assertColoured(bt, "<Tom>", 1, 4);

        // The suffix-only form appends the text after the name and colours the given range.
        MyFrontUtil.initTextViewText(context, tv, "Tom", " is here", 0, 3);
        assertColoured(tv, "Tom is here", 0, 3);
    }

    @Test
    public void aNullArgumentLeavesTheViewAlone() {
        TextView tv = new TextView(context);
        tv.setText("old");
        MyFrontUtil.initTextViewText(context, tv, null, "Mum");
        MyFrontUtil.initTextViewText(context, tv, "Tom", null, "cd", 0, 3);
        MyFrontUtil.initTextViewText(context, tv, "Tom", null, 0, 3);
        // None of the three calls with a null argument replaced the earlier text.
        assertEquals("old", tv.getText().toString());
    }
}
