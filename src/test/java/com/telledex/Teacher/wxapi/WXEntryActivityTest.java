/*
 * Drives WXEntryActivity with intents that the WeChat SDK builds, checking that each answer
 * reaches the registered handler and that the activity finishes. Here the test itself is the
 * handler, collecting answers through onResp. fromWeChat packs a response into a bundle, lets
 * MMessageActV2.send start an activity, and reads that started intent back from the shadow
 * application. The static AbsWXCallbackActivity.handler outlives a test, so each test sets it
 * first and stopListening clears it afterwards.
 */
package com.telledex.Teacher.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.telledex.Teacher.BuildConfig;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.share.mm.AbsWXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stands for the engine feature that waits for WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest implements IWXAPIEventHandler {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds responses in arrival order; the tests index into it, with the login at 0 and the share
     * at 1.
     */
    private final List<BaseResp> answers = new ArrayList<>();

    @Override public void onReq(BaseReq req) {}
    @Override public void onResp(BaseResp resp) { answers.add(resp); }

    @After
    public void stopListening() {
        // Without this, the static handler would still point at this instance and feed a later
        // test's answers into this list.
        AbsWXCallbackActivity.handler = null;
    }

    /** WeChat's intent with its answer, made by the WeChat SDK. */
    private Intent fromWeChat(BaseResp resp) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = BuildConfig.APPLICATION_ID;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // send must succeed and starts the activity itself, so the intent is read back as the next
        // started activity rather than built by hand.
        assertTrue(MMessageActV2.send(app, args));
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The second test sends an intent without this token extra, and that intent yields no
        // answer.
        return intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    }

    @Test
    public void handsWeChatsAnswersToTheAppAndCloses() {
        AbsWXCallbackActivity.handler = this;
        SendAuth.Resp login = new SendAuth.Resp();
        login.code = "the-code";
        login.state = "the-state";
        Intent intent = fromWeChat(login);
        // Resolving the intent checks the manifest entry it targets, so the name, export flag and
        // launch mode come from that declaration.
        ActivityInfo declared = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(WXEntryActivity.class.getName(), declared.name);
        assertTrue(declared.exported);
        // a second answer must reach the running activity, not a new one
        assertNotEquals(ActivityInfo.LAUNCH_MULTIPLE, declared.launchMode);

        // setup runs the activity through create and resume, so onCreate has already delivered the
        // login answer before answers.get(0).
        var controller = Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
        SendAuth.Resp got = (SendAuth.Resp) answers.get(0);
        assertEquals("the-code", got.code);
        assertEquals("the-state", got.state);
        assertTrue(controller.get().isFinishing());

        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // newIntent hands the second answer to the same activity instance through onNewIntent, so
        // the list grows to 2 without a new activity starting.
        controller.newIntent(fromWeChat(share));
        assertEquals(2, answers.size());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, answers.get(1).errCode);
    }

    @Test
    public void dropsAnIntentNotFromWeChatAndCloses() {
        AbsWXCallbackActivity.handler = this;
        Intent intent = new Intent(app, WXEntryActivity.class);
        // A bare intent carrying no WeChat data still makes the activity finish, and onResp is
        // never called.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get().isFinishing());
        assertTrue(answers.isEmpty());
    }
}
