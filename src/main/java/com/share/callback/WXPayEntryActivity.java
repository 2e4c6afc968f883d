/*
 * Receives the WeChat SDK's payment callback and passes the outcome on inside the app. onCreate
 * and onNewIntent hand the intent to an IWXAPI, which calls back onReq or onResp. onResp turns a
 * pay response into a toast, a package-scoped broadcast and PayUtils notifications, then closes
 * the activity. The IWXAPI takes its app id from OpenPayEmptyActivity.wxAppId at creation, so that
 * value must be set before this activity starts.
 */
package com.share.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zjonline.utils.LogUtils;
import com.zjonline.utils.ToastUtils;
import com.zjonline.xsb_main.OpenPayEmptyActivity;
import com.zjonline.xsb_main.PayUtils;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.log("------------WXPayEntryActivity--------->");
        String openId = OpenPayEmptyActivity.wxAppId;
        // An empty or null wxAppId falls back to a fixed literal id, so creation does not abort.
        wxApi = WXAPIFactory.createWXAPI(this, TextUtils.isEmpty(openId) ? "YOUR_WX_APP_ID" : openId, false);
        if (getIntent() != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Replacing the stored intent keeps later getIntent calls in step with the response
            // just delivered; wxApi is the instance built in onCreate.
            setIntent(intent);
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq != null) {
            LogUtils.log("----------------onReq----->" + baseReq.getType() + "-->" + baseReq.transaction);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtils.log("---------------onResp------>" + resp.getType() + "-->" + resp.transaction + "--->" + resp.errCode + "--->" + resp.errStr);
        // 判断是否是支付返回
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent();
            // Limiting the broadcast to this package means only receivers inside the app get the
            // result extras.
            intent.setPackage(getPackageName());
            Bundle bundle = new Bundle();
            bundle.putInt("errCode", resp.errCode);
            bundle.putString("errStr", resp.errStr);
            bundle.putString("transaction", resp.transaction);
            bundle.putString("openId", resp.openId);
            intent.putExtras(bundle);
            // Only errCode 0 counts as success; every other code takes the failure branch.
            if (resp.errCode == 0) {
                ToastUtils.show(this,"付款成功");
                PayUtils.notifyResult("onRespWXPayEntryActivity_success", null);
                intent.setAction("afterWXPaySuccess");
                sendBroadcast(intent);
            } else {
                ToastUtils.show(this,"微信支付失败，请重试");
                intent.setAction("afterWXPayFail");
                sendBroadcast(intent);
            }

            // This call runs on both branches, so a success makes two PayUtils calls: the success
            // tag first, then this one.
            PayUtils.notifyResult("onRespWXPayEntryActivity", null);
            // Finishing happens only inside the pay branch; other response types leave the
            // activity open.
            finish();
        }

    }

}
