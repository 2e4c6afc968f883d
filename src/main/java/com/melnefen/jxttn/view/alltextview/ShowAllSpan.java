/*
 * A clickable span that hands its tap to a caller-supplied listener and draws its text in the
 * topic-link colour without an underline.
 */
package com.melnefen.jxttn.view.alltextview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melnefen.jxttn.djh.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ShowAllSpan extends ClickableSpan {

    private Context context;
    private boolean expanded = false;

    private OnAllSpanClickListener listener;

    public ShowAllSpan(Context context, OnAllSpanClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A null listener is allowed; the tap is then simply swallowed.
        if (listener != null) {
            listener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so only the colour and underline set here apply, and the colour is
        // looked up through the stored context's resources.
        ds.setColor(context.getResources().getColor(R.color.freely_list_topic_click_txt_color));
        ds.setUnderlineText(false);
    }

    /**
     * The callback receives the same view that was tapped.
     */
    public interface OnAllSpanClickListener {
        void onClick(View v);
    }

}
