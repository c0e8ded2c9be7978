package torsavan.sns.com.admodel.hwad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashView;

import torsavan.sns.com.admodel.AdModel;
import torsavan.sns.com.admodel.ChannelTool;
import torsavan.sns.com.admodel.MLog;

/**
 * Shows the HMS splash ad of entry LOCATION of placement ID. When it is dismissed or fails to
 * load, the launch splash "103" before init goes on to the game activity, and the screen closes.
 */
public class HWSplashActivity extends Activity {
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("ID");
        String adId = ChannelTool.getADID(id, getIntent().getIntExtra("LOCATION", 0));
        SplashView splashView = new SplashView(this);
        setContentView(splashView);
        splashView.load(adId, getResources().getConfiguration().orientation, new AdParam.Builder().build(), new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdDismissed() {
                goOn();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                MLog.e("HWSplashActivity", "onAdFailedToLoad " + errorCode);
                goOn();
            }
        });
    }

    private void goOn() {
        if ("103".equals(id) && !AdModel.isInit()) {
            Intent intent = new Intent(AdModel.GameActivityName);
            intent.setPackage(getPackageName());
            startActivity(intent);
        }
        finish();
    }
}
