/*
 * Receives callbacks from the WeChat Open SDK. onCreate builds an IWXAPI for this activity and
 * passes the launching intent to handleIntent with this activity as the handler. The SDK then
 * calls onReq for requests coming from WeChat, or onResp for results of requests this app sent.
 * Both callbacks end with finish, so the activity closes after handling one event.
 */
package com.pritera.socialelectronicbusiness.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.pritera.socialelectronicbusiness.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                handleGetMessage();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                handleShowMessage((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
        // finish runs for every request type, including those that reach the default branch.
        finish();
    }

    private void handleGetMessage() {

    }

    private void handleShowMessage(ShowMessageFromWX.Req req) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        String result = "";
        // Only the denied, cancelled and send-failed codes set a message; any other code, success
        // included, keeps the initial value, which is still passed to the toast.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result ="发送被拒绝";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result ="你取消了分享";
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                result ="分享失败";
                break;
        }
        ToastUtil.show(result);
        finish();
    }
}
