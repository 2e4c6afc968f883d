/*
 * Robolectric tests for WXPayEntryActivity, which receives payment responses. deliver packs a
 * response into a bundle and sends it through the SDK's MMessageActV2 channel to the package's
 * .wxapi.WXPayEntryActivity. It checks that this name resolves to WXPayEntryActivity as an alias
 * target, then creates the activity from the started intent. The tests check the toast, the tag
 * sent to the PayUtils listener, the broadcast with its payment fields, and whether the activity
 * finishes: a payment response finishes it whether it succeeded or failed, and another response
 * type leaves it open.
 */
package com.share.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zjonline.xsb_main.PayUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends the response as WeChat does, through the SDK's channel, and starts what it asks for. */
    private WXPayEntryActivity deliver(BaseResp resp) {
        Bundle bundle = new Bundle();
        // The response's own toBundle fills the extras, so the activity reads them as it would
        // from a real delivery.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp";
        MMessageActV2.send(app, args);
        // send only starts an activity, so the intent is taken from the shadow and the activity is
        // built from it by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.targetActivity);
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, intent);
        // Only create() runs, so onCreate alone is expected to handle the response, show the
        // toast, broadcast and finish.
        return controller.create().get();
    }

    private Intent lastBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Throws an index exception if nothing was broadcast.
        return sent.get(sent.size() - 1);
    }

    @Test
    public void paidResultIsToldNotifiedBroadcastAndCloses() {
        List<String> results = new ArrayList<>();
        // Only the tag is recorded; the data argument is ignored.
        PayUtils.setPayResultListener((tag, data) -> results.add(tag));
        PayResp resp = new PayResp();
        // 0 is the SDK's success code. The transaction and openId are expected to come back
        // unchanged as extras of the broadcast.
        resp.errCode = 0;
        resp.transaction = "t1";
        resp.openId = "o1";
        WXPayEntryActivity activity = deliver(resp);

        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        assertTrue(results.contains("onRespWXPayEntryActivity_success"));
        Intent broadcast = lastBroadcast();
        assertEquals("afterWXPaySuccess", broadcast.getAction());
        // The broadcast is limited to this app's package.
        assertEquals(app.getPackageName(), broadcast.getPackage());
        assertEquals(0, broadcast.getIntExtra("errCode", -1));
        assertEquals("t1", broadcast.getStringExtra("transaction"));
        assertEquals("o1", broadcast.getStringExtra("openId"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledPaymentBroadcastsFailure() {
        PayResp resp = new PayResp();
        // A user cancel counts as a failed payment: it gets the failure toast and afterWXPayFail,
        // and the activity still finishes.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity activity = deliver(resp);

        assertEquals("微信支付失败，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("afterWXPayFail", lastBroadcast().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherResponseTypeLeavesActivityOpen() {
        // SendAuth.Resp is a login response, not a payment, and the activity is expected to stay
        // open for it.
        assertFalse(deliver(new SendAuth.Resp()).isFinishing());
    }
}
