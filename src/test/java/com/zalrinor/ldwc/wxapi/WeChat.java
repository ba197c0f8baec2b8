/*
 * Drives the app the way the WeChat app would in Robolectric tests. answer sends a response
 * through the OpenSDK's MMessageActV2, takes the intent Robolectric recorded, and can add WeChat's
 * token. open resolves that intent through the package manager and starts the declared activity.
 * An instance goes into a callback activity's static handler field and records each response that
 * reaches it.
 */
package com.zalrinor.ldwc.wxapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Plays WeChat: answers the app through the OpenSDK, and records what reaches the app's features. */
final class WeChat
  implements IWXAPIEventHandler
{
  final List<BaseResp> received = new ArrayList<>();

  @Override
  public void onReq(BaseReq req) {}

  @Override
  public void onResp(BaseResp resp)
  {
    received.add(resp);
  }

  /** WeChat's answer to the app's entry activity `entry` (such as ".wxapi.WXEntryActivity"). */
  static Intent answer(String entry, BaseResp resp, boolean withToken)
  {
    Application app = RuntimeEnvironment.getApplication();
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = app.getPackageName();
    args.targetClassName = app.getPackageName() + entry;
    args.bundle = new Bundle();
    resp.toBundle(args.bundle);
    // Because the wrapper's getPackageName returns WeChat's package, the SDK marks the answer as
    // sent by WeChat. send must return true for an intent to have been started.
    assertTrue(MMessageActV2.send(new ContextWrapper(app) {
      @Override
      public String getPackageName()
      {
        return "com.tencent.mm";
      }
    }, args));
    // Robolectric records started activities instead of launching them. Copying the recorded
    // intent leaves it unchanged when the token is added.
    Intent intent = new Intent(shadowOf(app).getNextStartedActivity());
    if (withToken) {
      intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }
    return intent;
  }

  /** Opens the activity that Android resolves the answer to; it must be exported to WeChat. */
  static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException
  {
    ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
      .resolveActivity(intent, 0).activityInfo;
    assertTrue(info.exported);
    // info.name comes from the manifest, so the class opened is the one Android would start.
    // setup() runs onCreate, which handles the answer before returning.
    return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
  }
}
