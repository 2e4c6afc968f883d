/*
 * A clickable text span whose tap either shows a toast or opens a topic detail screen, chosen by
 * the type code given at construction; it also restyles its text with a fixed colour resource, no
 * underline and optional fake bold.
 */
package com.melnefen.jxttn.view.alltextview;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.melnefen.jxttn.attendance.utils.ToastUtils;
import com.melnefen.jxttn.djh.activity.topicircles.FreelyTopicMainListActivity;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zjonline.xsb_core_net.application.XSBCoreApplication;

@NBSInstrumented
public class MyCheckClickTextView extends ClickableSpan {

    private int topicId;
    private int colorRes;
    private Context context;
    private int type;// 0个人中心用户

    private boolean fakeBold;


    public MyCheckClickTextView(Context context, int topicId, int colorRes, int type, boolean fakeBold) {
        this.topicId = topicId;
        this.colorRes = colorRes;
        this.context = context;
        this.type = type;
        this.fakeBold=fakeBold;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only codes 0 and 1 act; any other type makes the tap do nothing beyond the
        // instrumentation enter and exit calls.
        if (type == 0) {
            ToastUtils.getInstance().show("进个人中心");
        } else if (type == 1) {
            FreelyTopicMainListActivity.Companion.startTopicDetail(context, topicId);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setTextSize(ds.getTextSize());
        ds.setAntiAlias(true);//抗锯齿
        if (fakeBold){
            ds.setFakeBoldText(true);//修改成粗体
        }
        // colorRes must be a colour resource id; it is resolved through the application's
        // resources, not through the stored context.
        ds.setColor(XSBCoreApplication.getInstance().getResources().getColor(colorRes));
        ds.setUnderlineText(false);
    }

}
