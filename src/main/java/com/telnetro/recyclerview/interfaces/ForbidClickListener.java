/*
 * Drops repeated clicks: onClick compares the current time with the last accepted click and routes
 * it to onValidClick or onForbiddenClick, which subclasses override and which do nothing by
 * default.
 */
package com.telnetro.recyclerview.interfaces;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击监听，间隔内的重复点击会被忽略
 */
@NBSInstrumented
public class ForbidClickListener implements View.OnClickListener {
    private static final int CLICK_INTERVAL = 1000;//一秒
    private long lastClickTime;

    protected int getClickInterval(){
        return CLICK_INTERVAL;
    }

    protected void onValidClick(View view) {

    }

    protected void onForbiddenClick() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        long currentTimemillis = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first click passes. With the default 1000 ms, clicks
        // at 5000 and 5600 give 600 < 1000, which is forbidden; a click at 6000 gives exactly 1000
        // and is accepted.
        if ((currentTimemillis - lastClickTime)<getClickInterval()){
            onForbiddenClick();
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only accepted clicks move the timestamp, so rapid taps cannot stretch the blocked
        // window.
        lastClickTime = currentTimemillis;
        onValidClick(v);
        NBSActionInstrumentation.onClickEventExit();
    }

    protected void onValidClickAt(View view, int position) {

    }

}
