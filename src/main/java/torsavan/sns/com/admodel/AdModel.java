/*
 * Loads and shows HMS banner, native banner, interstitial and rewarded video ads for a host game,
 * and reports each ad event back to it through reflection. doAd checks the network and the ad
 * switch in ChannelTool, then on a new worker thread dispatches by ad form to doBAd, doCAd or
 * doVAd. Those walk the channel entries configured for an id and start the matching HMS loader on
 * the UI thread. The banner and interstitial paths block that worker thread in a polling loop
 * until an SDK listener writes badOver or cadOver. State lives in static fields tied to the
 * Activity stored by the constructor, so an AdModel must be built first, and every ad container is
 * added straight onto that Activity's decor view.
 */
package torsavan.sns.com.admodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import torsavan.sns.com.admodel.hwad.HWSplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdModel {
    /**
     * Log tag passed to LogUpLoadUtils in isCocosGame; the other log calls use literal tags.
     */
    static String TAG = "AdModel.class";
    /**
     * badOver and cadOver are cross-thread signals. "0" means pending, "1" means shown and "-1"
     * means failed. Listeners write them and the polling loops in doBAd and doCAd read and reset
     * them.
     */
    public static String
            GameActivityName = "com.sns.game.main.UnityPlayerActivity",
            vadOver = "0",
            cadOver = "0",
            badOver = "0";
    /**
     * Ad form codes as returned by ChannelTool.getADForm: doAd switches on 1, 2, 3, 4, 5 and 7,
     * while doKaipingAD accepts only 2 and 6.
     */
    final static int
            INT_ADTYPE_BANNER = 1,
            INT_ADTYPE_KAIPING = 2,
            INT_ADTYPE_CHAPING = 3,
            INT_ADTYPE_VIDEO = 4,
            INT_ADTYPE_INFOSTREAM = 5,
            INT_ADTYPE_RESUMEKAIPING = 6,
            INT_ADTYPE_GAMENATIVEAD = 7;
    /**
     * Time in milliseconds of the last video request that isFastClick let through; onRewarded
     * resets it to 0 so the next request passes at once.
     */
    public static long lastClickTime;
    /**
     * Minimum gap in milliseconds between two video requests that isFastClick accepts.
     */
    private static final int MIN_CLICK_DELAY_TIME = 5000;//5s

    /**
     * Banner refresh period in seconds, set by startTimer; it is the only per-instance field,
     * everything else is static.
     */
    private int mAdTime;
    /**
     * Activity used by every static method for views, the UI thread, preferences and connectivity;
     * set only by the constructor.
     */
    public static Activity mActivity;
    /**
     * isRecycler is true while doBAd walks its entries; isClickCad records a click on a native
     * interstitial; doCAd refuses a new interstitial while ishaveCad is true.
     */
    public static boolean
            isRecycler, //是否在刷banner
            isClickCad, //是否点击插屏
            ishaveCad;  //是否有插屏存在
    /**
     * 1 after a banner loaded or recorded an impression, 0 after a failure, close, dislike or
     * click on a native banner.
     */
    public static int ishavebanner;
    /**
     * Screen size in pixels cached by getScreen; while both sizes are 0, Banner calls getScreen
     * again.
     */
    private static int screenHeight = 0;

    private static int screenWidth = 0;
    /**
     * Offset and width percentage parsed from ChannelTool by Banner; intBsp is applied as a pixel
     * margin, not scaled by the screen.
     */
    private static int intBsp = 0;
    private static int intBwp = 0;
    /**
     * Both banner paths in doBAd set this to true before calling Banner, which then sizes the
     * inner containers from the percentages.
     */
    private static boolean isNeedDBanner;//是否需要动态调整
    /**
     * Top and bottom banner containers rebuilt by each Banner call; finalFrameLayout holds
     * whichever of them the native banner was placed in.
     */
    private static FrameLayout framelayoutTop, framelayoutBottom, finalFrameLayout;
    /**
     * Both point to the Activity decor view; kept so the next Banner call can detach the previous
     * containers.
     */
    private static FrameLayout bannerViewLayout, bannerViewLayout2;
    private static FrameLayout.LayoutParams paramsTop, paramsBottom;

    /**
     * Native ad currently shown in each slot; each show method destroys the held ad before storing
     * the new one, so a slot keeps at most one.
     */
    private static NativeAd globalNativeAd,globalNativeCAd,globalNativeCAdOverseas;
    /**
     * Builders of the most recent native banner, native interstitial and overseas native
     * interstitial loads.
     */
    private static NativeAdLoader.Builder adLoader,adLoaderCp,adLoaderCpOverseas;
    /**
     * Layout resources inflated by the show methods; layoutIdCp is set on each interstitial load
     * from the orientation or to the overseas template.
     */
    private static int layoutId,layoutIdCp;

    /**
     * Created once with the first entry's ad id and reused by every later load, so the ad id stays
     * the one of the first creation.
     */
    private static RewardAd rewardedAd;
    /**
     * The single HMS banner; openHWBanner destroys it before creating the next one.
     */
    static BannerView bannerView;
    /**
     * startTimer schedules only while both are null, so repeated calls do not stack refresh tasks.
     */
    public static Timer mTimer;
    public static TimerTask mTimerTask;
    /**
     * Created once by loadCAd with the first entry's ad id and reused, with the shared adListener
     * attached.
     */
    private static InterstitialAd interstitialAd;
    private static float scaledDensity;
    private static int densityDpi;
    /**
     * getFirstVideo makes the video (id 98) and interstitial (id 97) preload run once, from doBAd
     * or doKaipingAD.
     */
    static boolean getFirstVideo,isPlayVivoVideo;
    /**
     * interstitialFrameLayout is created and attached to the decor view once by Interstitial, then
     * only made visible or invisible and refilled.
     */
    private static FrameLayout interstitialLayout;
    private static FrameLayout interstitialFrameLayout;
    private static FrameLayout.LayoutParams interstitialLayoutParams;
    /**
     * Set on a banner click so the following onAdClosed treats the close as part of the click and
     * skips the close log.
     */
    static boolean isclickBanner;
    static Configuration mConfiguration;
    static int ori;//获取屏幕方向
    private static boolean isOverseas;
    /**
     * Pair stored by setUpLogAD and later logged as a click by mUpLogADclick.
     */
    private static String _adid = "0";//增加统计
    private static String _id = "0";
    static String base64 = "iVBORw0KGgoAAAANSUhEUgAAADAAAAAwBAMAAAClLOS0AAAAFVBMVEUAAADMzMzMzMzMzMzMzMzMzMzMzMzsIyYbAAAABnRSTlMA1BUWzMSW+TiMAAAAd0lEQVQ4y+3SQQqAIBBGYZluYOA6b1CHqBN0AaH7nyEE/8XwBHHvrITHV4qGNbPzHlrZ7cITtcqfC1dpxNLuwpZiA+UMIAIgAiQCJLnWDrEaewRAOwXQ2QR6YeZTpp8DaLsAOiBBqwDKAOoEjvBq4/Ax8PmsmZwfl8wS7iWqPCkAAAAASUVORK5CYII=";
    /**
     * doVAd resets this before each show and onRewarded sets it, so onRewardAdClosed reloads only
     * when no reward was given, since onRewarded reloads itself.
     */
    static boolean isRewarded = false;


    static IdBean idBean = null;
/**
 * Splash id and entry index passed as extras to HWSplashActivity by doKaipingAD, which sets
 * LOCATION to 0.
 */
private static String ID;
private static int LOCATION;
  /**
   * Stores the Activity statically for all later calls and reads the overseas flag through
   * reflection.
   */
  public AdModel(Activity activity){
        mActivity =activity;
      isOverseas = isOverseas();

  }
    /**
     * Returns at once; it reads nothing and changes no state.
     */
    public static void adOnResume(String id, Activity mActivity){
        return;
    }


    /**
     * Schedules doAd(id, mActivity) on a Timer thread with the same first delay and period.
     * Example: getADTime returns "30", so mAdTime is 30 and the task runs every 30000 ms; "0" or
     * "" gives 50 s, 50000 ms. A non-numeric value throws in parseInt, the catch logs it and
     * nothing is scheduled, so both fields stay null and a later call can try again.
     */
    public void startTimer(final String id) {
        try {
            if (mTimer == null && mTimerTask == null) {
              //默认50s加载banner
                String ADSTime = ChannelTool.getADTime(id);
                    // Both "0" and the empty string select the default of 50 seconds.
                    if(!ADSTime.equals("0") && !"".equals(ADSTime) && ADSTime != null) {
                        mAdTime = Integer.parseInt(ChannelTool.getADTime(id));
                    }else{
                        mAdTime = 50;
                    }
                    final int delay = mAdTime * 1000; // 局部变量


                if (mTimer == null) {
                    mTimer = new Timer();
                }
                if (mTimerTask == null) {
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            //调用doad，执行去刷新
                            doAd(id, mActivity);
                        }
                    };
                }
                // Timer.schedule with delay as both first delay and period, e.g. 50000 ms, runs
                // the refresh once per period until the timer is cancelled.
                if (mTimer != null && mTimerTask != null) {
                    mTimer.schedule(mTimerTask, delay, delay);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Empty; calling it has no effect.
     */
    public static  void  clickNativeAd(){
    }
    /**
     * Checks the network on the stored mActivity, not on the activity argument. Without a network
     * the failure is reported on the caller's thread; otherwise all work runs on a new thread,
     * because doBAd and doCAd sleep while waiting for SDK callbacks.
     */
    public static void doAd(String id, final Activity activity) {
        boolean networkConnected = isNetworkConnected(mActivity);
        if (networkConnected){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Only the value "1" enables the slot; any other value reports doAdFail and
                    // the Cocos event 200/4.
                    if (ChannelTool.hasAd(id).equals("1")) {
                        //Banner广告，开屏广告，插屏，视频，信息流，资讯
                        final int adForm = ChannelTool.getADForm(id);

                        int adsLength = ChannelTool.getAdsLength(id);
                        MLog.i("ysw AdModel","ChannelTool.getAdsLength"+adsLength+"      id"+id);
                        // A slot with no channel entries is reported as failed before any ad form
                        // is looked at.
                        if (adsLength == 0) {
                            doAdFail(id);
                            SendCocosMessage(id, "200","4");
                            return;
                        }
                        // The splash, info stream and game native forms return here without any
                        // fail or success message.
                        switch (adForm) {
                            case INT_ADTYPE_BANNER:
                                MLog.i("ysw AdModel","xybU3d show Banner");
                                    doBAd(id);
                                break;
                            case INT_ADTYPE_KAIPING:
                                break;
                            case INT_ADTYPE_VIDEO:
                                MLog.i("ysw AdModel","xyU3d show video");
                                // isFastClick accepts a request only if 5000 ms have passed.
                                // Example: last accepted at 10000, request at 13000 gives 3000 and
                                // is refused; at 15000 it is accepted and 15000 is stored.
                                if(isFastClick()){
                                    //设置一下点击时间 limit五秒钟跳转一次，
                                    doVAd(id);
                                }else{
                                    Log.i("ysw AdModel","xyU3d show video点击过快");
                                    doAdFail(id);
                                }
                                break;
                            case INT_ADTYPE_CHAPING:
                                MLog.i("ysw AdModel","xyU3d show chaping"+id);
                                doCAd(id);
                                break;
                            case INT_ADTYPE_INFOSTREAM:
                                break;
                            case INT_ADTYPE_GAMENATIVEAD:
                                MLog.i("ysw AdModel","xyU3d show gamenativead");
                                break;
                            default:
                                MLog.i("ysw AdModel","xyU3d DoAdFail广告类型未知");
                                doAdFail(id);
                                SendCocosMessage(id, "200","4");
                        }
                    } else {
                        MLog.i("ysw AdModel","广告位为关闭状态");
                        doAdFail(id);
                        SendCocosMessage(id, "200","4");
                    }
                }
            }).start();
        }else{
            MLog.i("ysw AdModel","无网络链接");
            doAdFail(id);
            SendCocosMessage(id, "200","4");
            return;

        }
    }

    /**
     * Returns true and records the current time when at least MIN_CLICK_DELAY_TIME ms passed since
     * the last accepted call; otherwise returns false and leaves lastClickTime unchanged.
     */
    public static  boolean isFastClick(){

        boolean flag = true;
        long currentTime = System.currentTimeMillis();
        if(currentTime -lastClickTime>=MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime ;
            flag = true;
        }else{
            flag = false;
        }

        return flag;
    }
    /**
     * Tries the banner entries of id in order until one reports success through badOver. Each
     * attempt rebuilds the containers with Banner on the UI thread and starts an HMS banner (code
     * 20) or native banner (code 28). Blocks the calling thread while waiting, so it must not run
     * on the UI thread, whose posted work the wait depends on.
     */
    private static void doBAd(final String id) {
        final int length = ChannelTool.getAdsLength(id);
        if (length == 0) {
            Log.i("ysw AdModel","BannerListener length == 0 ,return");
            return;
        }
        // While this flag is true the request returns without hiding banners and without a fail
        // message.
        if(isPlayVivoVideo){
            //如果正在播放vivo视频广告则不出新的Banner
            MLog.i("ysw AdModel","BannerListener 正在播放vivo视频广告");
            return;
        }
        // Hides the current containers; Banner removes them when the new attempt builds its own.
        doClearBanner();
            for (int i = 0; i < length; i++) {
                // Copy of the loop index so the UI-thread runnable can capture it.
                int num = i;
                isRecycler = true;
                final int channelName = ChannelTool.getChannelName(id, i);
                MLog.i("ysw AdModel","BannerListener dowhile执行了"+"  channelName "+channelName);
                switch (channelName) {
                    case 20:
                        MLog.i("ysw AdModel","BannerListener show HWbad");
                        // View and SDK calls are posted to the UI thread because this loop runs on
                        // the worker thread started by doAd.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isNeedDBanner = true;
                                Banner(mActivity, id);
                                openHWBanner(id,num);
                            }
                        });
                        break;
                    case 28:
                        MLog.i("ysw AdModel","BannerListener show HWNativebad");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isNeedDBanner = true;
                                Banner(mActivity,id);
                                openHWNativeBanner(id,num);
                            }
                        });
                        break;
                    // An unknown channel code marks the attempt failed right away, so the wait
                    // below ends at once and the next entry is tried.
                    default:
                        MLog.i("ysw AdModel","xybU3d show null");
                        badOver = "-1";
                        break;
                }
                int polls = 0;
                // Sleeps in 100 ms steps until a banner listener sets badOver to "1" or "-1", so
                // doBAd must run on a worker thread (doAd starts one). An InterruptedException
                // skips the polls++, so interrupts do not count toward the limit of 60000 polls,
                // about 6000 s.
                while (badOver.equals("0")) {
                    try {
                        Thread.sleep(100);
                        polls++;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (polls > 60000) {
                        break;
                    }
                }

                MLog.i("ysw AdModel","BannerListener bad over");
                // A success stops the loop, so later entries are not tried; badOver goes back to
                // "0" for the next request.
                if (badOver.equals("1")) {
                    badOver = "0";
                    ishavebanner = 1;
                    MLog.i("ysw AdModel","BannerListener bad success");
                    isRecycler = false;
                    break;
                } else {
                    MLog.i("ysw AdModel","BannerListener bad fail");
                    badOver = "0";
                    ishavebanner = 0;
                    // The fail messages go out only after the last entry has failed.
                    if (i + 1 >= length) {
                        MLog.i("ysw AdModel","BannerListener bad fail2所有banner都加载失败");
                        MLog.i("ysw AdModel","ChannelTooldoad bad fail2所有banner都加载失败");
                        ishavebanner = 0;
                        isRecycler = false;
                        doAdFail(id);
                        SendCocosMessage(id, "202","4");
                    }
                }
            }
        // Runs after the loop whatever the banner result, which starts the first video and
        // interstitial preload.
        if (!getFirstVideo) {
            Log.i("ysw AdModel","开始预加载ad");
            loadRewardAd("98");
            loadCAd("97");
            getFirstVideo = true;
        }
    }

    /**
     * Creates an HMS BannerView for entry num of id, adds it to the top or bottom container and
     * loads it. Its listener drives the wait in doBAd: onAdLoaded sets badOver to "1" and
     * onAdFailed to "-1". Must run on the UI thread after Banner, which creates the containers.
     */
    private static void openHWBanner(final String id,int num) {
        FrameLayout frameLayout = null;
        if(id.equals("104")){
            frameLayout = framelayoutTop;
        }
        if(id.equals("126")){
            frameLayout = framelayoutBottom;
        }
        if(id.equals("128")){
            frameLayout = framelayoutBottom;
        }
        if(id.equals("129")){
            frameLayout = framelayoutTop;
        }
        // Only ids 104 and 129 (top) and 126 and 128 (bottom) have a container. Any other id
        // returns here without setting badOver, so doBAd keeps polling until its limit.
        if (frameLayout == null){
            Log.e("BannerListenerXIAOMI", "frameLayout为空");
            return;
        }
        // Entry num selects which configured ad id this attempt uses.
        final String adId = ChannelTool.getADID(id, num);
        MLog.i("ysw AdModel","BannerListenerHW ishavebanner"+ishavebanner);
        // Only one BannerView is kept: the previous one is destroyed and the chosen container
        // cleared before the new one is added.
        if (bannerView !=null){
            frameLayout.removeAllViews();
            bannerView.destroy();
        }
        bannerView = new BannerView(mActivity);
        bannerView.setAdId(adId);
        BannerAdSize bannerAdSize = BannerAdSize.BANNER_SIZE_360_57;
        bannerView.setBannerAdSize(bannerAdSize);
        bannerView.setBackgroundColor(Color.TRANSPARENT);
        // The SDK refreshes this banner itself every 60 seconds, separate from the timer started
        // by startTimer.
        bannerView.setBannerRefresh(60);
        // Obtain layout objects.
        final FrameLayout frameLayout1 = frameLayout;
        frameLayout1.addView(bannerView);

        // Set an ad listener for the BannerView.
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Callback method invoked when an ad is loaded successfully.
                MLog.i("ysw AdModel","BannerListenerHW onAdLoaded");
                // The load is logged with state "4" and then the show with state "0", matching the
                // load and impression states used elsewhere.
                upLogAD(adId,id,"0", "4");
                ishavebanner = 1;
                upLogAD(adId,id,"0", "0");
                badOver = "1";
                SendCocosMessage(id, "202","1");
            }

            @Override
            public void onAdFailed(int errorCode) {
                // Callback method invoked when an ad fails to be loaded.
                MLog.i("ysw AdModel","BannerListenerHW onAdFailed" + errorCode);
                upLogAD(adId,id,"0", "3");
                // The container is emptied so a failed banner leaves no blank view behind.
                frameLayout1.removeAllViews();
                ishavebanner = 0;
                badOver = "-1";
            }

            @Override
            public void onAdClicked() {
                // Callback method invoked when an ad is clicked.
                Log.i("ysw AdModel","BannerListenerHW onAdClicked");
                upLogAD(adId,id,"0", "1");
                isclickBanner = true;
                SendCocosMessage(id, "202","2");
            }

            @Override
            public void onAdOpened() {
                // Callback method invoked when an ad opens.
            }

            @Override
            public void onAdLeave() {
                // Callback method invoked when the user exits the app.
                Log.i("ysw AdModel","BannerListenerHW onAdLeave");
            }

            @Override
            public void onAdClosed() {
                // Callback method invoked when an ad is closed.
                Log.i("ysw AdModel","BannerListenerHW onAdClosed ");
                // After a click the close is not logged and ishavebanner is left as is; the flag
                // is cleared for the next close.
                if (isclickBanner){
                    isclickBanner = false;
                }else{
                    upLogAD(adId,id,"0", "2");
                    ishavebanner = 0;
                }
                SendCocosMessage(id, "202","3");
            }
            @Override
            public void onAdImpression() {
                // Callback method invoked when an ad visible impression.
              MLog.i("ysw AdModel","BannerListenerHW onAdShow");

            }
        });

        // Build an AdParam.Builder object to create an AdParam object.
        AdParam adParam = new AdParam.Builder().build();

        // Load a banner ad.
        bannerView.loadAd(adParam);

    }
    /**
     * Builds a native ad loader for entry num of id and shows the result in the top or bottom
     * container with the small template. Unlike openHWBanner, the wait in doBAd is released on
     * impression, not on load, and only a failure writes "-1".
     */
    private static void openHWNativeBanner(final String id,int num) {
        FrameLayout frameLayout = null;
        if(id.equals("104")){
            frameLayout = framelayoutTop;
        }
        if(id.equals("126")){
            frameLayout = framelayoutBottom;
        }
        if(id.equals("128")){
            frameLayout = framelayoutBottom;
        }
        if(id.equals("129")){
            frameLayout = framelayoutTop;
        }
        if (frameLayout == null){
            Log.e("BannerListenerXIAOMI", "frameLayout为空");
            return;
        }
        final String adId = ChannelTool.getADID(id, num);
        MLog.i("ysw AdModel","BannerListenerHW ishavebanner"+ishavebanner);

        // Kept in a static field because the dislike, click and close handlers run later and must
        // clear the same container.
        finalFrameLayout =frameLayout;
        layoutId = R.layout.native_small_template;
        // Instantiate Builder.
         adLoader = new NativeAdLoader.Builder(mActivity, adId);

        // Set a native ad loaded listener.
        NativeAd.NativeAdLoadedListener listener = new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final NativeAd nativeAd) {
                // Called back when the native ad is successfully loaded.
                Log.e("ysw AdModel","onAdsLoaded");
                // The load callback posts to the UI thread before inflating and binding views.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        upLogAD(adId, id, "0", "4");
                        showNativeAd(nativeAd, adId, id);
                        nativeAd.setDislikeAdListener(new DislikeAdListener() {
                            @Override
                            public void onAdDisliked() {
                                // Called when an ad is closed, not exposed again, explained, or blocked.
                                Log.i("ysw AdModel", "NativeAdBanner setDislikeAdListener");
                                Log.i("ysw AdModel", "NativeAdBanner setDislikeAdListener onAdDisliked");
                                // A disliked ad is removed from its container, logged as closed
                                // with state "2" and reported with SendMessage("150").
                                finalFrameLayout.removeAllViews();
                                upLogAD(adId, id, "0", "2");
                                ishavebanner = 0;
                                SendMessage("150");
                            }
                        });
                    }
                });
            }
        };
        adLoader.setNativeAdLoadedListener(listener);

        adLoader.setAdListener(new AdListener() {

            // Call this method to return a message indicating unity that an ad fails to be loaded.
            @Override
            public void onAdFailed(int errorCode) {
                Log.e("ysw AdModel","NativeAdBanner.onAdFailed, errorCode:" + errorCode);
                upLogAD(adId,id,"0", "3");
                ishavebanner = 0;
                badOver = "-1";
            }

            // Call this method to return a message indicating unity that an ad is clicked.
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i("ysw AdModel","NativeAdBanner onAdClicked");
                upLogAD(adId, id, "0", "1");
                //当点击时候把信息流关闭接口暴露出来 移除FramLayout 让新的加载出来
                ishavebanner = 0;
                finalFrameLayout.removeAllViews();
                SendCocosMessage(id, "202","2");
            }

            // Call this method to return a message indicating unity that an ad is closed.
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("ysw AdModel","NativeAdBanner onAdClosed");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i("ysw AdModel","NativeAdBanner onAdImpression");
                upLogAD(adId, id, "0", "0");
                ishavebanner = 1;
                // For native banners the wait in doBAd ends on impression, not on load. A loaded
                // ad that never records an impression leaves badOver at "0".
                badOver = "1";
                // Call this method to return a message indicating unity that the banner status is normal.
                SendCocosMessage(id, "202","1");

            }
        });

        // Set the position where the "Why this ad" is displayed.
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .build();
        adLoader.setNativeAdOptions(adConfiguration);
        NativeAdLoader nativeAdLoader = adLoader.build();

        // Call the loadAd method to load banner ads.
        nativeAdLoader.loadAd(new AdParam.Builder().build());

        return;
    }
    /**
     * Replaces the held native banner ad, destroying the previous one, then inflates layoutId,
     * binds it with initNativeAdView and puts it into finalFrameLayout in place of whatever was
     * there. Must run on the UI thread after openHWNativeBanner set the layout and container.
     */
    private static void showNativeAd(NativeAd nativeAd,final String adId,final String id) {

        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        globalNativeAd = nativeAd;
        // Inflated without a parent; the view takes its layout parameters when added to the
        // container.
        NativeView nativeView = (NativeView) mActivity.getLayoutInflater().inflate(layoutId, null);

            // Call this method to bind the NativeAd object to the NativeView object.
            initNativeAdView(globalNativeAd, nativeView,adId,id);

            finalFrameLayout.removeAllViews();


            finalFrameLayout.addView(nativeView);


    }
    /**
     * Binds the title, media, source and call-to-action views of the inflated template to nativeAd
     * and wires its close button. The template must contain ad_title, ad_media, ad_source,
     * ad_call_to_action and native_close; setNativeAd comes last so the views are registered after
     * they hold content.
     */
    private static void  initNativeAdView(com.huawei.hms.ads.nativead.NativeAd nativeAd, com.huawei.hms.ads.nativead.NativeView nativeView,final String adId,final String id) {

        //以动态布局为例，需要绑定组件。
        // Set a title ad component.
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        // Set a media ad component.
        nativeView.setMediaView((com.huawei.hms.ads.nativead.MediaView) nativeView.findViewById(R.id.ad_media));
        // Set a source ad component.
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        // Set a CTA ad component.
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));

        // The close button empties the container, logs state "2", clears ishavebanner and sends
        // both SendMessage("150") and the Cocos event 202/3.
        ImageButton nativeclose = nativeView.findViewById(R.id.native_close);
        nativeclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("ysw AdModel","NativeAdBanner onAdClose");
                finalFrameLayout.removeAllViews();
                upLogAD(adId, id, "0", "2");
                ishavebanner = 0;
                SendMessage("150");
                SendCocosMessage(id,"202","3");

            }
        });
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the template's layout unchanged when the ad has no
        // source.
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() == null ? View.INVISIBLE : View.VISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Same rule for the call-to-action button: hidden when the ad has no text for it.
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);

        // Obtain a video controller.
        VideoOperator operator = nativeAd.getVideoOperator();
        // The listener's callbacks are empty; it is only attached when the ad carries video.
        if (operator.hasVideo()) {
            // Process the event when the video playback starts.
            operator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPlay() {
                }

                @Override
                public void onVideoEnd() {
                }
            });
        }

        // Register the native ad object.
        nativeView.setNativeAd(nativeAd);
    }
    /**
     * Preloads an HMS interstitial from the first entry of id only; other channel codes at that
     * entry report doAdFail. The InterstitialAd is created once, so later calls reload with the ad
     * id of the first creation. Load results reach the shared adListener.
     */
    private static void loadCAd(final String id) {
        MLog.i("ysw AdModel","开始预加载插屏广告 doCAd");
        int length = ChannelTool.getAdsLength(id);
        if (length == 0) {
            return;
        }
        // Index 0 is used directly; later entries are never preloaded.
        int channelName = ChannelTool.getChannelName(id,  0);
        final String adid = ChannelTool.getADID(id,  0);
        switch (channelName) {
            case 20:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.i("ysw AdModel","开始预加载 huaweiCAd");
                        if (interstitialAd == null) {
                            interstitialAd = new InterstitialAd(mActivity);
                            interstitialAd.setAdId(adid);
                            interstitialAd.setAdListener(adListener);
                        }
                        AdParam adParam = new AdParam.Builder().build();
                        interstitialAd.loadAd(adParam);
                    }
                });
                break;
            default:
                doAdFail(id);
                break;
        }
    }

    /**
     * Tries the interstitial entries of id in order until a listener sets cadOver to "1". Code 20
     * shows a preloaded HMS interstitial, 28 and 37 load native interstitials into the overlay
     * from Interstitial. Blocks its thread in the poll loop, so it runs on doAd's worker thread.
     */
    private static void doCAd(final String id) {
        final int length = ChannelTool.getAdsLength(id);
        if (length == 0) {
            doAdFail(id);
            SendCocosMessage(id, "203", "4");
            return;
        }
        int polls;
        MLog.i("ysw AdModel","interstitialAdListener有无插屏广告1" + ishaveCad);
        // Only one interstitial may be up: while ishaveCad is true the request fails at once.
        if (ishaveCad) {
            doAdFail(id);
            SendCocosMessage(id, "203", "4");
            return;
        }
        for (int i = 0; i < length; i++) {
            MLog.i("ysw AdModel","interstitialAdListener有无插屏广告2" + ishaveCad);
            final int index = i;
            int channelName = ChannelTool.getChannelName(id,  i);
            MLog.i("ysw AdModel","interstitialAdListener Location" + index);
            final String adid = ChannelTool.getADID(id,  i);
            MLog.i("ysw AdModel","Interstitial参数channelName " + channelName + " num " + index + " adid  " + adid);
            switch (channelName) {
                case 20:
                    MLog.i("ysw AdModel","xybU3d show HWCad");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            doHWCad(id, adid);
                        }
                    });

                    break;
                case 28:
                    MLog.i("ysw AdModel","xybU3d show HWNativecad");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Interstitial must run first because the show methods add views into
                            // interstitialFrameLayout, which it creates.
                            Interstitial(mActivity);
                            doHWNativeCad(id, adid);
                        }
                    });
                    break;
                case 37:
                        MLog.i("ysw AdModel","xybU3d show HWNativeOverseascad");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Interstitial(mActivity);
                                doHWNativeCadOverseas(id, adid);
                            }
                        });
                        break;
                // Each unknown entry reports a failure on its own and the loop goes on to the next
                // entry.
                default:
                    MLog.i("ysw AdModel","xybU3d show null");
                    doAdFail(id);
                    SendCocosMessage(id, "203", "4");
                    cadOver = "-1";
                    break;
            }
            polls = 0;
            // Same handshake as doBAd: interstitial listeners set cadOver to "1" on success or
            // "-1" on failure. Each pass resets it to "0" before trying the next channel entry,
            // and the limit is 60000 polls of 100 ms.
            while (cadOver.equals("0")) {
                try {
                    Thread.sleep(100);
                    polls++;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (polls > 60000) {
                    break;
                }
            }
            MLog.i("ysw AdModel","interstitialAdListener cad over  ");
            if (cadOver.equals("1")) {
                cadOver = "0";
                MLog.i("ysw AdModel","interstitialAdListener cad success");
                break;
            } else {
                MLog.i("ysw AdModel","interstitialAdListener cad fail");
                cadOver = "0";
                // The all-failed messages, including SendMessage("153"), are sent only after the
                // last entry.
                if (i + 1 >= length) {
                    MLog.i("ysw AdModel","interstitialAdListener cad fail所有广告都失败");
                    ishaveCad = false;
                    doAdFail(id);
                    SendMessage("153");
                    SendCocosMessage(id, "203", "4");
                }

            }
        }
    }
    /**
     * Ad id and slot id of the last doHWCad call, read by the shared adListener for its logs and
     * messages; they hold their initial null until doHWCad runs.
     */
    private static String C_adid;
    private static String C_id;

    /**
     * Shows the preloaded interstitial if one is ready; success then arrives through
     * adListener.onAdOpened setting cadOver to "1". If none is ready, it starts a load for a later
     * request and sets cadOver to "-1" so doCAd moves on to its next entry.
     */
    private static void doHWCad(final String id, final String adid) {
        C_adid = adid;
        C_id = id;
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
                loadCAd(id);
                ishaveCad = false;
                cadOver = "-1";
        }
    }

    /**
     * Listener for the HMS interstitial ad.
     */
    private static AdListener adListener = new AdListener() {
        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            // A load only logs state "4"; it does not touch cadOver.
            MLog.i("ysw","interstitialAdListenerHW onAdLoaded");
            upLogAD(C_adid, C_id, "0","4");
        }

        @Override
        public void onAdFailed(int errorCode) {
            MLog.i("ysw","interstitialAdListenerHW onAdFailed" + errorCode);
            upLogAD(C_adid, C_id, "0","3");
            // Only a load fails here, and doHWCad has already ended its own wait, so a failed
            // load leaves no interstitial and signals no wait.
            ishaveCad = false;
        }

        // Call this method to return a message indicating unity that an ad is clicked.
        @Override
        public void onAdClicked() {
            super.onAdClicked();
            MLog.i("ysw","interstitialAdListenerHW onAdClicked");
            upLogAD(C_adid, C_id, "0", "1");
            SendCocosMessage(C_id, "203", "2");
        }

        // Call this method to return a message indicating unity that an ad is closed.
        @Override
        public void onAdClosed() {
            // On close it reports the slot through doAdFail and SendMessage("153"), clears
            // ishaveCad and preloads the next interstitial for the same id.
            super.onAdClosed();
            MLog.i("ysw","interstitialAdListenerHW onAdClosed");
            SendMessage("153");
            upLogAD(C_adid, C_id, "0", "2");
            ishaveCad = false;
            doAdFail(C_id);
            SendCocosMessage(C_id, "203", "3");
            loadCAd(C_id);
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            MLog.i("ysw","interstitialAdListenerHW onAdShow");

        }

        @Override
        public void onAdOpened() {
            // Opening is the signal the wait in doCAd uses: cadOver becomes "1" and ishaveCad
            // blocks further interstitial requests until close.
            super.onAdOpened();
            MLog.i("ysw","interstitialAdListenerHW onAdShow");
            SendMessage("152");
            ishaveCad = true;
            upLogAD(C_adid, C_id, "0", "0");
            cadOver = "1";
            SendCocosMessage(C_id, "203", "1");
        }
    };



    /**
     * Loads a native interstitial for adid and, on load, shows it in interstitialFrameLayout
     * through showNativeCAd. Impression sets cadOver to "1" and hides the banners; failure sets
     * "-1". Click, dislike and the close button each take it down and clear ishaveCad.
     */
    private static void doHWNativeCad(final String id, final String adid) {
        isClickCad = false;
        com.huawei.hms.ads.nativead.NativeAd.NativeAdLoadedListener listener = new com.huawei.hms.ads.nativead.NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final com.huawei.hms.ads.nativead.NativeAd nativeAd) {
                // Called back when the native ad is successfully loaded.
                Log.e("ysw AdModel","NativeAdInterstitial onAdsLoaded");
                upLogAD(adid, id,"0", "4");
                showNativeCAd(nativeAd, adid, id);
                nativeAd.setDislikeAdListener(new DislikeAdListener() {
                    @Override
                    public void onAdDisliked() {
                        Log.i("ysw AdModel","NativeAdInterstitial setDislikeAdListener");
                        interstitialFrameLayout.removeAllViews();
                        interstitialFrameLayout.setVisibility(View.INVISIBLE);
                        ishaveCad = false;
                        upLogAD(adid, id, "0", "2");
                        doAdFail(id);
                        SendMessage("153");
                        SendCocosMessage(id, "203", "3");
                    }
                });
            }
        };
        // The orientation is read on every load, so the portrait or landscape template matches the
        // screen at request time.
        mConfiguration = mActivity.getResources().getConfiguration();
        ori = mConfiguration.orientation;
        if (ori == mConfiguration.ORIENTATION_PORTRAIT) {
            //竖屏
            layoutIdCp = R.layout.native_video_template_portrait;
        } else {
            //横屏
            layoutIdCp = R.layout.native_video_template;
        }
        // Instantiate Builder.
        adLoaderCp = new com.huawei.hms.ads.nativead.NativeAdLoader.Builder(mActivity, adid);

// Set a native ad loaded listener.
        adLoaderCp.setNativeAdLoadedListener(listener);

// Set an ad listener.
        adLoaderCp.setAdListener(new com.huawei.hms.ads.AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                Log.e("ysw AdModel","NativeAdInterstitial onAdFailed, errorCode:" + errorCode);
                upLogAD(adid, id,"0", "3");
                ishaveCad = true;
                cadOver = "-1";
            }

            // Call this method to return a message indicating unity that an ad is clicked.
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i("ysw AdModel","NativeAdInterstitial onAdClicked");
                upLogAD(adid, id, "0", "1");
                // A click reports success through doSuccess, removes the ad and shows the banners
                // again.
                doSuccess(id);
                SendMessage("153");
                interstitialFrameLayout.removeAllViews();
                ishaveCad = false;
                isClickCad = true;
                SendCocosMessage(id, "203", "2");
                setBannerVisible();
            }

            /**
             * Call this method to return a message indicating unity that an ad is closed.
             */
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("ysw AdModel","NativeAdInterstitial onAdClosed");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i("ysw AdModel","NativeAdInterstitial onAdImpression");
                SendMessage("152");
                upLogAD(adid, id, "0", "0");
                // If a click already came in before the impression, ishaveCad stays false so a new
                // interstitial can be requested.
                if(isClickCad){
                    ishaveCad = false;
                }else{
                    ishaveCad = true;
                }
                cadOver ="1";
                SendCocosMessage(id, "203", "1");
                // Called straight from the SDK callback, without posting to the UI thread.
                setBannerInVisible();

            }
        });

// Configure the native ad request.
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                // Set the position where the "Why this ad" is displayed.
                .setChoicesPosition(4)
                .build();
        adLoaderCp.setNativeAdOptions(adConfiguration);
        com.huawei.hms.ads.nativead.NativeAdLoader nativeAdLoader = adLoaderCp.build();

// Call the loadAd method to load interstitial ads.
        AdParam adParam = new AdParam.Builder().build();
        nativeAdLoader.loadAd(adParam);
        return;
    }

    /**
     * Destroys the held native interstitial ad, keeps the new one, inflates layoutIdCp, binds it
     * and places it as the only child of interstitialFrameLayout.
     */
    private static void showNativeCAd(com.huawei.hms.ads.nativead.NativeAd nativeAd, final String adid, final String id) {
        if (globalNativeCAd != null) {
            globalNativeCAd.destroy();
        }
        globalNativeCAd = nativeAd;
        NativeView nativeView = (NativeView) mActivity.getLayoutInflater().inflate(layoutIdCp, null);

                // Call this method to bind the NativeAd object to the NativeView object.
                initNativeCAdView(globalNativeCAd, nativeView, adid, id);
                interstitialFrameLayout.removeAllViews();
                    interstitialFrameLayout.addView(nativeView);
                }


    /**
     * Binds the same template views as initNativeAdView and wires the close button, which removes
     * the ad, clears ishaveCad, reports the close and shows the banners again.
     */
    private static void initNativeCAdView(final com.huawei.hms.ads.nativead.NativeAd nativeAd, final NativeView nativeView, final String adid, final String id) {
            // Set a title ad component.
            nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
            // Set a media ad component.
            nativeView.setMediaView((MediaView) nativeView.findViewById(R.id.ad_media));
            // Set a source ad component.
            nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
            // Set a CTA ad component.
            nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
            ImageButton nativeclose = nativeView.findViewById(R.id.native_close);
            nativeclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("ysw AdModel","NativeAdInterstitial onAdClosed");
                    interstitialFrameLayout.removeAllViews();
                    ishaveCad = false;
                    upLogAD(adid, id, "0", "2");
                    doAdFail(id);
                    SendMessage("153");
                    SendCocosMessage(id, "203", "3");
                    setBannerVisible();
                }
            });

            ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
            nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            if (nativeAd.getAdSource() != null) {
                ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
            }
            nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() == null ? View.INVISIBLE : View.VISIBLE);
            if (nativeAd.getCallToAction() != null) {
                ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);
            // Obtain a video controller.
            VideoOperator operator = nativeAd.getVideoOperator();
            if (operator.hasVideo()) {
                // Process the event when the video playback starts.
                operator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPlay() {
                    }

                    @Override
                    public void onVideoEnd() {
                    }
                });
            }

            // Register the native ad object.
            nativeView.setNativeAd(nativeAd);
            return;
        }

    /**
     * Same flow as doHWNativeCad with three differences: the template is always the overseas one,
     * impression paints the overlay white and does not hide the banners, and click hides the
     * overlay instead of showing the banners again.
     */
    private static void doHWNativeCadOverseas(final String id, final String adid) {
        isClickCad = false;
        com.huawei.hms.ads.nativead.NativeAd.NativeAdLoadedListener listener = new com.huawei.hms.ads.nativead.NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final com.huawei.hms.ads.nativead.NativeAd nativeAd) {
                // Called back when the native ad is successfully loaded.
                Log.e("ysw AdModel","NativeAdInterstitial onAdsLoaded");
                upLogAD(adid, id, "0", "4");
                showNativeCAdOverseas(nativeAd, adid, id);
                nativeAd.setDislikeAdListener(new DislikeAdListener() {
                    @Override
                    public void onAdDisliked() {
                        Log.i("ysw AdModel", "NativeAdInterstitial setDislikeAdListener");
                        interstitialFrameLayout.removeAllViews();
                        interstitialFrameLayout.setVisibility(View.INVISIBLE);
                        ishaveCad = false;
                        upLogAD(adid, id, "0", "2");
                        doAdFail(id);
                        SendMessage("153");
                        SendCocosMessage(id, "203", "3");
                    }
                });
            }
        };

        // Set regardless of orientation; showNativeCAdOverseas inflates whatever layoutIdCp holds
        // when the ad arrives.
        layoutIdCp = R.layout.native_video_template_overseas;
        // Instantiate Builder.
        adLoaderCpOverseas = new com.huawei.hms.ads.nativead.NativeAdLoader.Builder(mActivity, adid);

// Set a native ad loaded listener.
        adLoaderCpOverseas.setNativeAdLoadedListener(listener);

// Set an ad listener.
        adLoaderCpOverseas.setAdListener(new com.huawei.hms.ads.AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                Log.e("ysw AdModel","NativeAdInterstitial onAdFailed, errorCode:" + errorCode);
                upLogAD(adid, id, "0", "3");
                ishaveCad = true;
                cadOver = "-1";
            }

            // Call this method to return a message indicating unity that an ad is clicked.
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.i("ysw AdModel","NativeAdInterstitial onAdClicked");
                upLogAD(adid, id, "0", "1");
                doSuccess(id);
                interstitialFrameLayout.removeAllViews();
                // The overlay is hidden here; Interstitial makes it visible again on the next
                // request.
                interstitialFrameLayout.setVisibility(View.INVISIBLE);
                ishaveCad = false;
                isClickCad = true;
                SendCocosMessage(id, "203", "2");
            }

            /**
             * Call this method to return a message indicating unity that an ad is closed.
             */
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("ysw AdModel","NativeAdInterstitial onAdClosed");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.i("ysw AdModel","NativeAdInterstitial onAdImpression");
                interstitialFrameLayout.setBackgroundColor(Color.WHITE);
                upLogAD(adid, id, "0", "0");
                if(isClickCad){
                    ishaveCad = false;
                }else{
                    ishaveCad = true;
                }
                cadOver ="1";
                SendCocosMessage(id, "203", "1");
            }
        });

// Configure the native ad request.
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                .setRequestCustomDislikeThisAd(false)
                // Set the position where the "Why this ad" is displayed.
                .setChoicesPosition(4)
                .build();
        adLoaderCpOverseas.setNativeAdOptions(adConfiguration);
        com.huawei.hms.ads.nativead.NativeAdLoader nativeAdLoader = adLoaderCpOverseas.build();

// Call the loadAd method to load interstitial ads.
        AdParam adParam = new AdParam.Builder().build();
        nativeAdLoader.loadAd(adParam);
        return;
    }

    /**
     * Same as showNativeCAd but keeps the ad in its own field, so destroying one kind does not
     * affect the other.
     */
    private static void showNativeCAdOverseas(com.huawei.hms.ads.nativead.NativeAd nativeAd, final String adid, final String id) {
        if (globalNativeCAdOverseas != null) {
            globalNativeCAdOverseas.destroy();
        }
        globalNativeCAdOverseas = nativeAd;
        NativeView nativeView = (NativeView) mActivity.getLayoutInflater().inflate(layoutIdCp, null);

        // Call this method to bind the NativeAd object to the NativeView object.
        initNativeCAdViewOverseas(globalNativeCAdOverseas, nativeView, adid, id);
        interstitialFrameLayout.removeAllViews();
        interstitialFrameLayout.addView(nativeView);
    }


    /**
     * Binds the template like initNativeCAdView but wires no close button, so this ad is taken
     * down only by click or dislike.
     */
    private static void initNativeCAdViewOverseas(final com.huawei.hms.ads.nativead.NativeAd nativeAd, final NativeView nativeView, final String adid, final String id) {
        // Set a title ad component.
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        // Set a media ad component.
        nativeView.setMediaView((MediaView) nativeView.findViewById(R.id.ad_media));
        // Set a source ad component.
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        // Set a CTA ad component.
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getAdSource() != null) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(nativeAd.getAdSource() == null ? View.INVISIBLE : View.VISIBLE);
        if (nativeAd.getCallToAction() != null) {
            ((Button) nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // Set the clickable CTA component.
        nativeView.getCallToActionView().setVisibility(nativeAd.getCallToAction() == null ? View.INVISIBLE : View.VISIBLE);

        // Obtain a video controller.
        VideoOperator operator = nativeAd.getVideoOperator();
        if (operator.hasVideo()) {
            // Process the event when the video playback starts.
            operator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPlay() {
                }

                @Override
                public void onVideoEnd() {
                }
            });
        }

        // Register the native ad object.
        nativeView.setNativeAd(nativeAd);
        return;
    }

    /**
     * Stores the pair that mUpLogADclick later logs.
     */
    private static void setUpLogAD(String adid, String id) {
        _adid = adid;
        _id = id;
    }
    /**
     * Logs a click, adType "0" and state "1", for the pair last stored by setUpLogAD.
     */
    private static void mUpLogADclick() {
        upLogAD(_adid, _id,"0", "1");
    }
    private static void getUpLogAD(String adid, String id) {

    }
    /**
     * Preloads the HMS rewarded video from the first entry of id; other codes report doAdFail. The
     * RewardAd is created once and reloaded in place, so its ad id is the first one seen. A load
     * failure sends the Cocos event 205/4.
     */
    private static void loadRewardAd(String id) {
        MLog.i("ysw AdModel","开始预加载视频广告 doVAd");
        int length = ChannelTool.getAdsLength(id);
        if (length == 0) {
            return;
        }
        int channelName = ChannelTool.getChannelName(id,  0);
        final String adid = ChannelTool.getADID(id,  0);

        switch (channelName) {
            case 20:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.i("ysw AdModel","开始 huaweiVAd");
                        if (rewardedAd == null){
                            rewardedAd = new RewardAd(mActivity, adid);
                        }
                        rewardedAd.loadAd(new AdParam.Builder().build(), new RewardAdLoadListener() {

                            // Define the callback for an ad that is loaded successfully.
                            @Override
                            public void onRewardedLoaded() {
                                MLog.i("ysw AdModel","VideoHW onRewardedLoaded");
                                upLogAD(adid,id, "0","4");
                            }

                            // Define the callback for an ad that fails to be loaded.
                            @Override
                            public void onRewardAdFailedToLoad(int errorCode) {
                                MLog.i("ysw AdModel","VideoHW onRewardAdFailedToLoad:" + errorCode);
                                upLogAD(adid,id, "0","3");
                                SendCocosMessage(id, "205", "4");
                            }
                        });
                    }
                });
                break;
            default:
                doAdFail(id);
                break;
        }

    }




    /**
     * Shows the preloaded rewarded video of entry 0 if it is ready, or else shows a toast, reports
     * a failure and starts a load. Unlike banners and interstitials there is no polling: results
     * go out from the status listener.
     */
    private static void doVAd(final String id) {
        MLog.i("ysw AdModel","开始 doVAd");
        if (ChannelTool.getAdsLength(id) == 0) {
            doAdFail(id);
            SendCocosMessage(id, "205", "4");
            return;
        }
        int channelName = ChannelTool.getChannelName(id,  0);
        final String adid = ChannelTool.getADID(id, 0);
        isRewarded = false;
        switch (channelName) {
            case 20:
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MLog.i("ysw AdModel","开始 huaweiVAd");
                        // show is called only on a loaded ad; the else branch below covers both a
                        // missing and a still loading one.
                        if (rewardedAd != null && rewardedAd.isLoaded()) {
                            rewardedAd.show(mActivity, new RewardAdStatusListener() {
                                // Define a listener to respond to video playback status changes.

                                // Define a callback for an ad that is opened.
                                @Override
                                public void onRewardAdOpened() {
                                   Log.i("ysw AdModel","VideoHW onAdShow");
                                    upLogAD(adid,id, "0","0");
                                    SendMessage("152");
                                    SendCocosMessage(id, "205", "1");
                                }

                                // Define a callback for an ad that fails be displayed.
                                @Override
                                public void onRewardAdFailedToShow(int errorCode) {
                                    Log.i("ysw AdModel","VideoHW onRewardAdFailedToShow" + errorCode);
                                    upLogAD(adid,id, "0","3");
                                    // Activity.runOnUiThread runs at once when already on the UI
                                    // thread, so the toast appears before the messages below.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(mActivity, "暂无广告,请稍后再试", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    doAdFail(id);
                                    // Unity receives adstate "117" when showing fails, "116" on
                                    // close and the slot id itself on reward.
                                    ADSendMessage(id, "117");
                                    SendMessage("153");
                                    loadRewardAd(id);
                                    SendCocosMessage(id, "205", "4");
                                }

                                // Define a callback for an ad that is closed.
                                @Override
                                public void onRewardAdClosed() {
                                    Log.i("ysw AdModel","VideoHW onRewardAdClosed");
                                    upLogAD(adid,id, "0","2");
                                    ADSendMessage(id, "116");
                                    doAdFail(id);
                                    SendMessage("153");
                                    if(!isRewarded){
                                        // 没领取到奖励 重新load广告
                                        loadRewardAd(id);
                                    }
                                }

                                @Override
                                public void onRewarded(Reward reward) {
                                    Log.i("ysw AdModel","VideoHW onRewarded");
                                    upLogAD(adid,id, "0","9");
                                    doSuccess(id);
                                    ADSendMessage(id, id);
                                    isRewarded = true;
                                    loadRewardAd(id);
                                    // Clearing lastClickTime lets the next video request pass
                                    // isFastClick without waiting 5 seconds.
                                    lastClickTime = 0;
                                    // The reward is sent to Cocos as 205/6 followed by 205/5.
                                    SendCocosMessage(id, "205", "6");
                                    SendCocosMessage(id, "205", "5");

                                }
                            });
                        } else {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(mActivity, "暂无广告,请稍后再试", Toast.LENGTH_SHORT).show();
                                    doAdFail(id);
                                }
                            });

                            loadRewardAd(id);
                        }
                    }
                });
                break;
            default:
                doAdFail(id);
                SendCocosMessage(id, "205", "4");
        }

    }


    /**
     * Returns false if the Activity is finishing or destroyed, or the map is null or empty; true
     * otherwise.
     */
    private static boolean checkAdMap(Map ad) {
        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
            return false;
        }
        if (ad == null || ad.isEmpty()) {
            Log.e("ysw AdModel","checkAdMap failed, ad.size:" + (ad == null ? null : ad.size()));
            return false;

        }
        return true;
    }

    /**
     * Rebuilds the top and bottom banner containers on the decor view of the stored Activity,
     * sized from the BHP, BWP and BSP values of id. Must run on the UI thread; in portrait it also
     * hides the system bars.
     */
    public static void Banner(Activity mActivity, String id) {
        mConfiguration = mActivity.getResources().getConfiguration();
        ori = mConfiguration.orientation;
        // Screen size is read once; both values at 0 mean getScreen has not succeeded yet.
        if(screenHeight == 0 && screenWidth == 0){
            Log.e("ysw","获取屏幕的长宽");
            getScreen();
            Log.e("ysw","获取屏幕的长宽 screenHeight = " + screenHeight);
            Log.e("ysw","获取屏幕的长宽 screenWidth = " + screenWidth);
            Log.e("ysw","获取屏幕的长宽 densityDpi = " + densityDpi);
            Log.e("ysw","获取屏幕的长宽 scaledDensity = " + scaledDensity);
        }
        String BHP = ChannelTool.getBHP(id);
        String BSP = ChannelTool.getBSP(id);
        String BWP = ChannelTool.getBWP(id);
        int IntBHP = 0;
        intBsp= 0;
        intBwp = 0;
        // If any of the three values is empty, all are treated as 0 and the containers wrap their
        // content.
        if (TextUtils.isEmpty(BHP)||TextUtils.isEmpty(BWP)||TextUtils.isEmpty(BSP)){
            IntBHP = 0;
            intBwp = 0;
            intBsp = 0;
        }else{
            IntBHP = Integer.parseInt(BHP);//单位%
            intBsp = Integer.parseInt(BSP);//单位%
            intBwp = Integer.parseInt(BWP);//单位%
        }
        Log.i("yswAdmodel","Admodel  IntBHP"+IntBHP+",IntBWP"+intBwp);
        if (ori == mConfiguration.ORIENTATION_PORTRAIT) {
            //竖屏隐藏
            hideBottomUIMenu();
        } else if (ori == mConfiguration.ORIENTATION_LANDSCAPE) {
            //横屏
        }
        // The containers of the last call go, so that each refresh leaves only its own two.
        if (framelayoutTop != null) {
            bannerViewLayout.removeView(framelayoutTop);
            bannerViewLayout2.removeView(framelayoutBottom);
        }
       // 全局bannerViewLayout
        bannerViewLayout = (FrameLayout) mActivity.getWindow().getDecorView();
        //全局framelayoutTop
        framelayoutTop = new FrameLayout(mActivity);
        //判断是否需要动态调整Banner长宽
        if (isNeedDBanner){
            //需要动态设置创建的framelayout大小
            if (IntBHP == 0 || intBwp == 0){
                paramsTop = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
            }else {
                // Example: a 1080 x 2340 screen with BWP 80 and BHP 10 gives 1080*80/100 = 864 by
                // 2340*10/100 = 234 pixels.
                paramsTop = new FrameLayout.LayoutParams(screenWidth*intBwp/100, screenHeight*IntBHP/100);
            }
        }else{
            paramsTop = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

        }

        // These parameters are the ones given to addView; addView(child, params) installs them on
        // the child, replacing the ones set from paramsTop.
        FrameLayout.LayoutParams paramsTopOne;
        if(IntBHP == 0 || intBwp == 0){
          paramsTopOne = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                  FrameLayout.LayoutParams.WRAP_CONTENT);

        }else {
            paramsTopOne = new FrameLayout.LayoutParams(screenWidth * intBwp / 100, screenHeight * IntBHP / 100);
        }
        paramsTopOne.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        // The sign of intBsp picks the side: -20 gives a 20 pixel right margin, 30 a 30 pixel left
        // margin, 0 no margin.
        if (intBsp<0){
            //调整参数  intBsp单位%
            paramsTopOne.setMargins(0, 0,-intBsp, 0);
        }else if (intBsp > 0){
            //调整参数  intBsp单位%
            paramsTopOne.setMargins(intBsp, 0,0, 0);
        }
        // Top containers sit centred horizontally at the top of the decor view.
        paramsTop.gravity = Gravity.CENTER_HORIZONTAL|Gravity.TOP;
        framelayoutTop.setLayoutParams(paramsTop);
        bannerViewLayout.addView(framelayoutTop, paramsTopOne);

        //全局bannerViewLayout2
        bannerViewLayout2 = (FrameLayout) mActivity.getWindow().getDecorView();
        //全局framelayoutBottom
        framelayoutBottom = new FrameLayout(mActivity);
        //判断是否需要动态调整Banner长宽
        if (isNeedDBanner){
            //需要动态设置创建的framelayout大小
            if (IntBHP >0 && intBwp >0){
                paramsBottom = new FrameLayout.LayoutParams(screenWidth*intBwp/100, screenHeight*IntBHP/100);
            }else{
                Log.e("ysw","获取屏幕的长宽 paramsBottom = ");
                paramsBottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);

            }
        }else{
            paramsBottom = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

        }

        FrameLayout.LayoutParams paramsBottomOne;
        if(IntBHP > 0 && intBwp >0){
            paramsBottomOne = new FrameLayout.LayoutParams(screenWidth*intBwp/100, screenHeight*IntBHP/100);
        }else{
            paramsBottomOne = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

        }
        paramsBottomOne.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        if (intBsp<0){
            //调整参数  intBsp单位%
            paramsBottomOne.setMargins(0, 0,-intBsp, 0);
        }else if (intBsp > 0){
            //调整参数  intBsp单位%
            paramsBottomOne.setMargins(intBsp, 0,0, 0);
        }
        // Bottom containers sit centred horizontally at the bottom of the decor view.
        paramsBottom.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        framelayoutBottom.setLayoutParams(paramsBottom);
        bannerViewLayout2.addView(framelayoutBottom, paramsBottomOne);
        return;
    }
    /**
     * Reads width, height, density and scaled density of the default display into the static
     * fields. On API 17 and later the real metrics include system bars. On an exception the old
     * values stay, so zeros stay zero and Banner retries next time.
     */
    public static void getScreen(){
        //获取屏幕宽度
        try{
            DisplayMetrics dm = new DisplayMetrics();
            Display display = mActivity.getWindowManager().getDefaultDisplay();
            int sdkInt = android.os.Build.VERSION.SDK_INT;
            if(sdkInt < 17){
                // android4.2以前使用dm.heightPixels在划屏虚拟按键后屏幕高度（真实高度）不正确
                display.getMetrics(dm);
            }else{
                // android4.2以后使用dm.heightPixels在可隐藏导航条的手机上异常（真实高度）超出屏幕高度
                display.getRealMetrics(dm);
            }
            screenWidth = dm.widthPixels;
            screenHeight =  dm.heightPixels;
            densityDpi = dm.densityDpi;
            scaledDensity = dm.scaledDensity;
        }catch (Exception e){
            e.printStackTrace();
        }
        return;
    }

    /**
     * On API 12 to 18 only the navigation bar is hidden; from API 19 the status bar too, in sticky
     * immersive mode. Below API 12 nothing changes.
     */
    static void hideBottomUIMenu(){
        //隐藏虚拟按键
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = mActivity.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            int uiOptions =
                     View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;// hide nav bar
            mActivity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);

        }
    }

    /**
     * Creates and attaches the native interstitial overlay the first time and later only makes it
     * visible again. Portrait gives a square of screen width with 20 pixel margins, e.g. 1080 wide
     * gives 1080 x 1080 centred; landscape wraps its content, centred.
     */
    private static void Interstitial(Activity activity) {
        if (interstitialLayout == null) {
            interstitialLayout = (FrameLayout) activity.getWindow().getDecorView();
            interstitialFrameLayout = new FrameLayout(activity);
            interstitialLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            {
                Log.i("yswadmodel","动态布局----竖屏");
                int screenWidth = UIUtil.getScreenWidth(activity);
                interstitialLayoutParams.width = screenWidth;
                interstitialLayoutParams.height = screenWidth ;
                interstitialLayoutParams.setMargins(20, 20, 20, 20);
            }else{
                Log.i("yswadmodel","动态布局----横屏");
            }
            interstitialLayoutParams.gravity = Gravity.CENTER;
            interstitialFrameLayout.setLayoutParams(interstitialLayoutParams);
            interstitialLayout.addView(interstitialFrameLayout, interstitialLayoutParams);
        } else {
            interstitialFrameLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Hides both banner containers on the UI thread without removing them or their ads; Banner
     * detaches them on the next rebuild.
     */
    public static void doClearBanner(){
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (framelayoutTop != null){
                    framelayoutTop.setVisibility(View.INVISIBLE);
                }
                if (framelayoutBottom !=null){
                    framelayoutBottom.setVisibility(View.INVISIBLE);
                }
             }
        });


    }
    /**
     * Starts the splash ad for id or, when it cannot, continues to the game. Slot id "103" is the
     * launch case: if the plugin reports it is not initialized, the game Activity is started and
     * the calling Activity finished, or the splash takes its place. Other ids start the splash
     * without finishing anything.
     */
    public static void doKaipingAD(String id, Activity context) {
        // The one-time preload runs here only for non-Cocos games; Cocos games get it from the
        // first banner request.
        if (!getFirstVideo && !AdModel.isCocosGame()) {
            Log.i("ysw AdModel", "开始预加载ad");
            loadRewardAd("98");
            loadCAd("97");
            getFirstVideo = true;
        }
        boolean networkConnected = isNetworkConnected(context);
        if(networkConnected){    //如果网络通畅
            // 判断是否需要请求开屏广告
            String hasAd = ChannelTool.hasAd(id);
            if (hasAd.equals("1")) {   //1在缓存列表 0不在
                //请求开屏展示广告并宣告对应ID
                ID = id;
                LOCATION = 0;
                int adForm = ChannelTool.getADForm(ID);
                // For any other ad form nothing is started, not even the game for id "103".
                if (adForm == INT_ADTYPE_KAIPING || adForm == INT_ADTYPE_RESUMEKAIPING) {
                    int channelName = ChannelTool.getChannelName(ID, LOCATION);
                    MLog.e("ysw","Admodel channelName" + channelName);
                    switch (channelName) {
                        case 20:
                            MLog.e("ysw","Admodel HWSplashActivity" + isInit());
                            // The splash screen receives the slot id and entry index to load the
                            // right ad.
                            Intent intent = new Intent(context, HWSplashActivity.class);
                            intent.putExtra("ID", ID);
                            intent.putExtra("LOCATION", LOCATION);
                            context.startActivity(intent);
                            if(!isInit() && id.equals("103")) {
                                MLog.e("ysw", "Admodel HWSplashActivity finish");
                                context.finish();
                            }
                            break;
                        default:
                            // 不是开屏列表里的 执行原游戏启动流程
                            if (!isInit() && id.equals("103")) {
                                // The game Activity is reached through the action
                                // GameActivityName, limited to this app's package.
                                Intent kp_intent = new Intent(GameActivityName);
                                kp_intent.setPackage(context.getPackageName());
                                context.startActivity(kp_intent);
                                if(!isInit()) {
                                    context.finish();
                                }
                            }
                    }
                }
            } else {
                MLog.e("ysw","Admodel no kaiping");
                //不在缓存列表
                if (!isInit() && id.equals("103")) {
                    Intent kp_intent = new Intent(GameActivityName);
                    kp_intent.setPackage(context.getPackageName());
                    context.startActivity(kp_intent);
                    if(!isInit()) {
                        context.finish();
                    }
                }
            }
        }else{
            if (!isInit() && id.equals("103")) {
                Intent kp_intent = new Intent(GameActivityName);
                kp_intent.setPackage(context.getPackageName());
                context.startActivity(kp_intent);
                if(!isInit()) {
                    context.finish();
                }
            }
        }
    }

    /**
     * Stores the current time per id in the idBannertable preferences and says whether a banner
     * refresh is due. Example: stored 10000 ms, now 12500 gives 2 and false; now 14500 gives 4,
     * true, and the stored time moves to 14500. With no stored value the default is now, the gap
     * is 0 and it returns true.
     */
    private static boolean isNeedRefreshBanner (String id) {
        //获取当前时间
        long currentTimeMillis = new Date(System.currentTimeMillis()).getTime();
        SharedPreferences sp = mActivity.getSharedPreferences("idBannertable", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mActivity.getSharedPreferences("idBannertable", Context.MODE_PRIVATE).edit();
        //获取存储的时间
        long time = sp.getLong(id, currentTimeMillis);
        //数值间隔
        int gapCount = getGapCount(time, currentTimeMillis);
        // A gap of 1 to 3 seconds, or a negative one, returns false and keeps the stored time.
        if (gapCount > 3) {
            //当前时间大于之前存储的时间 返回当前时间 刷新存储的时间 让Banner刷新 间隔3s
            edit.putLong(id,currentTimeMillis);
            edit.commit();
            return true;
        } else if (gapCount ==0){
            //含义为最初存储的时候 刷新
            edit.putLong(id,currentTimeMillis);
            edit.commit();
            return true;
        }else {
            //不刷新
            return false;
        }
    }
    /**
     * The millisecond difference is cast to int before the division, so 4500 ms gives 4.
     */
    private static int getGapCount(long startDate, long endDate) {
        MLog.i("ysw","ChannelTooldoadstartDate"+startDate+"   endDate"+endDate+"     id");
        return (int) (endDate - startDate)/ 1000;
    }
    /**
     * Returns false for a null context or no active network; otherwise it returns isAvailable of
     * the active network.
     */
    public static boolean isNetworkConnected(Context ctx) {
        if (ctx != null) {
            //因为需要判断当前的网络是否可用,需要获取ConnectivityManager对象
            ConnectivityManager mConnectivityManager = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            //获取当前活动网络的info
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                MLog.i("AdMode","当前网络可用");
                //调用info.isAvailable()方法返回是否可以用
                return mNetworkInfo.isAvailable();

            }
        }
        MLog.i("AdMode","当前网络不可用");
        return false;
    }
    
    /**
     * Slot ids of 100 or more are sent as they are, smaller ones as "115": "126" sends "126", "97"
     * sends "115". A non-numeric id throws NumberFormatException from Integer.valueOf.
     */
    private static void doAdFail(String id) {
        MLog.e("xybAdFail", " id = " + id);
       if (Integer.valueOf(id)>=100){
           SendMessage(id);
           MLog.e("xybAdFail", " msg = " + id);
       }else{
           SendMessage("115");
           MLog.e("xybAdFail", " msg = 115");
       }
    }

    /**
     * Same mapping as doAdFail, but ids below 100 send "102".
     */
    private static void doCancel(String id) {
        if (Integer.valueOf(id)>=100) {
            SendMessage(id);
        }else{
            SendMessage("102");
        }
    }


    /**
     * Sends the slot id itself, with no mapping.
     */
    private static void doSuccess(String id) {
        MLog.e("xybAdSuccess", " id = " + id);
        SendMessage(id);
    }

    /**
     * Calls the static SendMessage(String) of U3dPlugin by reflection; after any exception it
     * repeats the same lookup and call once, and a second failure is only printed.
     */
    public static void SendMessage(String id) {
        Log.i("admodel", "发送了id"+id);
        try {
            Class clazz = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method method = clazz.getDeclaredMethod("SendMessage", String.class);
            method.setAccessible(true);
            method.invoke(null, id);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Class clazz = Class.forName("com.xstargame.sdk.U3dPlugin");
                Method method = clazz.getDeclaredMethod("SendMessage", String.class);
                method.setAccessible(true);
                method.invoke(null, id);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Sends id, ad type and state to the three-argument SendMessage of U3dPlugin, but only when
     * isCocosGame is true; each call repeats that reflective check.
     */
    public static void SendCocosMessage(String id, String adType, String adState) {
        if (isCocosGame()){
            Log.i("admodel", "SendCocosMessage:"+id+"  ,adType:"+ adType + "  ,adState:"+ adState);
            try {
                Class clazz = Class.forName("com.xstargame.sdk.U3dPlugin");
                Method method = clazz.getDeclaredMethod("SendMessage", String.class,String.class,String.class);
                method.setAccessible(true);
                method.invoke(null, id,adType,adState);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Asks U3dPlugin.getIsCocos by reflection and logs the answer; any failure, such as a missing
     * class or method, yields false.
     */
    public static boolean isCocosGame(){
        try {
            Class clazz = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method method = clazz.getDeclaredMethod("getIsCocos");
            method.setAccessible(true);
            boolean isCocos = (boolean) method.invoke(null);
            Log.i("admodel", "是否为cocos项目"+isCocos);
            LogUpLoadUtils.i(TAG,"游戏是否为cocos项目"+isCocos);
            return isCocos;
        } catch (Exception e) {
            Log.i("admodel", "是否为cocos项目false");
        }
        return false;
    }

    /**
     * Wraps id and state as JSON and passes it to UnityPlayer.UnitySendMessage for object
     * UnityCallSDK, method ADState. Example: id "98", state "116" sends
     * {"id":"98","adstate":"116"}. A failed call is tried once more before it is logged as failed.
     */
    public static void ADSendMessage(String id, String adState) {
          Log.i("yswadmodel", "ADSendMessage开始执行，id："+id+",adState:"+adState);
        String method = "UnitySendMessage";// UnityPlayer中的方法
        String value = "ADState";// Unity中执行的方法
        JSONObject jsonObject= new JSONObject();
        try {
            jsonObject.put("id",id);
            jsonObject.put("adstate",adState);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Class<?> unityPlayer;
        try {
            unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
            Method unitySendMessage = unityPlayer.getDeclaredMethod(method, String.class, String.class, String.class);
            unitySendMessage.setAccessible(true);
            unitySendMessage.invoke(null, "UnityCallSDK", value, jsonObject.toString());
            Log.i("yswadmodel", "ADSendMessage执行完毕,jsonObject:"+jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
            try {
                unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
                Method unitySendMessage = unityPlayer.getDeclaredMethod(method, String.class, String.class, String.class);
                unitySendMessage.setAccessible(true);
                unitySendMessage.invoke(null, "UnityCallSDK", value, jsonObject.toString());
                Log.i("yswadmodel", "ADSendMessage执行完毕3,jsonObject:"+jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.i("yswadmodel", "ADSendMessage执行失败");
            }
        }
    }

    /**
     * Forwards one statistics event to U3dPlugin.upLogAd. In this class adType is always "0" and
     * the states are "4" load, "0" show, "3" failure, "1" click, "2" close and "9" reward; errors
     * are only printed.
     */
    public static void upLogAD(String adid, String id, String adType, String adState) {
        try {
            Class clazz = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method method = clazz.getDeclaredMethod("upLogAd", String.class, String.class, String.class, String.class);
            method.setAccessible(true);
            method.invoke(null, adid, id, adType, adState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards four strings to the four-argument SendMessage of U3dPlugin; errors are only
     * printed.
     */
    public static void SendMessageOfAd(String id, String byteImage, String r, String g) {
        Log.i("yswadmodel", "ADSendMessage开始执行，id："+id+",byteImage:"+byteImage);
        try {
            Class clazz = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method method = clazz.getDeclaredMethod("SendMessage", String.class,String.class,String.class,String.class);
            method.setAccessible(true);
            method.invoke(null, id,byteImage,r,g);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return;
    }

    /**
     * Returns U3dPlugin.getORInit, or false if the reflective call fails.
     */
    public static boolean isInit() {
        try {
            Class clazz = Class.forName("com.xstargame.sdk.U3dPlugin");
            Method method = clazz.getDeclaredMethod("getORInit");
            method.setAccessible(true);
            boolean isInit= (boolean) method.invoke(null);
            Log.i("admodel", "是否改了初始化"+isInit);
            return isInit;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("admodel", "是否改了初始化false");
        }
        return false;
    }
    /**
     * Reads the public static isOverseas field of the class named by full path; static field
     * access ignores the object given to get. Any failure, including a non-Boolean value, returns
     * false.
     */
    public static boolean isOverseas() {
        try {
            Class clazz = Class.forName("com.xstargame.sdk.ChannelTool");
            Field overseas = clazz.getField("isOverseas");
            Object o = overseas.get(clazz);
            Log.i("admodel", "是否为海外游戏"+o);
            return (Boolean) o;
        } catch (Exception e) {
            Log.i("admodel", "是否为海外游戏false");
        }
        return false;
    }

    /**
     * Hides both banner containers on the calling thread; its one caller runs inside an SDK
     * callback.
     */
    private static void setBannerInVisible() {
        if (framelayoutTop != null){
            framelayoutTop.setVisibility(View.INVISIBLE);
        }
        if (framelayoutBottom !=null){
            framelayoutBottom.setVisibility(View.INVISIBLE);
        }
    }
    /**
     * Shows both banner containers again, posted to the UI thread so it can be called from any
     * thread.
     */
    public static void setBannerVisible() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (framelayoutTop != null){
                    framelayoutTop.setVisibility(View.VISIBLE);
                }
                if (framelayoutBottom !=null){
                    framelayoutBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
