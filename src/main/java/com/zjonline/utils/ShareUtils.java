/*
 * Sends the bean's url as plain text through a chooser titled bean.title. The listener runs right
 * after startActivity returns, on the calling thread.
 */
package com.zjonline.utils;

import android.app.Activity;
import android.content.Intent;

import com.zjonline.mvp.utils.UMengToolsInit;

public class ShareUtils {
    /** Offers the bean's link through the system share sheet; listener, if any, runs once it is open. */
    public static void share(Activity activity, UMengToolsInit.ShareBean bean, Runnable listener) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, bean.url);
        activity.startActivity(Intent.createChooser(send, bean.title));
        if (listener != null) {
            listener.run();
        }
    }
}
