package com.smart.app.jijia.weather.ui.voiceBroadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.lifecycle.MutableLiveData;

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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.config.ConfigManager;
import area.AreaUtil;
import region.RegionRepository;

@RunWith(RobolectricTestRunner.class)
public class VoiceBroadcastRewardAdTest {

    private ActivityController<SmartVoiceBroadcastActivity> controller;

    @After
    public void cleanUp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        RegionRepository repository = new RegionRepository();
        for (AddedRegion region : repository.loadRegions()) {
            repository.removeRegion(region);
        }
        AreaUtil.reset();
    }

    /**
     * "Broadcast all" is unlocked by a rewarded video once ads are on; with no video from the ad
     * layer the user is told so and nothing is read aloud.
     */
    @Test
    public void withoutARewardedVideoNothingIsReadAloud() throws Exception {
        ConfigManager.getInstance().loadCommonConfig(RuntimeEnvironment.getApplication(), false, null);
        for (int i = 0; i < 100 && ConfigManager.getInstance().getConfig().isDefault(); i++) {
            idle();
        }
        assertFalse("ads are on", ConfigManager.getInstance().getConfig().isAmamEnabled());
        AddedRegion region = new AddedRegion();
        region.province = region.provinceName = "北京";
        region.city = region.cityName = "北京";
        region.county = region.countyName = region.displayName = region.regionName = "东城";
        region.countyCode = "110101";
        region.nowWeatherJson = new JSONObject(read("api/weather/forecast/current.do?areaCode=110101")).getJSONObject("data").toString();
        Thread add = new Thread(() -> new RegionRepository().addRegion(region, new MutableLiveData<>()));
        add.start();
        while (add.isAlive()) {
            idle();
        }
        long id = new RegionRepository().loadRegions().get(0).getId();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmartVoiceBroadcastActivity.class).putExtra("voiceRegionId", id);
        controller = Robolectric.buildActivity(SmartVoiceBroadcastActivity.class, intent).setup();
        SmartVoiceBroadcastActivity activity = controller.get();
        for (int i = 0; i < 100 && activity.items.isEmpty(); i++) {
            idle();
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

    private static String read(String path) throws Exception {
        URL url = new URL(System.getProperty("weather.server.url") + path);
        try (InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void idle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
    }
}
