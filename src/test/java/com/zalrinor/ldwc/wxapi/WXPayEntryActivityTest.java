/*
 * Checks that the app's WXPayEntryActivity passes WeChat Pay answers only to the payment feature's
 * handler. Both static handlers get their own recorder, so an answer routed to the sign-in side
 * would show up in signIn.
 */
package com.zalrinor.ldwc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest
{
  @Test
  public void cancelledPaymentReachesThePaymentFeatureOnly() throws Exception
  {
    WeChat payment = new WeChat();
    WeChat signIn = new WeChat();
    AbsWXPayCallbackActivity.payHandler = payment;
    AbsWXCallbackActivity.handler = signIn;
    PayResp answer = new PayResp();
    answer.errCode = -2;
    answer.prepayId = "prepay-1";

    // The PayResp travels through the same OpenSDK channel as a sign-in answer; only the entry
    // name differs.
    Activity activity = WeChat.open(WeChat.answer(".wxapi.WXPayEntryActivity", answer, true)).get();

    assertTrue(activity instanceof WXPayEntryActivity);
    assertEquals(1, payment.received.size());
    PayResp resp = (PayResp) payment.received.get(0);
    assertEquals(-2, resp.errCode);
    assertEquals("prepay-1", resp.prepayId);
    assertTrue(signIn.received.isEmpty());
    assertTrue(activity.isFinishing());
  }
}
