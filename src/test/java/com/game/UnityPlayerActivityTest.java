package com.game;

import android.app.Dialog;
import android.widget.Button;

import com.hs.jinjidezhengtai.huawei.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import torsavan.sns.com.admodel.AdModel;

import static com.game.Harness.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
    @Before
    public void setUp() throws Exception {
        Harness.reset();
    }

    private static void assertConsentDialog(UnityPlayerActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("用户协议", ((Button) dialog.findViewById(R.id.qc_button_yhxy)).getText());
        assertEquals("隐私政策", ((Button) dialog.findViewById(R.id.qc_button_yszc)).getText());
        assertEquals("我已阅读并同意", ((Button) dialog.findViewById(R.id.qc_checkBox_yd)).getText());
        assertEquals("同意并进入游戏", ((Button) dialog.findViewById(R.id.qc_confirm)).getText());
        assertTrue(activity.mUnityPlayer.isShown());
        assertNull(AdModel.mActivity);
    }

    @Test
    public void startShowsTheGameAndTheConsentDialog() {
        assertConsentDialog(start(false).get());
    }

    @Test
    @Config(qualifiers = "land")
    public void startInLandscapeShowsTheConsentDialog() {
        assertConsentDialog(start(false).get());
    }
}
