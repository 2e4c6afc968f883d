/*
 * Robolectric tests for two horizontal advert adapters, AdvertCircleListAdapter and
 * AdvertTopicListAdapter. Each test sets the adapter on a horizontal RecyclerView, makes that view
 * the activity's content, adds two beans and idles the main looper so layout runs. It then checks
 * the bound title and remark texts, the item width as a share of the screen width, and what a tap
 * starts. The first bean's numeric id opens the circle or topic screen with that id, while the
 * second bean's non-numeric id starts nothing.
 */
package com.melnefen.jxttn.djh.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.jxttn.djh.R;
import com.melnefen.jxttn.djh.activity.topicircles.CircleDetailMainActivity;
import com.melnefen.jxttn.djh.activity.topicircles.FreelyTopicMainListActivity;
import com.melnefen.jxttn.djh.bean.AdvertListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdvertListAdapterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        // Lays the items out side by side. getChildAt sees only laid-out children, so the checks
        // rely on both items fitting at least partly on screen.
        rv.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        return rv;
    }

    private static java.util.List<AdvertListBean> beans() {
        // The last argument is the id: "11" parses to a number and "x" does not, so only the first
        // item is expected to open a screen.
        return Arrays.asList(new AdvertListBean(null, "甲", "说明甲", "11"),
                new AdvertListBean(null, "乙", "说明乙", "x"));
    }

    private int screenWidth() {
        return app.getResources().getDisplayMetrics().widthPixels;
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    private void tapOpens(View item, Class<?> screen, int id) {
        item.performClick();
        // getNextStartedActivity also removes the intent it returns, so the later null check sees
        // only what the second click started.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // 0 is the fallback here, so a missing id extra fails the check.
        assertEquals(id, started.getIntExtra("id", 0));
    }

    @Test
    public void circleListShowsItemsAndOpensCircle() {
        AdvertCircleListAdapter adapter = new AdvertCircleListAdapter(activity);
        RecyclerView rv = show(adapter);
        adapter.addData(beans());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, rv.getChildCount());
        View first = rv.getChildAt(0);
        assertEquals("甲", text(first, R.id.title_id));
        assertEquals("说明乙", text(rv.getChildAt(1), R.id.remark_id));
        // Circle items are three fifths of the screen width in integer pixels; for example, a
        // 320-pixel screen gives 320 × 3 / 5 = 192.
        assertEquals(screenWidth() * 3 / 5, first.getWidth());
        tapOpens(first, CircleDetailMainActivity.class, 11);
        rv.getChildAt(1).performClick();
        // Tapping the item whose id is "x" is expected to start nothing and not throw.
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void topicListShowsItemsAndOpensTopic() {
        AdvertTopicListAdapter adapter = new AdvertTopicListAdapter(activity);
        RecyclerView rv = show(adapter);
        adapter.addData(beans());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        View first = rv.getChildAt(0);
        assertEquals("乙", text(rv.getChildAt(1), R.id.title_id));
        int margin = app.getResources().getDimensionPixelOffset(R.dimen.space_18);
        // Topic items are half the screen width minus the space_18 offset; for example, with 320
        // pixels and an offset of 18, 320 / 2 − 18 = 142.
        assertEquals(screenWidth() / 2 - margin, first.getWidth());
        tapOpens(first, FreelyTopicMainListActivity.class, 11);
        rv.getChildAt(1).performClick();
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
