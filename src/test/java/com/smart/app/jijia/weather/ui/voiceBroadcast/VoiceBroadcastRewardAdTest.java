package com.smart.app.jijia.weather.ui.voiceBroadcast;

import static com.smart.app.jijia.weather.Screens.get;
import static com.smart.app.jijia.weather.Screens.idle;
import static com.smart.app.jijia.weather.Screens.namedRegion;
import static com.smart.app.jijia.weather.Screens.removeStoredRegions;
import static com.smart.app.jijia.weather.Screens.storeRegion;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import com.smart.app.jijia.weather.bean.AddedRegion;
import com.smart.app.zhangtu.largeFontWeather.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.config.ConfigManager;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class VoiceBroadcastRewardAdTest {

    private ActivityController<SmartVoiceBroadcastActivity> controller;

    @After
    public void cleanUp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        removeStoredRegions();
    }

    /**
     * "Broadcast all" is unlocked by a rewarded video once ads are on; with no video from the ad
     * layer the user is told so and nothing is read aloud.
     */
    @Test
    public void withoutARewardedVideoNothingIsReadAloud() throws Exception {
        ConfigManager.getInstance().loadCommonConfig(RuntimeEnvironment.getApplication(), false, null);
        for (int i = 0; i < 100 && ConfigManager.getInstance().getConfig().isDefault(); i++) {
            idle(50);
        }
        assertFalse("ads are on", ConfigManager.getInstance().getConfig().isAmamEnabled());
        AddedRegion region = namedRegion("北京", "北京", "东城", "110101");
        region.nowWeatherJson = new JSONObject(get("api/weather/forecast/current.do?areaCode=110101")).getJSONObject("data").toString();
        storeRegion(region);
        long id = new RegionRepository().loadRegions().get(0).getId();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartVoiceBroadcastActivity.class).putExtra("voiceRegionId", id);
        controller = Robolectric.buildActivity(SmartVoiceBroadcastActivity.class, intent).setup();
        SmartVoiceBroadcastActivity activity = controller.get();
        for (int i = 0; i < 100 && activity.items.isEmpty(); i++) {
            idle(50);
        }
        assertFalse(activity.items.isEmpty());
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        int spoken = tts == null ? 0 : shadowOf(tts).getSpokenTextList().size();

        activity.findViewById(R.id.btnBroadcast).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

        assertEquals("没有合适的视频内容，请稍后再试", ShadowToast.getTextOfLatestToast());
        TextToSpeech after = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(after == null || shadowOf(after).getSpokenTextList().size() == spoken);
    }
}
