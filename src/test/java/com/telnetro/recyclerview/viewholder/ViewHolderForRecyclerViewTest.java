/*
 * A Robolectric test for ViewHolderForRecyclerView, built with a row offset for a header, a data
 * source and a click listener for one view. An inline adapter creates two rows, each holding a
 * TextView and a plain View, binds each row's text and keeps the holders by position. The test
 * checks that tapping row 1 asks the data source for the position less the offset and passes the
 * answered item to the listener. It also checks that the text, colour and background setters act
 * on the holder's views, and that the holder keeps its views even after one is detached.
 */
package com.telnetro.recyclerview.viewholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnetro.recyclerview.bean.MultiTypeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewHolderForRecyclerViewTest {
    /**
     * Framework ids, so the test needs no resources of its own module.
     */
    private static final int TEXT = android.R.id.text1, BOX = android.R.id.text2;

    @Test
    public void holderCachesViewsSetsTextAndResolvesTappedItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty anonymous MultiTypeItem; only its identity matters, as the item the click
        // listener must receive.
        MultiTypeItem item = new MultiTypeItem() { };
        List<Object> clicks = new ArrayList<>();
        ViewHolderForRecyclerView[] holders = new ViewHolderForRecyclerView[2];
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new RecyclerView.Adapter<ViewHolderForRecyclerView>() {
            @Override
            public ViewHolderForRecyclerView onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(activity);
                TextView text = new TextView(activity);
                text.setId(TEXT);
                row.addView(text);
                View box = new View(activity);
                box.setId(BOX);
                row.addView(box);
                // row 0 is a header: offset 1
                ViewHolderForRecyclerView holder = new ViewHolderForRecyclerView(row, 1);
                // Records the position asked for before answering, so the clicks list shows the
                // lookup ahead of the listener call.
                holder.setDataSource((position, callback) -> {
                    clicks.add(position);
                    callback.onItem(item);
                });
                // tapped is the item the data source answered with, not the view.
                holder.setItemClickListener(TEXT, (view, tapped, position) -> clicks.add(tapped));
                return holder;
            }

            @Override
            public void onBindViewHolder(ViewHolderForRecyclerView holder, int position) {
                // Kept by position so the test can reach row 1's holder after layout.
                holders[position] = holder;
                holder.setText2(TEXT, "row " + position);
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        activity.setContentView(rv);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        ViewHolderForRecyclerView holder = holders[1];
        TextView text = holder.getView(TEXT);
        assertEquals("row 1", text.getText().toString());
        // After two taps the list holds only one lookup, for position 1 − 1 = 0, and one listener
        // call with the item.
        text.performClick();
        text.performClick();
        assertEquals(List.of(0, item), clicks);

        // BOX is a plain View, so setTextIfTextView must leave it alone without throwing.
        holder.setTextIfTextView(BOX, "skipped");
        holder.setTextIfTextView(TEXT, "t");
        holder.setTextColor2(TEXT, Color.RED);
        // The black colour resource becomes the box's background drawable.
        holder.setBackgroundRes(BOX, android.R.color.black);
        assertEquals("t", text.getText().toString());
        assertEquals(Color.RED, text.getCurrentTextColor());
        assertNotNull(holder.getView(BOX).getBackground());
        ((ViewGroup) holder.getRootView()).removeView(text);
        assertSame(text, holder.getView(TEXT));
    }
}
