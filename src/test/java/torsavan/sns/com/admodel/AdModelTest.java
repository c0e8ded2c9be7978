/*
 * Drives AdModel's banners, native and dialog interstitials, rewarded videos, launch splash and
 * message helpers, and ChannelTool's lookups, against the placements in the ad config file. setUp
 * starts the game activity with consent given and drains its launch intents, so each test sees
 * only the intents it causes. Ad loads finish off the main thread, so tests wait with
 * Harness.await on flags, messages to the game, or upLogAd lines counted from the log. tearDown
 * waits until no thread runs AdModel code, so a late load cannot change the static state of the
 * next test.
 */
package torsavan.sns.com.admodel;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.game.Harness;
import com.game.UnityPlayerActivity;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.nativead.NativeView;
import com.xstargame.sdk.U3dPlugin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.TimerTask;

import torsavan.sns.com.admodel.hwad.HWSplashActivity;

import static com.game.Harness.await;
import static com.game.Harness.count;
import static com.game.Harness.find;
import static com.game.Harness.sent;
import static com.game.Harness.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * At mdpi one dp is one pixel, so the screen is 400 by 800 px for the percentage checks on banner
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
public class AdModelTest {
    private UnityPlayerActivity activity;

    @Before
    public void setUp() throws Exception {
        Harness.reset();
        activity = Harness.start(true).get();
        started(activity);
    }

    @After
    public void tearDown() throws Exception {
        Harness.awaitAdWorkers();
    }

    private View decor() {
        return activity.getWindow().getDecorView();
    }

    private NativeView nativeView() {
        return (NativeView) find(decor(), view -> view instanceof NativeView);
    }

    /**
     * Clicks the first Button in the dialog with exactly this text. If there is none, find returns
     * null and the call throws.
     */
    private static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(),
                view -> view instanceof Button && ((Button) view).getText().toString().equals(text)).performClick();
    }

    private void noNetwork() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /**
     * Waits until a banner is shown and AdModel.isRecycler is false.
     */
    private static void awaitBanner() throws Exception {
        await(() -> AdModel.ishavebanner == 1 && !AdModel.isRecycler);
    }

    /**
     * Placement "104" puts its banner in a top container and preloads the video and interstitial.
     * Placement "126" reuses the container, since the decor's child count is unchanged, and moves
     * it to the bottom. Its size is 80% of 400 = 320 px by 10% of 800 = 80 px, with a 5 px left
     * margin, and the video preload is not logged a second time.
     */
    @Test
    public void bannersLandInTheirContainersAndPreloadTheOthersOnce() throws Exception {
        AdModel.doAd("104", activity);
        await(() -> sent("upLogAd", "video-98,98,0,4") && sent("upLogAd", "null,null,0,4"));
        assertTrue(sent("upLogAd", "banner-104,104,0,0"));
        FrameLayout.LayoutParams top = (FrameLayout.LayoutParams) ((View) AdModel.bannerView.getParent()).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, top.gravity);
        int children = ((ViewGroup) decor()).getChildCount();

        AdModel.doAd("126", activity);
        await(() -> sent("upLogAd", "banner-126,126,0,0") && !AdModel.isRecycler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, ((ViewGroup) decor()).getChildCount());
        FrameLayout.LayoutParams bottom = (FrameLayout.LayoutParams) ((View) AdModel.bannerView.getParent()).getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, bottom.gravity);
        assertEquals(400 * 80 / 100, bottom.width);
        assertEquals(800 * 10 / 100, bottom.height);
        assertEquals(5, bottom.leftMargin);
        assertEquals(1, count("upLogAd", "video-98,98,0,4"));
    }

    /**
     * With AdParam.noFill set, the banner load brings back no ad. The game gets "104" and
     * ishavebanner stays 0.
     */
    @Test
    public void bannerWithNoFillTellsTheGame() throws Exception {
        AdParam.noFill = true;
        AdModel.doAd("104", activity);
        await(() -> sent("SendMessage", "104"));
        assertEquals(0, AdModel.ishavebanner);
    }

    /**
     * The native banner binds title, source and action texts from its ad. Its close button empties
     * the container and sends "150".
     */
    @Test
    public void nativeBannerBindsItsViewsAndCloses() throws Exception {
        AdModel.getFirstVideo = true;
        AdModel.doAd("128", activity);
        awaitBanner();
        NativeView view = nativeView();
        assertEquals("广告 native-banner-128", ((TextView) view.getTitleView()).getText().toString());
        assertEquals("来源 native-banner-128", ((TextView) view.getAdSourceView()).getText().toString());
        assertEquals("查看 native-banner-128", ((Button) view.getCallToActionView()).getText().toString());
        FrameLayout container = (FrameLayout) view.getParent();
        view.findViewById(R.id.native_close).performClick();
        assertEquals(0, container.getChildCount());
        assertTrue(sent("SendMessage", "150"));
    }

    /**
     * The interstitial was not loaded, so "97" shows the native one instead and hides the banner
     * container. A second "97" while it is shown gets "115". Closing it sends "153", shows the
     * banners again and clears ishaveCad.
     */
    @Test
    public void interstitialNotLoadedMovesOnToTheNativeOneWhichHidesTheBanners() throws Exception {
        AdModel.getFirstVideo = true;
        AdModel.doAd("104", activity);
        awaitBanner();
        View banners = (View) AdModel.bannerView.getParent();
        AdModel.doAd("97", activity);
        await(() -> sent("SendMessage", "152"));
        assertEquals(View.INVISIBLE, banners.getVisibility());
        assertEquals("广告 native-interstitial-97", ((TextView) nativeView().getTitleView()).getText().toString());

        AdModel.doAd("97", activity);
        await(() -> sent("SendMessage", "115"));
        nativeView().findViewById(R.id.native_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sent("SendMessage", "153"));
        assertEquals(View.VISIBLE, banners.getVisibility());
        assertFalse(AdModel.ishaveCad);
    }

    /**
     * The test waits for exactly one preload line and for isRecycler to clear, so "97" uses the
     * preloaded interstitial. Closing its dialog sends "153" and "115" and logs the load of the
     * next one.
     */
    @Test
    public void preloadedInterstitialShowsAndLoadsTheNextOneWhenClosed() throws Exception {
        AdModel.doAd("104", activity);
        await(() -> count("upLogAd", "null,null,0,4") == 1 && !AdModel.isRecycler);
        AdModel.doAd("97", activity);
        await(() -> sent("SendMessage", "152"));
        click(ShadowDialog.getLatestDialog(), "关闭");
        await(() -> sent("SendMessage", "153") && sent("SendMessage", "115"));
        await(() -> sent("upLogAd", "interstitial-97,97,0,4"));
        assertFalse(AdModel.ishaveCad);
    }

    /**
     * The preload fails and is logged with state 3. After fill returns, "97" still shows its ad
     * and the game never gets "115".
     */
    @Test
    public void aFailedPreloadLeavesTheNextInterstitialFree() throws Exception {
        AdParam.noFill = true;
        AdModel.doAd("104", activity);
        await(() -> sent("upLogAd", "null,null,0,3") && sent("SendMessage", "104"));
        AdParam.noFill = false;
        AdModel.doAd("97", activity);
        await(() -> sent("SendMessage", "152"));
        assertFalse(sent("SendMessage", "115"));
    }

    /**
     * The overseas native interstitial has no close view. Its action button sends "99" and clears
     * ishaveCad.
     */
    @Test
    public void overseasNativeInterstitialUsesItsOwnLayout() throws Exception {
        AdModel.doAd("99", activity);
        await(() -> sent("upLogAd", "native-interstitial-overseas-99,99,0,0"));
        NativeView view = nativeView();
        assertNull(view.findViewById(R.id.native_close));
        assertTrue(AdModel.ishaveCad);
        view.getCallToActionView().performClick();
        assertTrue(sent("SendMessage", "99"));
        assertFalse(AdModel.ishaveCad);
    }

    /**
     * With no video loaded, "98" gets "115" and a toast. A second call right after gets "115"
     * again with no new toast. Setting lastClickTime to 0 lets the third call through. Only a
     * video played to its end sends "98" before "116": the later video, closed early, adds another
     * "116" but no second "98".
     */
    @Test
    public void videoRewardsOnlyWhenPlayedToItsEnd() throws Exception {
        AdModel.getFirstVideo = true;
        AdModel.doAd("98", activity);
        await(() -> sent("SendMessage", "115") && sent("upLogAd", "video-98,98,0,4"));
        assertEquals("暂无广告,请稍后再试", ShadowToast.getTextOfLatestToast());
        AdModel.doAd("98", activity);
        await(() -> count("SendMessage", "115") == 2);
        assertEquals(1, ShadowToast.shownToastCount());

        AdModel.lastClickTime = 0;
        AdModel.doAd("98", activity);
        await(() -> sent("SendMessage", "152"));
        Dialog video = ShadowDialog.getLatestDialog();
        click(video, "播放完毕");
        click(video, "关闭");
        await(() -> sent("ADState", "{\"id\":\"98\",\"adstate\":\"116\"}"));
        assertTrue(sent("SendMessage", "98"));
        assertTrue(sent("ADState", "{\"id\":\"98\",\"adstate\":\"98\"}"));

        await(() -> count("upLogAd", "video-98,98,0,4") == 2);
        AdModel.doAd("98", activity);
        await(() -> count("SendMessage", "152") == 2);
        click(ShadowDialog.getLatestDialog(), "关闭");
        await(() -> count("ADState", "{\"id\":\"98\",\"adstate\":\"116\"}") == 2);
        assertEquals(1, count("ADState", "{\"id\":\"98\",\"adstate\":\"98\"}"));
    }

    /**
     * Unlisted placement "50" gets "115". With no network, "104" is answered at once, so no await
     * is needed.
     */
    @Test
    public void refusalsTellTheGame() throws Exception {
        AdModel.doAd("50", activity);
        await(() -> sent("SendMessage", "115"));
        noNetwork();
        AdModel.doAd("104", activity);
        assertTrue(sent("SendMessage", "104"));
    }

    /**
     * A second startTimer keeps the first task. The timer is cancelled so the task runs only when
     * called here, and running it loads the banner.
     */
    @Test
    public void startTimerSchedulesTheBannerRefreshOnce() throws Exception {
        AdModel.getFirstVideo = true;
        AdModel adModel = new AdModel(activity);
        adModel.startTimer("104");
        TimerTask task = AdModel.mTimerTask;
        adModel.startTimer("104");
        assertSame(task, AdModel.mTimerTask);
        AdModel.mTimer.cancel();
        task.run();
        awaitBanner();
        assertTrue(sent("upLogAd", "banner-104,104,0,0"));
    }

    /**
     * With orInit false, the launch splash "103" starts HWSplashActivity at entry 0 and finishes
     * the game activity. Without network it instead starts an intent that resolves to
     * UnityPlayerActivity, and again finishes.
     */
    @Test
    public void launchSplashOpensTheSplashScreenOrWithoutNetworkTheGame() {
        com.xstargame.sdk.ChannelTool.orInit = false;
        AdModel.doKaipingAD("103", activity);
        Intent splash = started(activity).get(0);
        assertEquals(HWSplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("103", splash.getStringExtra("ID"));
        assertEquals(0, splash.getIntExtra("LOCATION", -1));
        assertTrue(activity.isFinishing());

        noNetwork();
        UnityPlayerActivity next = Harness.start(true).get();
        started(next);
        AdModel.doKaipingAD("103", next);
        Intent game = started(next).get(0);
        assertEquals(UnityPlayerActivity.class.getName(),
                next.getPackageManager().resolveActivity(game, 0).activityInfo.name);
        assertTrue(next.isFinishing());
    }

    /**
     * Skipping splash "103" starts the game action and closes the screen. A failed load for "132"
     * only closes, because goOn starts the game for "103" alone. With no LOCATION extra, entry 0
     * is used.
     */
    @Test
    public void splashScreenGoesOnToTheGameAfterItsSkipOrJustClosesAfterAFailedLoad() {
        com.xstargame.sdk.ChannelTool.orInit = false;
        HWSplashActivity splash = Robolectric.buildActivity(HWSplashActivity.class,
                new Intent(activity, HWSplashActivity.class).putExtra("ID", "103").putExtra("LOCATION", 0)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        find(splash.getWindow().getDecorView(),
                view -> view instanceof Button && ((Button) view).getText().toString().equals("跳过")).performClick();
        assertEquals(AdModel.GameActivityName, shadowOf(splash).getNextStartedActivity().getAction());
        assertTrue(splash.isFinishing());

        AdParam.noFill = true;
        HWSplashActivity failed = Robolectric.buildActivity(HWSplashActivity.class,
                new Intent(activity, HWSplashActivity.class).putExtra("ID", "132")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertTrue(failed.isFinishing());
    }

    /**
     * SendCocosMessage reaches the game only when U3dPlugin.isCocos is set. ADSendMessage wraps id
     * and state in JSON, and SendMessageOfAd joins its four values with commas. isOverseas and
     * isInit follow the channel SDK's flags.
     */
    @Test
    public void resultsReachTheGameThroughTheChannelSdk() {
        AdModel.SendCocosMessage("97", "203", "1");
        assertFalse(sent("SendMessage", "97,203,1"));
        U3dPlugin.isCocos = true;
        AdModel.SendCocosMessage("97", "203", "1");
        assertTrue(sent("SendMessage", "97,203,1"));
        AdModel.ADSendMessage("98", "116");
        assertTrue(sent("ADState", "{\"id\":\"98\",\"adstate\":\"116\"}"));
        AdModel.SendMessageOfAd("98", "image", "1", "2");
        assertTrue(sent("SendMessage", "98,image,1,2"));
        assertFalse(AdModel.isOverseas());
        com.xstargame.sdk.ChannelTool.isOverseas = true;
        assertTrue(AdModel.isOverseas());
        assertTrue(AdModel.isInit());
        com.xstargame.sdk.ChannelTool.orInit = false;
        assertFalse(AdModel.isInit());
    }

    /**
     * Unlisted "50" gets the defaults. Listed "97" has channel 28 at entry 1, and "104" has no
     * bhp, so the getter returns "".
     */
    @Test
    public void unlistedPlacementsAndUnsetValuesAreClosedAndEmpty() {
        assertEquals("0", ChannelTool.hasAd("50"));
        assertEquals(0, ChannelTool.getADForm("50"));
        assertEquals(0, ChannelTool.getAdsLength("50"));
        assertEquals("", ChannelTool.getADTime("50"));
        assertEquals("1", ChannelTool.hasAd("97"));
        assertEquals(28, ChannelTool.getChannelName("97", 1));
        assertEquals("", ChannelTool.getBHP("104"));
    }
}
