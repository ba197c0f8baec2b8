/*
 * Stand-in for the io.dcloud app runtime's WeChat Pay callback activity, which no registry serves.
 * WeChat Pay answers through the same OpenSDK channel as a sign-in, so it shares that stand-in's
 * handling; the parsed PayResp goes to the handler that the runtime's WeChat payment feature sets
 * in `payHandler`.
 */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity
  extends AbsWXCallbackActivity
{
  /** Set by the runtime's WeChat payment feature; receives each answer as WeChat sent it. */
  public static IWXAPIEventHandler payHandler;

  @Override
  protected IWXAPIEventHandler handler()
  {
    return payHandler;
  }
}
