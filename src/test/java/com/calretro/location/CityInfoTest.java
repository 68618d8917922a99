package com.calretro.location;

import com.beldevia.GameBoot;
import com.calretro.agent.AgentBase;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import servers.IpLocationServer;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CityInfoTest {
    @Test
    public void cityComesFromTheIpServiceOrIsOther() throws Exception {
        HttpServer server = IpLocationServer.start("stubs/iprange.txt");
        try {
            AgentBase.mCity = "";
            AgentBase.getInstance().getCityInfo();
            assertTrue(GameBoot.await(() -> "北京".equals(AgentBase.mCity)));
            assertTrue("11".equals(AgentBase.mProvinceId));
        } finally {
            server.stop(0);
        }
        AgentBase.getInstance().getCityInfo();
        assertTrue(GameBoot.await(() -> "Other".equals(AgentBase.mCity)));
        assertTrue("-1".equals(AgentBase.mProvinceId));
    }
}
