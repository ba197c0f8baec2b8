/*
 * Declares no members, so all its callback behaviour comes from the inherited library activity.
 */
package com.zalrinor.ldwc.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity
  extends AbsWXCallbackActivity
{}
