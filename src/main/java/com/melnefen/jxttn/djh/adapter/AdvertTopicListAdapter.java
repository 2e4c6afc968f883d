/*
 * Shows advert entries as topic cards in a RecyclerView, each with a banner image and title, sized
 * so that two fit across the screen. addData swaps in a fresh copy of the entries and redraws.
 * bindData fills a recycled card and tags it with its position. The adapter is the shared click
 * listener: onClick resolves the tag to an entry and opens the topic detail screen using that
 * entry's param parsed as an integer.
 */
package com.melnefen.jxttn.djh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.jxttn.attendance.utils.AppUtils;
import com.melnefen.jxttn.attendance.utils.KtFlowKt;
import com.melnefen.jxttn.djh.R;
import com.melnefen.jxttn.djh.activity.topicircles.FreelyTopicMainListActivity;
import com.melnefen.jxttn.djh.bean.AdvertListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zjonline.xsb_core_net.application.XSBCoreApplication;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AdvertTopicListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    /**
     * Never reassigned after this initialisation, so it is never null.
     */
    private List<AdvertListBean> data = new ArrayList<>();

    public AdvertTopicListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears and refills rather than appending; a null list leaves the current rows in place.
     */
    public void addData(List<AdvertListBean> data) {
        if (data != null) {
            clearData();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Leaves the view stale when called alone, since no change notification is sent here.
     */
    public void clearData() {
        if (data != null) {
            this.data.clear();
        }
    }

    @NonNull
    @Override
    public topicGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new topicGroupHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_list_topic_item_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // Safe cast only because onCreateViewHolder always returns topicGroupHolder.
        bindData((topicGroupHolder) holder, position);
    }

    public void bindData(@NonNull topicGroupHolder holder, int position) {
        KtFlowKt.display(holder.faceView, data.get(position).getBanner());
        holder.titleView.setText(data.get(position).getTitle());
        // Width is half the screen minus the space_18 dimension in pixels, e.g. on a 1080-pixel
        // screen 540 minus that offset.
        holder.rootLayout.getLayoutParams().width = (AppUtils.getScreenWidth() / 2) -  XSBCoreApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.space_18);
        // Retagged on each bind so a recycled card reports its current position to onClick.
        holder.rootLayout.setTag(position);
        holder.rootLayout.setOnClickListener(this);
    }

    public static class topicGroupHolder extends RecyclerView.ViewHolder {


        private LinearLayout rootLayout;

        private ImageView faceView;

        private TextView titleView;

        public topicGroupHolder(View itemView) {
            super(itemView);
            faceView = itemView.findViewById(R.id.face_id);
            titleView = itemView.findViewById(R.id.title_id);
            rootLayout = itemView.findViewById(R.id.root_id);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        try {
            // A missing or non-Integer tag throws here and is swallowed below.
            int position = (Integer) v.getTag();

            // Unlike the circle adapter this uses the adapter's stored context; a param that is
            // not an integer string makes parseInt throw and the click does nothing.
            FreelyTopicMainListActivity.Companion.startTopicDetail(context,Integer.parseInt(data.get(position).getParam()));
        } catch (Exception ex) {
            // a missing tag or non-numeric param leaves the click without effect
        }
        // Runs after the try so the instrumentation exit always matches the enter call.
        NBSActionInstrumentation.onClickEventExit();
    }
}
