/*
 * Shows a list of advert entries as cards in a RecyclerView, each with a banner image, a title and
 * an explanation line. addData replaces the adapter's own list and redraws. onCreateViewHolder
 * inflates the grid item layout and bindData fills it, sizing each card to three fifths of the
 * screen width. The adapter itself is the single click listener for all cards: each card carries
 * its position as a tag, and onClick reads that entry's param as an integer id to open the circle
 * detail screen.
 */
package com.melnefen.jxttn.djh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnefen.jxttn.attendance.utils.AppUtils;
import com.melnefen.jxttn.attendance.utils.KtFlowKt;
import com.melnefen.jxttn.djh.R;
import com.melnefen.jxttn.djh.activity.topicircles.CircleDetailMainActivity;
import com.melnefen.jxttn.djh.bean.AdvertListBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zjonline.mvp.widget.shadow.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class AdvertCircleListAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;

    /**
     * Starts empty and is never reassigned, so the null checks on it below always see a list.
     */
    private List<AdvertListBean> data = new ArrayList<>();

    public AdvertCircleListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces rather than appends, despite the name: old entries are cleared, the given ones
     * copied in, then the whole view redrawn. A null argument is ignored and keeps the old rows;
     * an empty list empties the view.
     */
    public void addData(List<AdvertListBean> data) {
        if (data != null) {
            clearData();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not notify the RecyclerView itself; addData sends the notification right after calling
     * it.
     */
    public void clearData() {
        if (data != null) {
            this.data.clear();
        }
    }

    @NonNull
    @Override
    public topicGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new topicGroupHolder(LayoutInflater.from(context).inflate(R.layout.item_channel_circle_list_item_grid_layout, parent, false));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NBSActionInstrumentation.setRowTagForList(holder, position);
        // The cast holds because onCreateViewHolder only ever creates topicGroupHolder instances.
        bindData((topicGroupHolder) holder, position);
    }

    public void bindData(@NonNull topicGroupHolder holder, int position) {
        KtFlowKt.display(holder.faceView, data.get(position).getBanner());
        holder.titleView.setText(data.get(position).getTitle());
        holder.remarkView.setText(data.get(position).getExplain());
        // Multiplying before dividing keeps integer precision, e.g. a 1080-pixel screen gives 1080
        // * 3 / 5 = 648 pixels per card.
        holder.rootLayout.getLayoutParams().width = AppUtils.getScreenWidth() * 3 / 5;
        // The position is re-tagged on every bind because recycled views come back at new
        // positions, and onClick relies on this tag to find the entry.
        holder.rootLayout.setTag(position);
        holder.rootLayout.setOnClickListener(this);
    }



    public static class topicGroupHolder extends RecyclerView.ViewHolder {


        private ShadowLayout rootLayout;

        private ImageView faceView;

        private TextView titleView, remarkView;

        public topicGroupHolder(View itemView) {
            super(itemView);
            faceView = itemView.findViewById(R.id.face_id);
            titleView = itemView.findViewById(R.id.title_id);
            remarkView = itemView.findViewById(R.id.remark_id);
            rootLayout = itemView.findViewById(R.id.root_id);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        try {
            // Throws if the tag is absent or not an Integer; the catch below absorbs it.
            int position = (Integer) v.getTag();

            // The param must be a decimal integer string such as "42", otherwise parseInt throws
            // and nothing opens.
            CircleDetailMainActivity.Companion.startCircleDetail(v.getContext(), Integer.parseInt(data.get(position).getParam()));
        } catch (Exception ex) {
            // a missing tag or non-numeric param leaves the click without effect
        }
        // Placed after the try so every enter call is paired with an exit, even when the click
        // fails.
        NBSActionInstrumentation.onClickEventExit();
    }
}
