package com.valretix.platform.video;

import android.app.Activity;
import android.os.Looper;

import cn.sirius.nga.NGASDK;
import cn.sirius.nga.NGASDKFactory;

import com.valretix.ValretixAdsError;
import com.valretix.adutil.network.ReportHelper;
import com.valretix.example.ValretixExample;
import com.valretix.listener.VideoEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonAliyunVideoTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private final VideoEventListener listener = new VideoEventListener() {
        public void onAdLoaded(String blockId) { calls.add("loaded " + blockId); }
        public void onAdLoadFailed(String blockId, ValretixAdsError error, String msg) { calls.add("load " + error); }
        public void onVideoStarted(String blockId, String platform) { calls.add("started " + blockId); }
        public void onVideoClicked(String blockId) { calls.add("clicked"); }
        public void onVideoFinished(String blockId, boolean isReward) { calls.add("finished " + isReward); }
        public void onVideoPlayFailed(String blockId, ValretixAdsError error, String msg) { calls.add("play " + error); }
    };

    private CommonAliyunVideo preload(String appKey, String blockId, Activity activity) {
        CommonAliyunVideo video = new CommonAliyunVideo("app", "", "blk", 1);
        video.preload(activity, appKey, blockId, null, listener);
        return video;
    }

    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 200 && calls.size() < count; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void refusesBadArgumentsAndShowBeforeReady() {
        preload("app", "", activity);
        preload("", "blk", activity);
        preload("app", "blk", null);
        preload("", "blk", activity).show(activity, "app", "ours");
        assertEquals(Arrays.asList("load CONFIG_ERROR", "load CONFIG_ERROR", "load INVALID_ARGUMENT",
                "load CONFIG_ERROR", "play SHOW_ERROR"), calls);
    }

    @Test
    public void sharesOneInitThenLoadsAndPlays() throws InterruptedException {
        NGASDKFactory.getNGASDK().failNextInit("offline");
        preload("app", "blk", activity);
        preload("app", "blk", activity);
        await(2);
        assertEquals(Arrays.asList("load INTERNAL_ERROR", "load INTERNAL_ERROR"), calls);

        calls.clear();
        int reported = ReportHelper.getInstance().getSent().size();
        CommonAliyunVideo video = preload("app", "blk", activity);
        await(1);
        video.show(activity, "app", "ours");
        await(4);
        assertEquals(Arrays.asList("loaded blk", "started ours", "clicked", "finished true"), calls);
        List<String> events = new ArrayList<>();
        for (String line : ReportHelper.getInstance().getSent().subList(reported, reported + 7)) {
            events.add(line.split(" ")[1]);
        }
        assertEquals(Arrays.asList("03", "04", "14", "05", "06", "07", "08"), events);

        // the example plays the block it preloaded; init is shared, so the SDK is told the example's app first
        NGASDKFactory.getNGASDK().init(activity, Collections.singletonMap("appId", "aliyunKey"), new NGASDK.InitCallback() {
            public void success() { }
            public void fail(Throwable throwable) { }
        });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            ValretixExample.run(activity);
            for (int i = 0; i < 200 && !out.toString().contains("finished"); i++) {
                Thread.sleep(5);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            System.setOut(console);
        }
        assertEquals(String.join(System.lineSeparator(), "video loaded", "video aliyunBlock started on Aliyun-common",
                "video aliyunBlock clicked", "video aliyunBlock finished, reward true", ""), out.toString());
    }
}
