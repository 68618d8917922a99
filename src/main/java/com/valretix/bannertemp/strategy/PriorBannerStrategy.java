/*
 * Chooses the candidate whose configured priority is highest. refreshConfig records one priority
 * per platform id, built from app key and block id, for Prior-type beans only. choose scans the
 * candidates against that map. Entries from successive refreshConfig calls build up, and an id is
 * replaced only by a later bean with the same id.
 */
package com.valretix.bannertemp.strategy;

import com.valretix.bannertemp.bean.BannerPlatformBean;
import com.valretix.common.utils.LogUtil;
import com.valretix.platform.banner.BaseBannerPlatform;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Banner prior strategy will choose platform according to it's priority
 */
class PriorBannerStrategy implements BannerChooseStrategy.Strategy {
    private static final String TAG = "ValretixAds_" + PriorBannerStrategy.class.getSimpleName();

    private Map<String, Integer> platformIdToPrior = new HashMap<>();

    @Override
    public void refreshConfig(Set<BannerPlatformBean> config) {
        for (BannerPlatformBean bean : config) {
            if (bean.getType() != BannerChooseStrategy.Type.Prior) {
                LogUtil.w(TAG, "Config's type is not Prior");
            } else {
                String appKey = bean.getThirdAppKey();
                String blockId = bean.getThirdBlockId();

                // -1 marks an unset priority, so such beans leave any earlier value for that id in
                // place.
                if (bean.getPriority() != -1) {
                    platformIdToPrior.put(getId(appKey, blockId), bean.getPriority());
                }
            }
        }
    }

    private String getId(String appKey, String blockId) {
        return BaseBannerPlatform.generateId(appKey, blockId);
    }

    @Override
    public BannerChooseStrategy.Type getType() {
        return BannerChooseStrategy.Type.Prior;
    }

    @Override
    public BaseBannerPlatform choose(Set<BaseBannerPlatform> candidate) {
        BaseBannerPlatform result = null;
        // Starting at -1 means only priorities of 0 or more can win. Candidates with no stored
        // priority are skipped. Because the test is strictly greater, a tie keeps whichever
        // candidate came first in the set's iteration order. Returns null when no candidate has a
        // stored priority.
        int maxPrior = -1;
        for (BaseBannerPlatform p : candidate) {
            Integer prior = platformIdToPrior.get(p.getId());
            if (null != prior && prior > maxPrior) {
                maxPrior = prior;
                result = p;
            }
        }

        return result;
    }
}
