/*
 * Hosts the Unity player as the game's main activity and ties it to Huawei account sign-in, game
 * player events, in-app purchase results, update checks, a consent dialog and runtime permissions.
 * onCreate builds the UnityPlayer and then calls ejectDialog, which either shows the consent
 * dialog or goes straight to getPerms and init. init calls isLogin, which launches the sign-in
 * intent; its result returns to onActivityResult under request code 100. The static app reference
 * and the static isLogin and isLoging flags are shared by the static entry points and the SDK
 * callbacks. Lifecycle callbacks forward pause, resume, focus and input to the UnityPlayer and
 * report GAMEBEGIN or GAMEEND player events.
 */
package com.game;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.hs.jinjidezhengtai.huawei.R;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.pPbx0wQu.csd6xe1N.g36mXj34.BqC2Acnsm;
import com.pPbx0wQu.csd6xe1N.g36mXj34.Iee8HSs35;
import com.umeng.analytics.MobclickAgent;
import com.unity3d.player.UnityPlayer;
import com.util.sp.MLog;
import com.util.sp.SPUtil;
import com.xstargame.sdk.ChannelTool;
import com.xstargame.sdk.Pay;
import com.xstargame.sdk.PayInterface;
import com.xstargame.sdk.U3dPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import torsavan.sns.com.admodel.AdModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BqC2Acnsm.NetEvent so that onNetChange receives network state changes, once onCreate
 * has registered this activity through Iee8HSs35.setNetEvent.
 */
public class UnityPlayerActivity extends Activity implements BqC2Acnsm.NetEvent {

    /**
     * Event types passed to submitPlayerInfo: GAMEBEGIN is sent after sign-in and on each resume,
     * GAMEEND on each pause and in doFinish.
     */
    private static String GAMEBEGIN = "GAMEBEGIN";
    private static String GAMEEND = "GAMEEND";
    /**
     * Of these network states, only NETWORK_NONE is compared, in onNetChange.
     */
    public static final int NETWORK_MOBILE = 0;
    public static final int NETWORK_NONE = -1;
    public static final int NETWORK_WIFI = 1;
    /**
     * Assigned in onCreate and read by every static method, such as isLogin and consumePurchase,
     * so those depend on onCreate having run.
     */
    public static UnityPlayerActivity app;
    /**
     * isLogin becomes true once sign-in succeeds. isLoging is true while the sign-in intent is
     * pending, and isLogin(...) then refuses to start a second attempt.
     */
    public static boolean isLogin = false;
    public static boolean isLoging = false;
    /**
     * The same request code serves the sign-in activity (onActivityResult) and the runtime
     * permission request (onRequestPermissionsResult); the two results arrive through different
     * callbacks.
     */
    private static final int permCode = 100;
    /**
     * One-shot flag: onResume clears it and sends "103" to Unity when it is set.
     */
    public static boolean isDoKP = false;
    /**
     * Re-entry guard for getPerm; onRequestPermissionsResult clears it after handling the answer.
     */
    private boolean isGetPerm = false;
    /**
     * Collects the permissions that checkSelfPermission reports as not granted; getPerm turns it
     * into the array passed to requestPermissions.
     */
    private List<String> mPermList = new ArrayList<>();
    /**
     * Copy of Build.VERSION.SDK_INT taken in onCreate; getPerms and onRequestPermissionsResult
     * compare it with 23, the first level with runtime permissions.
     */
    int currentapiVersion = 0;
    /**
     * Created lazily on the first login that finds the mobile services available, then reused for
     * later sign-in intents.
     */
    private HuaweiIdAuthService service = null;
    HuaweiApiClient apiClient = null;
    BuoyClient buoyClient = null;
    JosAppsClient appsClient = null;
    /**
     * Set by currentPlayerInfo after sign-in; initApiClient passes whatever value it holds at that
     * moment to getJosAppsClient.
     */
    AuthHuaweiId myAuthHuaweiId = null;
    Dialog dialog = null;
    /**
     * Mirrors the consent checkbox; the confirm button continues startup only while it is true.
     */
    boolean yd = true;
    Dialog dialog_yhxy = null;
    /**
     * Written by onStop from isRunningForeground; onStart treats a false value as the app coming
     * back from the background. It starts as true, so the first onStart is not a reopen.
     */
    private boolean isCurrentRunningForeground = true;
    protected UnityPlayer mUnityPlayer;
    /**
     * Both point at the "Notification_Permission" preferences file, whose boolean
     * "mIshavePermission" records that the user accepted the consent dialog.
     */
    private SharedPreferences mTable;
    private SharedPreferences.Editor mEdit;
    Configuration mConfiguration;
    /**
     * Screen orientation captured when the consent dialog is built; the agreement and policy
     * buttons reuse it to pick a landscape or portrait layout.
     */
    int ori;
    private boolean mIshavePermission;
    /**
     * The listener from the latest login call; onActivityResult and currentPlayerInfo notify it.
     */
    private LoginListener mLoginListener;
    private PlayersClient mClient;
    public String vivoOpenid = "";

    public static UnityPlayerActivity getActivity() {
        return app;
    }

    /**
     * Reads app_name from the HMS pay resource class through the static app, so it works only
     * after onCreate.
     */
    public String appName() {
        return app.getResources().getString(com.huawei.hms.pay.R.string.app_name);
    }

    public String companyName() {
        return ChannelTool.companyName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before any content view is set, so this
        // comes before super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(true);
        MobclickAgent.setSessionContinueMillis(40000);
        Iee8HSs35.setNetEvent(this);
        app = this;
        currentapiVersion = Build.VERSION.SDK_INT;
        // RGBX_8888 gives the window a 32-bit surface format without alpha for the Unity view.
        getWindow().setFormat(PixelFormat.RGBX_8888);
        // The UnityPlayer becomes the whole content view and takes focus, so key and touch input
        // reach it.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // Runs last, so the consent dialog appears above the already attached Unity view.
        ejectDialog();
    }

    /**
     * If already signed in, calls success at once; a null listener, as passed by init, is skipped.
     * If a sign-in is pending, shows a wait toast and returns without calling the listener.
     * Otherwise starts login and registers the trial-play listener.
     */
    public static void isLogin(LoginListener listener){
        if (getActivity() == null) {
            Toast.makeText(getActivity(),"页面错误,请稍后重试!",Toast.LENGTH_SHORT).show();
            listener.fail();
            return;
        }
        if (isLogin) {
            if (listener != null)
                listener.success();
        } else {
            if (isLoging) {
                Toast.makeText(getActivity(),"正在登录您的华为账号,请稍候！",Toast.LENGTH_SHORT).show();
                return;
            }
            getActivity().login(listener);
            getActivity().initTryPlayListener();
        }
    }

    /**
     * Stores the listener, makes sure the API clients exist and checks whether the mobile services
     * are available against the given version number. Only on SUCCESS does it set isLoging and
     * launch the sign-in intent. Otherwise it runs the update check and billing probe and leaves
     * the listener uncalled.
     */
    public void login(final LoginListener listener){

        mLoginListener = listener;
        initApiClient(true);

        int i = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(UnityPlayerActivity.getActivity(), 30003300);
        Pay.i("i=" + i);
        if (i == ConnectionResult.SUCCESS) {
            isLoging = true;
            Pay.i("准备登录");
            if (service == null) {
                // Default auth parameters; the service is kept in a field so later logins reuse
                // it.
                HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams();
                service = HuaweiIdAuthManager.getService(UnityPlayerActivity.getActivity(), authParams);
            }
            Toast.makeText(UnityPlayerActivity.getActivity(), "正在登录您的华为账号...", Toast.LENGTH_SHORT).show();
            // The result comes back in onActivityResult with requestCode == permCode.
            startActivityForResult(service.getSignInIntent(), permCode);
        } else {
            checkUpdate();
            getBilling();
        }

    }

    /**
     * Login callback handed to isLogin/login and notified from onActivityResult or
     * currentPlayerInfo.
     */
    public interface LoginListener {
        void success();
        void fail();
    }

    public AuthHuaweiId getHuaweiIdInfo() {
        return huaweiIdInfo;
    }

    public void setHuaweiIdInfo(AuthHuaweiId huaweiIdInfo) {
        this.huaweiIdInfo = huaweiIdInfo;
    }

    /**
     * Set together with myAuthHuaweiId in currentPlayerInfo; submitPlayerInfo reads it through
     * getHuaweiIdInfo to build its players client.
     */
    private AuthHuaweiId huaweiIdInfo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every activity result, including unrelated ones, so isLogin can start a new
        // sign-in afterwards.
        isLoging = false;
        if (requestCode == permCode) {
            Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
            if (authHuaweiIdTask.isSuccessful()) {
                currentPlayerInfo(authHuaweiIdTask.getResult());
            } else {
                // Status code 8 is treated as success: isLogin is set and the listener notified,
                // but currentPlayerInfo is not called, so no player event, update check or billing
                // probe runs on this path.
                if (((ApiException) authHuaweiIdTask.getException()).getStatusCode() == 8) {
                    Pay.i("登录成功2");
                    isLogin = true;
                    isLoging = false;
                    if (mLoginListener != null) {
                        mLoginListener.success();
                    }
                } else {
                    Pay.e("sign in failed : " + ((ApiException) authHuaweiIdTask.getException()).getStatusCode());
                    isLogin = false;
                    if (mLoginListener != null) {
                        mLoginListener.fail();
                    }
                }
            }
        }
        int retCode;
        // Request code 200 is the one getBilling passes to startResolutionForResult; its return
        // code is only logged.
        if (requestCode == 200&&data != null) {
            retCode = data.getIntExtra("returnCode", -1);
            MLog.e("xybUnityPlayerActivityhw", "200 returnCode = " + retCode);
        }
        // Purchase results under request code 300. Only return codes 60000, 60051 and 0 call back
        // into the PayInterface; any other code leaves it without a success or fail call.
        if (requestCode == 300 && data != null) {
            PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
            int returnCode = purchaseResultInfo.getReturnCode();
            Pay.i("returnCode = " + returnCode);
            PayInterface mPay = Pay.getPayInterface();
            // This branch shows a payment-cancelled toast and reports failure.
            if (returnCode == 60000) {
                Toast.makeText(UnityPlayerActivity.getActivity(), "取消支付", Toast.LENGTH_SHORT).show();
                mPay.fail();
            } else if (returnCode == 60051) {
                mPay.fail();
                U3dPlugin.U3dCallIOS("101",null,null);
                Pay.e("检查是否存在掉单,自调101,重查");
                Toast.makeText(UnityPlayerActivity.getActivity(), "已拥有该商品", Toast.LENGTH_SHORT).show();
            } else if (returnCode == 0) {
                String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
                String purchaseToken = "";
                try {
                    JSONObject json = new JSONObject(inAppPurchaseData);
                    purchaseToken = json.getString("purchaseToken");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                consumePurchase(purchaseToken);
                mPay.success();
            }
        }
    }

    /**
     * Stores the account, marks the user signed in and notifies the listener before any player
     * data is fetched. It then fetches the current player asynchronously and, on success, reports
     * GAMEBEGIN; the update check and billing probe start right away, without waiting for that
     * fetch.
     */
    private void currentPlayerInfo(AuthHuaweiId authHuaweiId) {
        myAuthHuaweiId = authHuaweiId;
        setHuaweiIdInfo(authHuaweiId);
        Pay.i("AuthHuaweiId:" + myAuthHuaweiId.toString());
        isLogin = true;
        isLoging = false;
        if (mLoginListener != null)
            mLoginListener.success();
        PlayersClient client = Games.getPlayersClient(this, authHuaweiId);
        Task<Player> task = client.getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                MLog.e("xybUnityPlayerActivityhw","获取玩家信息 Success, player info: " + player.getDisplayName());
                submitPlayerInfo(GAMEBEGIN);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    MLog.e("xybUnityPlayerActivityhw","获取玩家信息 failed, status: " + apiException.getStatusCode());
                }
            }
        });
        checkUpdate();
        getBilling();

    }

    /**
     * Fetches the current player again from the stored account, then submits the event under a
     * fresh random UUID. Results on both levels are only logged; nothing is returned to the
     * caller.
     */
    private void submitPlayerInfo(final String eventType) {
        final PlayersClient client = Games.getPlayersClient(this, getHuaweiIdInfo());
        Task<Player> task = client.getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                // Each call makes a new id, so a GAMEBEGIN and its later GAMEEND do not share an
                // event id.
                String eventId = UUID.randomUUID().toString();
                client.submitPlayerEvent(player.getPlayerId(), eventId, eventType).addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String data) {
                        MLog.e("xybUnityPlayerActivityhw","上报了" + eventType);
                        try {
                            JSONObject json = new JSONObject(data);
                        } catch (JSONException e) {
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            MLog.e("xybUnityPlayerActivityhw","上报了，失败" + eventType);
                            ApiException apiException = (ApiException) e;
                            int errorCode = apiException.getStatusCode();
                        }
                    }
                });
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                MLog.e("xybUnityPlayerActivityhw","上报失败。。。。");
            }
        });
    }

    /**
     * Each client is built once and kept. apiClient gets the game API and connects, appsClient is
     * initialised with the account held in myAuthHuaweiId at that first call (a later sign-in does
     * not rebuild it), and buoyClient is fetched last.
     */
    private void initApiClient(boolean isconnect){
        MLog.e("xybUnityPlayerActivityhw", "开始apiClient");
        if (apiClient == null) {
            apiClient = new HuaweiApiClient.Builder(getActivity()).addApi(HuaweiGame.GAME_API).addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected() {
                    MLog.e("xybUnityPlayerActivityhw", "onConnected");
                }
                @Override
                public void onConnectionSuspended(int cause) {
                    MLog.e("xybUnityPlayerActivityhw", "onConnectionSuspended cause = " + cause);
                }
            }).addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(ConnectionResult connectionResult) {
                    MLog.e("xybUnityPlayerActivityhw", "ConnectionFailed connectionResult = " + connectionResult.getErrorCode() + connectionResult.getErrorMessage());
                }
            }).build();
            apiClient.connect(this);
        }
        if (appsClient == null) {
            appsClient = JosApps.getJosAppsClient(getActivity(), myAuthHuaweiId);
            appsClient.init();
        }
        if (buoyClient == null) {
            buoyClient = Games.getBuoyClient(this);
        }
    }

    /**
     * Asks for a certification intent and starts it only when the status code is 0 and the intent
     * is non-null; a null result or null status is ignored.
     */
    private void playerCertification() {
        MLog.e("xybUnityPlayerActivityhw", "开始实名认证");
        if (apiClient != null) {
            HuaweiGame.HuaweiGameApi.getPlayerCertificationIntent(apiClient).setResultCallback(new ResultCallback<CertificateIntentResult>() {
                @Override
                public void onResult(CertificateIntentResult r) {
                    if (r == null || r.getStatus() == null) {
                        return;
                    }
                    Status status = r.getStatus();
                    int rstCode = status.getStatusCode();
                    MLog.e("xybUnityPlayerActivityhw", "rstCode = " + rstCode);
                    if (rstCode == 0) {
                        Intent pIntent = r.getCertificationIntent();
                        if (pIntent != null) {
                            startActivity(pIntent);
                        }
                    }
                }
            });
        } else {
            apiClient.connect(this);
        }
    }

    /**
     * Asks the update client to check for a new version. Only onUpdateInfo acts: when the
     * "updatesdk_update_info" extra is an ApkUpgradeInfo it shows the update dialog. Missing
     * status and failcause extras default to 0 in the log line.
     */
    public void checkUpdate() {
        MLog.e("xybUnityPlayerActivityhw","检查游戏更新");
        final AppUpdateClient client = JosApps.getAppUpdateClient(this);
        client.checkAppUpdate(this, new CheckUpdateCallBack() {
            @Override
            public void onMarketInstallInfo(Intent intent) {
            }

            @Override
            public void onMarketStoreError(int i) {
            }

            @Override
            public void onUpdateStoreError(int i) {
            }

            @Override
            public void onUpdateInfo(Intent intent) {
                if (intent != null) {
                    int status = intent.getIntExtra("status", 0);
                    int rtnCode = intent.getIntExtra("failcause", 0);
                    String rtnMessage = intent.getStringExtra("failreason");
                    Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                    if (info instanceof ApkUpgradeInfo) {
                        MLog.e("xybUnityPlayerActivityhw", "拉起游戏更新");
                        client.showUpdateDialog(UnityPlayerActivity.getActivity(), (ApkUpgradeInfo) info, true);
                    }
                    MLog.e("xybUnityPlayerActivityhw", "onUpdateInfo status: " + status + ", rtnCode: " + rtnCode + ", rtnMessage: " + rtnMessage);
                }
            }
        });
    }


    /**
     * Checks whether the in-app purchase environment is ready. On status 60050 with a resolution,
     * it launches that resolution under request code 200, whose result reaches onActivityResult.
     * Other failure codes are dropped.
     */
    public void getBilling(){
        Task<IsEnvReadyResult> task = Iap.getIapClient(UnityPlayerActivity.getActivity()).isEnvReady();
        task.addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                MLog.e("xybUnityPlayerActivityhw","IsBillingSupportedResult = " + result.getReturnCode());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    if (status.getStatusCode() == 60050) {
                        // 状态可由用户处理时拉起对应界面,结果以请求码200返回
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(UnityPlayerActivity.getActivity(), 200);
                            } catch (IntentSender.SendIntentException exp) {
                            }
                        }
                    } else {
                        status.getStatusCode();
                    }
                }
            }
        });

    }

    /**
     * Static, so the purchase branch of onActivityResult can call it. It sends a consume request
     * for the token; success and failure are both handled silently and nothing is reported to the
     * PayInterface.
     */
    public static void consumePurchase(String token) {
        ConsumeOwnedPurchaseReq mConsumeOwnedPurchaseReq = new ConsumeOwnedPurchaseReq();
        mConsumeOwnedPurchaseReq.setPurchaseToken(token);
        Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(UnityPlayerActivity.getActivity()).consumeOwnedPurchase(mConsumeOwnedPurchaseReq);
        task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult consumeOwnedPurchaseResult) {
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });

    }

    /**
     * Registers a trial-play callback on a players client built from app. A passing real-name
     * check returns at once; a failing one shows a toast and finishes the activity on the UI
     * thread, where Toast and finish belong. A trial timeout does nothing.
     */
    private void initTryPlayListener() {
        mClient = Games.getPlayersClient(app);
        mClient.setGameTrialProcess(new GameTrialProcess() {
            @Override
            public void onTrialTimeout() {
            }

            @Override
            public void onCheckRealNameResult(boolean flag) {
                if (flag) {
                    return;
                }
                app.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, "实名认证失败，试玩结束", Toast.LENGTH_SHORT).show();
                        app.finish();
                    }
                });
            }
        });
    }

    @Override
    public void onNetChange(int netWorkState) {
        if (netWorkState == NETWORK_NONE) {
            Toast.makeText(UnityPlayerActivity.this, "没有连接网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Routing: the new style flag or AppId "9487"/"9488" goes to ejectDialogNew. A disabled showYS
     * or an overseas build skips consent, and so does consent already stored. Otherwise a
     * non-cancelable dialog is shown, and getPerms and init wait for confirm.
     */
    public void ejectDialog() {

        if (ChannelTool.isUseNewStyle || ChannelTool.AppId.equals("9487") || ChannelTool.AppId.equals("9488")) {
            ejectDialogNew();
            return;
        }

        if (!ChannelTool.showYS || ChannelTool.isOverseas) {
            MLog.e("xybUnityPlayerActivity", "隐私开关未打开");
            getPerms();
            init();
            return;
        }
        mTable = getSharedPreferences("Notification_Permission", Context.MODE_PRIVATE);
        mEdit = getSharedPreferences("Notification_Permission", Context.MODE_PRIVATE).edit();
        // The default of false makes a first launch show the dialog.
        mIshavePermission = mTable.getBoolean("mIshavePermission", false);
        if (mIshavePermission) {
            getPerms();
            init();
            return;
        }
        mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        dialog = new Dialog(this, R.style.qc_dialog);
        // 不显示标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ori = mConfiguration.orientation; //获取屏幕方向
        // Only landscape and portrait have a layout here; any other orientation value sets no
        // content view.
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            dialog.setContentView(R.layout.sns_qc_dialog);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            dialog.setContentView(R.layout.sns_qc_dialog_shu);
        }
        // 禁止点击外部取消对话框
        dialog.setCancelable(false);
        dialog.show();

        CheckBox qce_checkBox_yd = (CheckBox) dialog.findViewById(R.id.qc_checkBox_yd);
        // yd starts from the checkbox state defined in the layout, and the listener at the end
        // keeps it in step.
        yd = qce_checkBox_yd.isChecked();
        Button qc_confirm = (Button) dialog.findViewById(R.id.qc_confirm);
        Button qc_button_yhxy = (Button) dialog.findViewById(R.id.qc_button_yhxy);
        Button qc_button_yszc = (Button) dialog.findViewById(R.id.qc_button_yszc);

        // commit writes the consent flag synchronously before the dialog closes, so a restart
        // right after skips the dialog. Without consent it only shows a toast and keeps the dialog
        // open.
        qc_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yd) {
                    mEdit.putBoolean("mIshavePermission", true);
                    mEdit.commit();
                    dialog.dismiss();
                    getPerms();
                    init();
                } else {
                    Toast.makeText(UnityPlayerActivity.this, "请阅读和同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Opens a second dialog with the text of raw resource yhxy under the user-agreement title;
        // dialog_yhxy is reassigned on every click.
        qc_button_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_yhxy = new Dialog(UnityPlayerActivity.this, R.style.qc_dialog);
                // 不显示标题
                dialog_yhxy.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    dialog_yhxy.setContentView(R.layout.sns_qc_dialog_yhxy);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    dialog_yhxy.setContentView(R.layout.sns_qc_dialog_yhxy_shu);
                }
                // 禁止点击外部取消对话框
                dialog_yhxy.setCancelable(false);

                TextView qc_yhxy_title = (TextView) dialog_yhxy.findViewById(R.id.qc_yhxy_title);
                qc_yhxy_title.setText("用户协议");
                InputStream is = getResources().openRawResource(R.raw.yhxy);

                TextView qc_yhxy = (TextView) dialog_yhxy.findViewById(R.id.qc_yhxy);
                qc_yhxy.setText(getString(is));
                dialog_yhxy.show();
                Button qc_yhxy_confirm = (Button) dialog_yhxy.findViewById(R.id.qc_yhxy_confirm);
                qc_yhxy_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_yhxy.dismiss();
                    }
                });
            }
        });
        // Same as the agreement button, but shows raw resource yszc under the privacy-policy
        // title.
        qc_button_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_yhxy = new Dialog(UnityPlayerActivity.this, R.style.qc_dialog);
                // 不显示标题
                dialog_yhxy.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    dialog_yhxy.setContentView(R.layout.sns_qc_dialog_yhxy);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    dialog_yhxy.setContentView(R.layout.sns_qc_dialog_yhxy_shu);
                }
                // 禁止点击外部取消对话框
                dialog_yhxy.setCancelable(false);

                TextView qc_yhxy_title = (TextView) dialog_yhxy.findViewById(R.id.qc_yhxy_title);
                qc_yhxy_title.setText("隐私政策");
                InputStream is = getResources().openRawResource(R.raw.yszc);

                TextView qc_yhxy = (TextView) dialog_yhxy.findViewById(R.id.qc_yhxy);
                qc_yhxy.setText(getString(is));
                dialog_yhxy.show();
                Button qc_yhxy_confirm = (Button) dialog_yhxy.findViewById(R.id.qc_yhxy_confirm);
                qc_yhxy_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_yhxy.dismiss();
                    }
                });
            }
        });

        qce_checkBox_yd.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选中状态
                if (isChecked) {
                    yd = true;
                } else {

                    yd = false;
                }
            }
        });


    }

    /**
     * Applies the same showYS, overseas and stored-consent shortcuts as ejectDialog, with the new
     * layouts. It adds a decline control that finishes the activity.
     */
    public void ejectDialogNew() {
        if (!ChannelTool.showYS || ChannelTool.isOverseas) {
            MLog.e("xybUnityPlayerActivity", "隐私开关未打开");
            getPerms();
            init();
            return;
        }
        mTable = getSharedPreferences("Notification_Permission", Context.MODE_PRIVATE);
        mEdit = getSharedPreferences("Notification_Permission", Context.MODE_PRIVATE).edit();
        mIshavePermission = mTable.getBoolean("mIshavePermission", false);
        if (mIshavePermission) {
            getPerms();
            init();
            return;
        }
        mConfiguration = this.getResources().getConfiguration(); //获取设置的配置信息
        dialog = new Dialog(this, R.style.qc_dialog);
        // 不显示标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ori = mConfiguration.orientation; //获取屏幕方向
        if (ori == Configuration.ORIENTATION_LANDSCAPE) {
            dialog.setContentView(R.layout.sns_qc_dialog_new);
        } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
            dialog.setContentView(R.layout.sns_qc_dialog_shu_new);
        }
        // 禁止点击外部取消对话框
        dialog.setCancelable(false);
        dialog.show();

        CheckBox qce_checkBox_yd = (CheckBox) dialog.findViewById(R.id.qc_checkBox_yd);
        // Forced to true whatever the checkbox shows at first, so confirm works unless the user
        // unchecks the box.
        yd = true;
        Button qc_confirm = (Button) dialog.findViewById(R.id.qc_confirm);
        TextView qc_confirm_no = (TextView) dialog.findViewById(R.id.qc_confirm_no);
        TextView qc_button_yhxy = (TextView) dialog.findViewById(R.id.qc_button_yhxy);
        TextView qc_button_yszc = (TextView) dialog.findViewById(R.id.qc_button_yszc);

        qc_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yd) {
                    mEdit.putBoolean("mIshavePermission", true);
                    mEdit.commit();
                    dialog.dismiss();
                    getPerms();
                    init();
                } else {
                    Toast.makeText(UnityPlayerActivity.this, "请阅读和同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Declining finishes the activity without storing anything, so the dialog shows again on
        // the next launch.
        qc_confirm_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.finish();
            }
        });

        qc_button_yhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_yhxy = new Dialog(UnityPlayerActivity.this, R.style.qc_dialog);
                // 不显示标题
                dialog_yhxy.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    dialog_yhxy.setContentView(R.layout.sns_qc_dialog_yhxy);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    dialog_yhxy.setContentView(R.layout.sns_qc_dialog_yhxy_shu);
                }
                // 禁止点击外部取消对话框
                dialog_yhxy.setCancelable(false);

                TextView qc_yhxy_title = (TextView) dialog_yhxy.findViewById(R.id.qc_yhxy_title);
                qc_yhxy_title.setText("用户协议");
                InputStream is = getResources().openRawResource(R.raw.yhxy);

                TextView qc_yhxy = (TextView) dialog_yhxy.findViewById(R.id.qc_yhxy);
                qc_yhxy.setText(getString(is));
                dialog_yhxy.show();
                Button qc_yhxy_confirm = (Button) dialog_yhxy.findViewById(R.id.qc_yhxy_confirm);
                qc_yhxy_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_yhxy.dismiss();
                    }
                });
            }
        });
        qc_button_yszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_yhxy = new Dialog(UnityPlayerActivity.this, R.style.qc_dialog);
                // 不显示标题
                dialog_yhxy.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (ori == Configuration.ORIENTATION_LANDSCAPE) {
                    dialog_yhxy.setContentView(R.layout.sns_qc_dialog_yhxy);
                } else if (ori == Configuration.ORIENTATION_PORTRAIT) {
                    dialog_yhxy.setContentView(R.layout.sns_qc_dialog_yhxy_shu);
                }
                // 禁止点击外部取消对话框
                dialog_yhxy.setCancelable(false);

                TextView qc_yhxy_title = (TextView) dialog_yhxy.findViewById(R.id.qc_yhxy_title);
                qc_yhxy_title.setText("隐私政策");
                InputStream is = getResources().openRawResource(R.raw.yszc);

                TextView qc_yhxy = (TextView) dialog_yhxy.findViewById(R.id.qc_yhxy);
                qc_yhxy.setText(getString(is));
                dialog_yhxy.show();
                Button qc_yhxy_confirm = (Button) dialog_yhxy.findViewById(R.id.qc_yhxy_confirm);
                qc_yhxy_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog_yhxy.dismiss();
                    }
                });
            }
        });

        qce_checkBox_yd.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //选中状态
                if (isChecked) {
                    yd = true;
                } else {

                    yd = false;
                }
            }
        });


    }

    //读取txt的方法
    public static String getString(InputStream inputStream) {

        // Decodes the stream as UTF-8 and rebuilds it line by line with "\n" after each line, so
        // "a\r\nb" becomes "a\nb\n" and an empty stream gives "". The dialogs use it for raw text
        // resources.
        InputStreamReader inputStreamReader = null;

        try {

            inputStreamReader = new InputStreamReader(inputStream, "utf-8");

        } catch (UnsupportedEncodingException e1) {

            e1.printStackTrace();

        }

        BufferedReader reader = new BufferedReader(inputStreamReader);

        StringBuffer sb = new StringBuffer("");

        String line;

        try {

            while ((line = reader.readLine()) != null) {

                sb.append(line);

                sb.append("\n");

            }

            reader.close();

        } catch (IOException e) {

            e.printStackTrace();

        }

        return sb.toString();

    }

    /**
     * Called straight after getPerms, so it does not wait for a pending permission dialog or for
     * initsdk. isLogin(null) starts sign-in with no listener to notify.
     */
    public void init() {

        AdModel adModel = new AdModel(app);

        SPUtil.init(true,this);

        UnityPlayerActivity.isLogin(null);
    }

    @Override
    protected void onDestroy() {
        // Unity is shut down before the activity itself is destroyed.
        mUnityPlayer.quit();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // initApiClient runs before hideFloatWindow so buoyClient exists even if onResume never
        // built it. The Unity player is paused last, after the GAMEEND report is queued.
        super.onPause();

        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GameActivity");
        MLog.e("xybUnityPlayerActivityhw", "onPause");
        initApiClient(false);
        buoyClient.hideFloatWindow();
        submitPlayerInfo(GAMEEND);
        Iee8HSs35.onPause(this);
        mUnityPlayer.pause();
    }

    @Override
    protected void onResume() {
        // Mirrors onPause: ensures clients, shows the floating window, reports GAMEBEGIN and
        // resumes Unity.
        super.onResume();

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GameActivity");
        MLog.e("xybUnityPlayerActivityhw", "onResume");
        initApiClient(true);
        buoyClient.showFloatWindow();
        submitPlayerInfo(GAMEBEGIN);
        Iee8HSs35.onResume(this);
        mUnityPlayer.resume();

        // Consumes isDoKP once, so "103" is sent to Unity only on the first resume after the flag
        // is set.
        if (isDoKP) {
            isDoKP = false;
            U3dPlugin.SendMessage("103");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to Unity; all others take normal dispatch, which
        // reaches onKeyDown/onKeyUp below.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE) {
            return mUnityPlayer.injectEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press, with repeat count 0, opens the exit dialog; a held key does
        // not reopen it. The event is still injected into Unity either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit(true);
        }
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * With flag true, shows a confirmation dialog, in English for overseas builds and in Chinese
     * otherwise; the positive button calls doFinish and the negative one only closes the dialog.
     * With flag false it calls exitSdk.
     */
    public void exit(final boolean flag) {
        if (flag) {
            if (ChannelTool.isOverseas) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Confirmed exit?");
                builder.setTitle("Attention");
                builder.setPositiveButton("                      YES                     ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayerActivity.this.doFinish();
                    }
                });
                builder.setNegativeButton("                      NO                      ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            } else {

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("退出游戏?");
                builder.setTitle("提示");
                builder.setPositiveButton("                      确定                     ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UnityPlayerActivity.this.doFinish();
                    }
                });
                builder.setNegativeButton("                      取消                      ", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();

            }
        } else {
            exitSdk();
        }
    }

    public void jlsdkInt() {
    }

    /**
     * Queues a GAMEEND report, stops and exits Iee8HSs35, finishes the activity and then ends the
     * process with System.exit(0).
     */
    public void doFinish() {
        submitPlayerInfo(GAMEEND);
        Iee8HSs35.onStop();
        Iee8HSs35.SDKExit(this);
        finish();
        System.exit(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Iee8HSs35.onStart();
        // A start counts as a reopen when the last onStop found the process no longer in the
        // foreground.
        boolean isReOpen = false;
        if (!isCurrentRunningForeground) {
            isReOpen = true;
        }
        isCurrentRunningForeground = true;

        // On a reopen with kpSwitch set, checks after 500 ms whether ChannelTool.isSuccessKP holds
        // and Iee8HSs35.isAdSp("132") is true, and if so calls AdModel.doKaipingAD("132", ...).
        if (ChannelTool.kpSwitch && isReOpen) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ChannelTool.isSuccessKP && Iee8HSs35.isAdSp("132")) {
                        Log.e("xybUnityPlayerActivity", "走到OPPO 开屏");
                        AdModel.doKaipingAD("132", UnityPlayerActivity.getActivity());
                    }
                }
            }, 500);
        }
        // Each reopen sends "151" to Unity.
        if (isReOpen) {
            Log.e("xybUnityPlayerActivity", "返回151");
            U3dPlugin.SendMessage("151");
        }

        // Because the flag was just set to true, this condition reduces to isReOpen.
        if (isCurrentRunningForeground && isReOpen) {
            Log.e("xybUnityPlayerActivity", ">>>>>>>>>>>>>>>>>>>切回前台 activity process");
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        Iee8HSs35.onStop();
        // Records whether the app process is still in the foreground when this activity stops;
        // onStart reads the value on the next start.
        isCurrentRunningForeground = isRunningForeground();
        if (!isCurrentRunningForeground) {
            Log.e("xybUnityPlayerActivity", ">>>>>>>>>>>>>>>>>>>切到后台 activity process");
        }
    }

    /**
     * 程序是否在前台运行
     */
    public boolean isRunningForeground() {
        // Scans the running processes for one with IMPORTANCE_FOREGROUND whose name equals this
        // app's process name; finding none returns false.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        // 枚举进程
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                if (appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                    Log.e("xybUnityPlayerActivity", "EntryActivity isRunningForeGround");
                    return true;
                }
            }
        }
        Log.e("xybUnityPlayerActivity", "EntryActivity isRunningBackGround");
        return false;
    }

    public void getPerms() {
        // Acts only when orInit or isUseNewStyle is set; otherwise neither permissions nor initsdk
        // are touched. API level 23 and above goes through runtime permission checks, older levels
        // call initsdk directly.
        if (ChannelTool.orInit || ChannelTool.isUseNewStyle) {
            Log.e("xybinitsdk", "Version = " + currentapiVersion);
            if (currentapiVersion >= 23) {
                Log.e("xybinitsdk", "手动获取权限");
                getPerm();
            } else {
                Log.e("xybinitsdk", "直接进");
                initsdk();
            }
        }
    }

    private void getPerm() {
        // A second call while a request is pending returns here without asking again.
        if (isGetPerm) {
            MLog.e("ddyinitsdk", "权限获取中");
            return;
        }
        isGetPerm = true;
        // Storage is asked for unless AppId is "9488" or "9600"; phone state is asked for for
        // every AppId.
        if (!ChannelTool.AppId.equals("9488") && !ChannelTool.AppId.equals("9600")) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                mPermList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            mPermList.add(android.Manifest.permission.READ_PHONE_STATE);
        }

        // Both location permissions are skipped for AppId "9488", "9490" and "9600"; for example
        // AppId "9490" with nothing granted asks for storage and phone state only.
        if (!ChannelTool.AppId.equals("9488") && !ChannelTool.AppId.equals("9490") && !ChannelTool.AppId.equals("9600")) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mPermList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mPermList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        }
        // When everything is already granted, initsdk runs at once with no dialog.
        if (mPermList.size() == 0) {
            initsdk();
        } else {
            String[] permissions = new String[mPermList.size()];
            mPermList.toArray(permissions);
            ActivityCompat.requestPermissions(this, permissions, permCode);
        }
    }

    /**
     * Does not check requestCode. Below API 23 it only clears the guard. Otherwise, if phone state
     * or storage is still missing (both are checked whatever the AppId), it posts the permission
     * toast, then calls initsdk in every case and clears the guard.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (currentapiVersion < 23) {
            isGetPerm = false;
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            runOnUiThread(new PermissionToastRunnable(this));
        }
        initsdk();
        isGetPerm = false;
    }

    public void initsdk() {
    }

    public void exitSdk() {
    }

}
