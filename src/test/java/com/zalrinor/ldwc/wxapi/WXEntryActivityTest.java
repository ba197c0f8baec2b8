/*
 * Checks that the activity the manifest declares for .wxapi.WXEntryActivity, reached the way
 * WeChat reaches it, hands sign-in and share answers to the sign-in handler and drops answers
 * without WeChat's token. Each test builds the intent with WeChat.answer, starts the resolved
 * activity with WeChat.open, then reads what signIn received.
 */
package com.zalrinor.ldwc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest
{
  /**
   * JUnit builds a new test object for each test, so every test starts with an empty recorder.
   */
  private final WeChat signIn = new WeChat();

  @Before
  public void register()
  {
    // The field is static, so without this each test's answers would reach the previous test's
    // recorder.
    AbsWXCallbackActivity.handler = signIn;
  }

  private static SendAuth.Resp signInAnswer()
  {
    SendAuth.Resp resp = new SendAuth.Resp();
    resp.code = "code-1";
    resp.state = "state-1";
    return resp;
  }

  @Test
  public void signInAnswerReachesTheSignInFeature() throws Exception
  {
    Activity activity = WeChat.open(WeChat.answer(".wxapi.WXEntryActivity", signInAnswer(), true)).get();

    assertTrue(activity instanceof WXEntryActivity);
    assertEquals(1, signIn.received.size());
    SendAuth.Resp resp = (SendAuth.Resp) signIn.received.get(0);
    // signInAnswer never sets errCode, so the 0 here is the int default carried through the
    // bundle.
    assertEquals(0, resp.errCode);
    assertEquals("code-1", resp.code);
    assertEquals("state-1", resp.state);
    assertTrue(activity.isFinishing());
  }

  @Test
  public void refusedShareReachesTheFeatureThroughANewIntent() throws Exception
  {
    ActivityController<? extends Activity> entry =
      WeChat.open(WeChat.answer(".wxapi.WXEntryActivity", signInAnswer(), true));
    SendMessageToWX.Resp share = new SendMessageToWX.Resp();
    share.errCode = -4;
    share.transaction = "share-1";

    // The same activity object gets a second answer through onNewIntent, so the share lands at
    // index 1, after the sign-in answer handled at creation.
    entry.newIntent(WeChat.answer(".wxapi.WXEntryActivity", share, true));

    assertEquals(2, signIn.received.size());
    SendMessageToWX.Resp resp = (SendMessageToWX.Resp) signIn.received.get(1);
    assertEquals(-4, resp.errCode);
    assertEquals("share-1", resp.transaction);
  }

  @Test
  public void answerWithoutWeChatsTokenHandsNothingOn() throws Exception
  {
    Activity activity = WeChat.open(WeChat.answer(".wxapi.WXEntryActivity", signInAnswer(), false)).get();

    assertTrue(signIn.received.isEmpty());
    assertTrue(activity.isFinishing());
  }
}
