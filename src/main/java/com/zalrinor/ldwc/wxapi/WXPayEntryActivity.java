/*
 * Declares no members, so all its pay-callback behaviour comes from the inherited library
 * activity.
 */
package com.zalrinor.ldwc.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity
  extends AbsWXPayCallbackActivity
{}
