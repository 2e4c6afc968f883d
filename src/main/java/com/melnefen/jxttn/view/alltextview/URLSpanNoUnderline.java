/*
 * Opens a topic detail screen from a link instead of following its URL: the topic id is read from
 * the last path segment, and the screen is not opened when the current activity already shows that
 * topic. Links draw in the topic colour with no underline.
 */
package com.melnefen.jxttn.view.alltextview;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melnefen.jxttn.djh.R;
import com.melnefen.jxttn.djh.activity.topicircles.FreelyTopicMainListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zjonline.xsb_core_net.application.XSBCoreApplication;

import java.net.URI;

@NBSInstrumented
public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void onClick(View widget) {
        NBSActionInstrumentation.onClickEventEnter(widget);
        if (widget != null && widget.getContext() != null) {
            try {
                // Path /topic/42 splits into "", "topic", "42", giving 42; a null path from an
                // opaque URI or a non-numeric last segment throws and is caught below, so nothing
                // opens.
                String path = new URI(this.getURL()).getPath();
                String[] split = path.split("/");
                int topicId = Integer.parseInt(split[split.length - 1]);
                if (topicId > 0) {
                    if (widget.getContext() instanceof FreelyTopicMainListActivity) {
                        Object id = ((FreelyTopicMainListActivity) widget.getContext()).getBundle().get("id");
                        // The screen is not reopened only when the bundle id equals topicId; a
                        // missing id still opens it.
                        if (id == null || Integer.parseInt(id.toString()) != topicId) {
                            FreelyTopicMainListActivity.Companion.startTopicDetail(widget.getContext(), topicId);
                        }
                    } else {
                        FreelyTopicMainListActivity.Companion.startTopicDetail(widget.getContext(), topicId);
                    }
                }
            } catch (Exception e) {
                // links without a valid numeric topic id are ignored
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        //设置linkColor就可以设置超链接的颜色
        ds.linkColor = ContextCompat.getColor(XSBCoreApplication.getInstance(), R.color.freely_list_topic_click_txt_color);
        // linkColor must be set before super, which paints the text from it and turns underline
        // on; the underline is therefore switched off afterwards.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);  //设置无下划线
    }
}
