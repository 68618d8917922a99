/*
 * Chooses a banner platform at random, with each platform's chance in proportion to its configured
 * weight. refreshConfig stores one weight per platform id, built from the bean's third-party app
 * key and block id. choose keeps only the candidates whose id has a positive weight and draws one
 * through RandomCollection. Entries added by repeated refreshConfig calls build up: an id is
 * overwritten only by a later bean for the same id and is never removed.
 */
package com.valretix.bannertemp.strategy;

import com.valretix.bannertemp.bean.BannerPlatformBean;
import com.valretix.common.utils.LogUtil;
import com.valretix.platform.banner.BaseBannerPlatform;

import java.util.HashMap;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 * Banner normal strategy will choose platform according to probability
 */
class NormalBannerStrategy implements BannerChooseStrategy.Strategy {

    private static final String TAG = "ValretixAds_" + NormalBannerStrategy.class.getSimpleName();

    /**
     * Keyed by BaseBannerPlatform.generateId(appKey, blockId), so it matches p.getId() on the
     * candidates only if both sides derive ids the same way. Weights are relative and need not sum
     * to 1.
     */
    private Map<String, Double> mPlatformIdToProbability = new HashMap<>();

    @Override
    public void refreshConfig(Set<BannerPlatformBean> config) {
        for (BannerPlatformBean bean : config) {
            if (bean.getType() != BannerChooseStrategy.Type.Normal) {
                LogUtil.w(TAG, "Config's type is not Normal");
            } else {
                String appKey = bean.getThirdAppKey();
                String blockId = bean.getThirdBlockId();

                // -1 marks an unset probability. Any other value is stored, including zero or
                // negative ones, but choose skips those.
                if (bean.getProbability() != -1) {
                    mPlatformIdToProbability.put(getId(appKey, blockId), bean.getProbability());
                }
            }
        }
    }

    private String getId(String appKey, String blockId) {
        return BaseBannerPlatform.generateId(appKey, blockId);
    }

    @Override
    public BannerChooseStrategy.Type getType() {
        return BannerChooseStrategy.Type.Normal;
    }

    @Override
    public BaseBannerPlatform choose(Set<BaseBannerPlatform> candidate) {
        RandomCollection<BaseBannerPlatform> rc = new RandomCollection<>();

        for (BaseBannerPlatform p : candidate) {
            Double prob = mPlatformIdToProbability.get(p.getId());
            // prob is null when the candidate's id never appeared in a Normal config bean.
            if (null != prob && prob > 0) {
                rc.add(p, prob);
            } else {
                LogUtil.w(TAG, "Error prob : " + p.getId() + ", " + prob);
            }
        }

        // Returns null when no candidate had a positive weight, including when candidate is empty.
        return rc.next();
    }

    /**
     * Holds items keyed by running weight totals, so that one random draw picks an item with
     * chance weight/total.
     */
    public class RandomCollection<E> {
        private final NavigableMap<Double, E> map = new TreeMap<>();
        private final Random random;
        private double total = 0;

        private RandomCollection() {
            this(new Random());
        }

        private RandomCollection(Random random) {
            this.random = random;
        }

        /**
         * Each key is the cumulative total so far. For example, adding A with 0.2 and then B with
         * 0.5 stores keys 0.2→A and 0.7→B, with total 0.7.
         */
        RandomCollection<E> add(E e, double weight) {
            if (weight <= 0) return this;
            total += weight;
            map.put(total, e);
            return this;
        }

        E next() {
            // nextDouble is in [0,1), so value is in [0,total). higherEntry gives the smallest key
            // strictly above value: with keys 0.2 and 0.7, value 0.3 gives B and value 0.1 gives
            // A. total is the largest key, so it is never null on a non-empty map.
            double value = random.nextDouble() * total;
            return !map.isEmpty() ? map.higherEntry(value).getValue() : null;
        }
    }

}
