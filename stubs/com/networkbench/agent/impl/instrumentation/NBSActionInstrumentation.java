/*
 * Stand-in for the Tingyun monitoring agent, a monitoring service's client that is not served here.
 * Only the members the app calls, with empty bodies: nothing is measured or reported.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.View;

public class NBSActionInstrumentation {
    public static void onClickEventEnter(View view) {
    }

    public static void onClickEventExit() {
    }

    public static void onKeyDownAction(int keyCode) {
    }

    public static void setRowTagForList(Object holder, int position) {
    }
}
