/*
 * Stand-in for the Tingyun monitoring agent, a monitoring service's client that is not served here.
 * Only the members the app calls, with empty bodies: nothing is measured or reported.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;

public class NBSGestureInstrument {
    public static void dispatchTouchEvent(MotionEvent event) {
    }
}
