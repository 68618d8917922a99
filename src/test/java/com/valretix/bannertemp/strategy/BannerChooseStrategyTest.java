package com.valretix.bannertemp.strategy;

import com.valretix.bannertemp.bean.BannerPlatformBean;
import com.valretix.bannertemp.strategy.BannerChooseStrategy.Type;
import com.valretix.platform.banner.BaseBannerPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BannerChooseStrategyTest {
    private final Set<BaseBannerPlatform> candidates = new HashSet<>();
    private final Set<BannerPlatformBean> config = new HashSet<>();

    private BaseBannerPlatform add(Type type, String block, double probability, int priority) {
        BannerPlatformBean bean = new BannerPlatformBean();
        bean.setType(type);
        bean.setThirdAppKey("key");
        bean.setThirdBlockId(block);
        bean.setProbability(probability);
        bean.setPriority(priority);
        config.add(bean);
        BaseBannerPlatform platform = new BaseBannerPlatform("key", block) {
        };
        candidates.add(platform);
        return platform;
    }

    private BannerChooseStrategy.Strategy strategy(Type type) {
        BannerChooseStrategy.Strategy strategy = BannerChooseStrategy.Factory.crateStrategy(type);
        assertEquals(type, strategy.getType());
        strategy.refreshConfig(config);
        return strategy;
    }

    @Test
    public void strategiesChooseFromTheirOwnConfig() {
        add(Type.Prior, "low", -1, 2);
        BaseBannerPlatform high = add(Type.Prior, "high", -1, 7);
        add(Type.Prior, "unset", 9, -1);
        add(Type.Normal, "other", -1, 9);
        BaseBannerPlatform light = add(Type.Normal, "light", 1, -1);
        BaseBannerPlatform heavy = add(Type.Normal, "heavy", 3, -1);
        add(Type.Normal, "zero", 0, -1);

        assertSame(high, strategy(Type.Prior).choose(candidates));
        assertNull(strategy(Type.Error).choose(candidates));

        BannerChooseStrategy.Strategy normal = strategy(Type.Normal);
        int lights = 0, heavies = 0;
        for (int i = 0; i < 400; i++) {
            BaseBannerPlatform chosen = normal.choose(candidates);
            lights += chosen == light ? 1 : 0;
            heavies += chosen == heavy ? 1 : 0;
        }
        assertEquals(400, lights + heavies);
        assertTrue(lights > 40 && heavies > 2 * lights);
    }
}
