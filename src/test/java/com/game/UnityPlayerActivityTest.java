/*
 * Drives UnityPlayerActivity under Robolectric through consent, permissions, HMS sign-in, payment
 * and update results, the real-name check, network loss, lifecycle, input and back handling. It
 * checks the outcome through dialogs, toasts, started intents, static flags and the lines logged
 * under "Unity" and other tags. Each test begins from the static state of a new process through
 * Harness.reset. Harness.start then stores the consent flag in preferences before the activity is
 * built. Tests pick branches by setting static switches on ChannelTool, Iap, AppUpdateClient and
 * others, so a switch must be set before the start or call it should affect, and it stays set for
 * the rest of that test.
 */
package com.game;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hs.jinjidezhengtai.huawei.R;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.pPbx0wQu.csd6xe1N.g36mXj34.Iee8HSs35;
import com.xstargame.sdk.ChannelTool;
import com.xstargame.sdk.Pay;
import com.xstargame.sdk.PayInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import torsavan.sns.com.admodel.AdModel;
import torsavan.sns.com.admodel.hwad.HWSplashActivity;

import static com.game.Harness.count;
import static com.game.Harness.logged;
import static com.game.Harness.start;
import static com.game.Harness.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    /**
     * One-element arrays so the anonymous listeners can count calls. loginListener and the
     * PayInterface in purchaseResultsCancelOwnOrPay both write to them.
     */
    private final int[] success = new int[1], fail = new int[1];
    private final UnityPlayerActivity.LoginListener loginListener = new UnityPlayerActivity.LoginListener() {
        public void success() {
            success[0]++;
        }

        public void fail() {
            fail[0]++;
        }
    };

    /**
     * The activity, AdModel and ChannelTool keep static fields. Without this reset, a switch such
     * as isOverseas set in one test would carry into the next.
     */
    @Before
    public void setUp() throws Exception {
        Harness.reset();
    }

    /**
     * Checks the four button labels, that the game view is already shown under the dialog, and
     * that the ad module has no activity before consent. It then idles the main looper so layout
     * runs and checks that no text is clipped.
     */
    private static void assertConsentDialog(UnityPlayerActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议", ((Button) dialog.findViewById(R.id.qc_button_yhxy)).getText());
        assertEquals("隐私政策", ((Button) dialog.findViewById(R.id.qc_button_yszc)).getText());
        assertEquals("我已阅读并同意", ((Button) dialog.findViewById(R.id.qc_checkBox_yd)).getText());
        assertEquals("同意并进入游戏", ((Button) dialog.findViewById(R.id.qc_confirm)).getText());
        assertTrue(activity.mUnityPlayer.isShown());
        assertNull(AdModel.mActivity);
        shadowOf(Looper.getMainLooper()).idle();
        // The message is taken as the first child of the confirm button's parent, so this depends
        // on the order of views in the dialog layout.
        TextView message = (TextView) ((ViewGroup) dialog.findViewById(R.id.qc_confirm).getParent()).getChildAt(0);
        for (TextView shown : new TextView[]{message, dialog.findViewById(R.id.qc_button_yhxy),
                dialog.findViewById(R.id.qc_button_yszc), dialog.findViewById(R.id.qc_checkBox_yd),
                dialog.findViewById(R.id.qc_confirm)}) {
            // The text area is the view height minus its top and bottom compound padding. For
            // example, a 48 px view with 12 px padding on each side leaves 24 px, so a 38 px
            // two-line layout fails the check.
            assertTrue(shown.getText() + " is cut", shown.getHeight() - shown.getCompoundPaddingTop()
                    - shown.getCompoundPaddingBottom() >= shown.getLayout().getHeight());
        }
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Installs a package named com.huawei.hwid with this version code. In
     * withHmsTheSignInScreenOpens that is enough for the activity to open the HMS sign-in screen.
     */
    private static void installHms() {
        PackageInfo hms = new PackageInfo();
        hms.packageName = "com.huawei.hwid";
        hms.versionCode = 30003300;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(hms);
    }

    /**
     * Delivers a result to the activity as if the activity started for ACTION_SIGN_IN had returned
     * it.
     */
    private static void signInResult(Activity activity, int resultCode, Intent data) {
        shadowOf(activity).receiveResult(new Intent(HuaweiIdAuthManager.ACTION_SIGN_IN), resultCode, data);
    }

    /**
     * Native graphics mode lays text out with real measurements, so the height check in
     * assertConsentDialog compares actual sizes.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsTheGameAndTheConsentDialog() {
        assertConsentDialog(start(false).get());
    }

    /**
     * The same checks in landscape, where the dialog has less height to fit its texts.
     */
    @Test
    @Config(qualifiers = "land")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startInLandscapeShowsTheConsentDialog() {
        assertConsentDialog(start(false).get());
    }

    /**
     * Three starts in one test: consent already saved, the showYS switch off, and overseas. showYS
     * is set back to true, so the third start shows no dialog only because of isOverseas. In that
     * overseas case the ad module gets the activity at once.
     */
    @Test
    public void savedConsentSwitchedOffOrOverseasShowsNoDialog() {
        assertNull(start(true).get().dialog);
        ChannelTool.showYS = false;
        assertNull(start(false).get().dialog);
        ChannelTool.showYS = true;
        ChannelTool.isOverseas = true;
        UnityPlayerActivity activity = start(false).get();
        assertNull(activity.dialog);
        assertSame(activity, AdModel.mActivity);
    }

    /**
     * Confirming without the tick only toasts and keeps the dialog open, with no permission
     * request. After the tick, confirm closes the dialog, saves the consent, requests permissions
     * with code 100 and hands the activity to AdModel.
     */
    @Test
    public void confirmNeedsTheTickThenSavesAndGoesOn() {
        UnityPlayerActivity activity = start(false).get();
        Dialog dialog = activity.dialog;
        dialog.findViewById(R.id.qc_confirm).performClick();
        assertEquals("请阅读和同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(activity).getLastRequestedPermission());

        dialog.findViewById(R.id.qc_checkBox_yd).performClick();
        dialog.findViewById(R.id.qc_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("Notification_Permission", Activity.MODE_PRIVATE)
                .getBoolean("mIshavePermission", false));
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertSame(activity, AdModel.mActivity);
    }

    /**
     * The links and titles arrays pair by index. Each link opens a second dialog whose body starts
     * with its title and a blank line, and closing it leaves the consent dialog open.
     */
    @Test
    public void agreementAndPolicyShowTheirTextsAndClose() {
        Dialog consent = start(false).get().dialog;
        int[] links = {R.id.qc_button_yhxy, R.id.qc_button_yszc};
        String[] titles = {"用户协议", "隐私政策"};
        for (int i = 0; i < links.length; i++) {
            consent.findViewById(links[i]).performClick();
            Dialog texts = ShadowDialog.getLatestDialog();
            assertEquals(titles[i], text(texts, R.id.qc_yhxy_title));
            assertTrue(text(texts, R.id.qc_yhxy).startsWith(titles[i] + "\n\n"));
            texts.findViewById(R.id.qc_yhxy_confirm).performClick();
            assertFalse(texts.isShowing());
            assertTrue(consent.isShowing());
        }
    }

    /**
     * With AppId "9487" the dialog cannot be cancelled, and confirm succeeds without the tick.
     * Before that, the privacy link still opens its text. The second part uses AppId "0" with
     * isUseNewStyle on, where the decline button finishes the activity.
     */
    @Test
    public void newStyleConsentAgreesShowsItsLinksOrDeclines() {
        ChannelTool.AppId = "9487";
        UnityPlayerActivity activity = start(false).get();
        assertFalse(shadowOf(activity.dialog).isCancelable());
        assertNull(AdModel.mActivity);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        activity.dialog.findViewById(R.id.qc_button_yszc).performClick();
        assertEquals("隐私政策", text(ShadowDialog.getLatestDialog(), R.id.qc_yhxy_title));
        activity.dialog.findViewById(R.id.qc_confirm).performClick();
        assertFalse(activity.dialog.isShowing());
        assertSame(activity, AdModel.mActivity);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(activity.getSharedPreferences("Notification_Permission", Activity.MODE_PRIVATE)
                .getBoolean("mIshavePermission", false));

        ChannelTool.AppId = "0";
        ChannelTool.isUseNewStyle = true;
        UnityPlayerActivity declined = start(false).get();
        declined.dialog.findViewById(R.id.qc_confirm_no).performClick();
        assertTrue(declined.isFinishing());
    }

    /**
     * Throws if the activity has requested no permissions yet.
     */
    private static List<String> asked(UnityPlayerActivity activity) {
        return Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    /**
     * assertEquals on lists also checks order. The default start asks four permissions, AppId
     * "9490" asks the first two, and "9488" asks only phone state.
     */
    @Test
    public void permissionsAskedFollowTheAppId() {
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), asked(start(true).get()));
        ChannelTool.AppId = "9490";
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE),
                asked(start(true).get()));
        ChannelTool.AppId = "9488";
        assertEquals(Collections.singletonList(Manifest.permission.READ_PHONE_STATE), asked(start(true).get()));
    }

    /**
     * With storage granted and phone state denied, the result brings the missing-permission toast.
     * Once both are granted, a second result adds no toast, so the count stays at 1.
     */
    @Test
    public void refusedPhoneOrStoragePermissionToasts() {
        UnityPlayerActivity activity = start(true).get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("应用缺少SDK运行必须的电话、使用存储空间两个权限！请点击\"应用权限\"，打开所需要的权限。",
                ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * started drains every intent the launch queued. Without the HMS package, the payment sign-in
     * check is among them but the account sign-in is not, and isLoging stays false.
     */
    @Test
    public void withoutHmsThereIsNoSignInButThePaymentCheckRuns() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : started(start(true).get())) {
            actions.add(intent.getAction());
        }
        assertTrue(actions.contains(IapClient.ACTION_PAY_SIGN_IN));
        assertFalse(actions.contains(HuaweiIdAuthManager.ACTION_SIGN_IN));
        assertFalse(UnityPlayerActivity.isLoging);
    }

    /**
     * With HMS present, the first activity started for a result is the account sign-in with
     * request code 100, and a toast announces it.
     */
    @Test
    public void withHmsTheSignInScreenOpens() {
        installHms();
        ShadowActivity.IntentForResult signIn = shadowOf(start(true).get()).getNextStartedActivityForResult();
        assertEquals(HuaweiIdAuthManager.ACTION_SIGN_IN, signIn.intent.getAction());
        assertEquals(100, signIn.requestCode);
        assertEquals("正在登录您的华为账号...", ShadowToast.getTextOfLatestToast());
    }

    /**
     * HMS is installed only after the start, so sign-in results come only from the calls here.
     * isLogin is cleared before each round so every result's effect is visible. An account extra
     * and status code 8 both count as success, and RESULT_CANCELED counts as a failure.
     */
    @Test
    public void signInResultsSignInOrFail() {
        UnityPlayerActivity activity = start(true).get();
        installHms();
        UnityPlayerActivity.isLogin(loginListener);
        signInResult(activity, Activity.RESULT_OK,
                new Intent().putExtra(HuaweiIdAuthManager.EXTRA_AUTH_HUAWEI_ID, new AuthHuaweiId("玩家", "open-1")));
        assertTrue(UnityPlayerActivity.isLogin);
        assertEquals(1, success[0]);
        assertEquals(1, logged("xybUnityPlayerActivityhw", "player info: 玩家"));
        assertEquals(1, logged("xybUnityPlayerActivityhw", "上报了GAMEBEGIN"));

        UnityPlayerActivity.isLogin = false;
        UnityPlayerActivity.isLogin(loginListener);
        signInResult(activity, Activity.RESULT_OK, new Intent().putExtra(HuaweiIdAuthManager.EXTRA_STATUS_CODE, 8));
        assertTrue(UnityPlayerActivity.isLogin);
        assertEquals(2, success[0]);

        UnityPlayerActivity.isLogin = false;
        UnityPlayerActivity.isLogin(loginListener);
        signInResult(activity, Activity.RESULT_CANCELED, null);
        assertFalse(UnityPlayerActivity.isLogin);
        assertEquals(1, fail[0]);
    }

    /**
     * Results use request code 300. A cancel toasts and fails. returnCode 60051 shows the
     * owned-item toast, fails again and sends "101,null,null" by U3dCallIOS. returnCode 0 with
     * purchase data succeeds without another failure.
     */
    @Test
    public void purchaseResultsCancelOwnOrPay() {
        UnityPlayerActivity activity = start(true).get();
        Pay.payInterface = new PayInterface() {
            public void success() {
                success[0]++;
            }

            public void fail() {
                fail[0]++;
            }
        };
        activity.onActivityResult(300, Activity.RESULT_CANCELED, new Intent());
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(1, fail[0]);

        activity.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("returnCode", 60051));
        assertEquals("已拥有该商品", ShadowToast.getTextOfLatestToast());
        assertEquals(2, fail[0]);
        assertTrue(Harness.sent("U3dCallIOS", "101,null,null"));

        activity.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0)
                .putExtra("inAppPurchaseData", "{\"purchaseToken\":\"token-1\"}"));
        assertEquals(1, success[0]);
        assertEquals(2, fail[0]);
    }

    /**
     * The first started call drains the launch intents so the empty check sees only getBilling.
     * When Iap.signedIn is false, getBilling starts the payment sign-in for result with request
     * code 200.
     */
    @Test
    public void paymentNotReadyStartsItsResolution() {
        UnityPlayerActivity activity = start(true).get();
        Iap.signedIn = true;
        started(activity);
        activity.getBilling();
        assertTrue(started(activity).isEmpty());
        Iap.signedIn = false;
        activity.getBilling();
        ShadowActivity.IntentForResult resolution = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(IapClient.ACTION_PAY_SIGN_IN, resolution.intent.getAction());
        assertEquals(200, resolution.requestCode);
    }

    /**
     * upgradeInfo is set before the start because the update check runs at launch. The shown
     * dialog's message then includes the version "2.0".
     */
    @Test
    public void anAvailableUpdateShowsTheUpdateDialog() {
        AppUpdateClient.upgradeInfo = new ApkUpgradeInfo("2.0");
        start(true);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2.0"));
    }

    /**
     * gameTrialProcess is registered during the start. A passing check leaves the activity
     * running, and a failing one toasts and finishes it.
     */
    @Test
    public void failedRealNameCheckEndsTheTrial() {
        UnityPlayerActivity activity = start(true).get();
        PlayersClient.gameTrialProcess.onCheckRealNameResult(true);
        assertFalse(activity.isFinishing());
        PlayersClient.gameTrialProcess.onCheckRealNameResult(false);
        assertEquals("实名认证失败，试玩结束", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * The receiver runs on the main looper, so the test idles it after the broadcast before
     * reading the toast.
     */
    @Test
    public void losingTheNetworkToasts() {
        UnityPlayerActivity activity = start(true).get();
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("没有连接网络", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The start itself logs one resume, so two more resumes make three. With isDoKP set, the game
     * gets "103" once, so the flag is used up on the first resume after it is set.
     */
    @Test
    public void pauseAndResumeReachTheGameAndSendThePendingSplashOnce() {
        ActivityController<UnityPlayerActivity> controller = start(true);
        controller.pause();
        assertEquals(1, logged("Unity", "pause"));
        assertEquals(1, logged("HmsGames", "hideFloatWindow"));
        UnityPlayerActivity.isDoKP = true;
        controller.resume().pause().resume();
        assertEquals(3, logged("Unity", "resume"));
        assertEquals(3, logged("HmsGames", "showFloatWindow"));
        assertEquals(1, count("SendMessage", "103"));
    }

    /**
     * The negative button only dismisses the dialog, and the looper is idled for the dismissal to
     * apply. With isOverseas set, the same key shows the English prompt.
     */
    @Test
    public void backAsksBeforeLeaving() {
        UnityPlayerActivity activity = start(true).get();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        ChannelTool.isOverseas = true;
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("Confirmed exit?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /**
     * The switches and adSpIds must be set before the start. The process is reported at cached
     * importance so that restart counts as a return from the background. The game gets "151" once,
     * and after 500 ms the splash screen for id "132" is the first new intent.
     */
    @Test
    public void backFromTheBackgroundTellsTheGameAndShowsTheResumeSplash() {
        ChannelTool.kpSwitch = true;
        ChannelTool.isSuccessKP = true;
        Iee8HSs35.adSpIds = Collections.singleton("132");
        ActivityController<UnityPlayerActivity> controller = start(true);
        UnityPlayerActivity activity = controller.get();
        started(activity);
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(
                activity.getApplicationInfo().processName, 1, null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(background));
        controller.pause().stop().restart();
        assertEquals(1, count("SendMessage", "151"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent splash = started(activity).get(0);
        assertEquals(HWSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("132", splash.getStringExtra("ID"));
    }

    /**
     * KeyEvent(0, "ab", 0, 0) builds an ACTION_MULTIPLE event with characters. Each kind of input
     * and the configuration change is logged once by the game view.
     */
    @Test
    public void inputFocusAndConfigurationReachTheGame() {
        ActivityController<UnityPlayerActivity> controller = start(true);
        UnityPlayerActivity activity = controller.get();
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.onWindowFocusChanged(false);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(1, logged("Unity", "injectEvent KeyEvent { action=ACTION_MULTIPLE"));
        assertEquals(1, logged("Unity", "injectEvent KeyEvent { action=ACTION_UP"));
        assertEquals(1, logged("Unity", "injectEvent MotionEvent { action=ACTION_DOWN"));
        assertEquals(1, logged("Unity", "windowFocusChanged false"));
        assertEquals(1, logged("Unity", "configurationChanged"));
    }

    /**
     * appName comes from the app's resources, while companyName follows ChannelTool.companyName
     * once it is set.
     */
    @Test
    public void appAndCompanyNames() {
        UnityPlayerActivity activity = start(true).get();
        assertEquals("游戏", activity.appName());
        ChannelTool.companyName = "测试公司";
        assertEquals("测试公司", activity.companyName());
    }
}
