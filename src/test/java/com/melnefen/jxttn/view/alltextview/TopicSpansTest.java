/*
 * A Robolectric test of the clickable spans used in topic text: MyCheckClickTextView, ShowAllSpan
 * and URLSpanNoUnderline. Each span covers its own character of a TextView shown in a
 * FreelyTopicMainListActivity opened for topic 123, and each span's onClick is then called
 * directly. The test checks which spans start a topic screen, show a toast or call back. It also
 * checks that every span paints the same link colour with no underline.
 */
package com.melnefen.jxttn.view.alltextview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melnefen.jxttn.djh.R;
import com.melnefen.jxttn.djh.activity.topicircles.FreelyTopicMainListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicSpansTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void spansClickedInTextViewOnTopicScreen() {
        Intent topic123 = new Intent(app, FreelyTopicMainListActivity.class).putExtra("id", 123);
        // The screen shows topic 123, so a link to topic 123 is later expected to start nothing.
        FreelyTopicMainListActivity screen = Robolectric.buildActivity(FreelyTopicMainListActivity.class, topic123).setup().get();
        int colorRes = R.color.freely_list_topic_click_txt_color;
        View[] shown = new View[1];
        // The two MyCheckClickTextView spans differ in their last two arguments: the first is
        // expected to open topic 5, and the second only to show a toast.
        ClickableSpan[] spans = {
                new MyCheckClickTextView(app, 5, colorRes, 1, true),
                new MyCheckClickTextView(app, 6, colorRes, 0, false),
                new ShowAllSpan(screen, v -> shown[0] = v),
                new URLSpanNoUnderline("https://news.test/topic/77/"),
                new URLSpanNoUnderline("https://news.test/topic/123/"),
                new URLSpanNoUnderline("https://news.test/topic/abc/")};
        SpannableString text = new SpannableString("abcdef");
        // Span i covers character i alone, so the six spans fit the six characters of abcdef.
        for (int i = 0; i < spans.length; i++) {
            text.setSpan(spans[i], i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView tv = new TextView(screen);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(text);
        screen.setContentView(tv);

        spans[0].onClick(tv);
        Intent started = nextStarted();
        assertEquals(5, started.getIntExtra("id", 0));
        // The span was built with app, an Application rather than an activity, and starting an
        // activity from such a context needs FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        spans[1].onClick(tv);
        assertEquals("进个人中心", ShadowToast.getTextOfLatestToast());
        // nextStarted() consumes each intent, so null here means the toast-only span started
        // nothing.
        assertNull(nextStarted());
        spans[2].onClick(tv);
        assertSame(tv, shown[0]);
        spans[3].onClick(tv);
        // The number in the topic URL's path becomes the id extra, so /topic/77/ gives 77.
        assertEquals(77, nextStarted().getIntExtra("id", 0));
        spans[4].onClick(tv);
        spans[5].onClick(tv);
        // Had either click started an activity, this would not be null, so both the link to the
        // current topic 123 and the non-numeric abc start nothing.
        assertNull(nextStarted());

        int color = app.getResources().getColor(colorRes);
        // Every span, whatever its kind, must paint the topic link colour and no underline.
        for (ClickableSpan span : spans) {
            TextPaint paint = new TextPaint();
            span.updateDrawState(paint);
            assertEquals(color, paint.getColor());
            assertFalse(paint.isUnderlineText());
        }
    }
}
