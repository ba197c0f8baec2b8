/*
 * Stand-in for the io.dcloud app runtime's WeChat sign-in and share callback activity, which no
 * registry serves. The WeChat OpenSDK checks and parses WeChat's answer; the parsed response goes
 * to the handler that the runtime's WeChat sign-in feature sets in `handler`.
 */
package io.dcloud.feature.oauth.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AbsWXCallbackActivity
  extends Activity
  implements IWXAPIEventHandler
{
  /** Set by the runtime's WeChat sign-in feature; receives each answer as WeChat sent it. */
  public static IWXAPIEventHandler handler;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    handle(getIntent());
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    setIntent(intent);
    handle(intent);
  }

  private void handle(Intent intent)
  {
    WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this);
    finish();
  }

  /** The feature that receives this activity's answers. */
  protected IWXAPIEventHandler handler()
  {
    return handler;
  }

  @Override
  public void onReq(BaseReq req) {}

  @Override
  public void onResp(BaseResp resp)
  {
    IWXAPIEventHandler feature = handler();
    if (feature != null) {
      feature.onResp(resp);
    }
  }
}
