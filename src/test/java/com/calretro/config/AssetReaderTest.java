package com.calretro.config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AssetReaderTest {
    @Test
    public void payDataIsKeyedByIdAndBadJsonGivesAnEmptyMap() {
        assertEquals("002", AssetReader.jsonToMap("[{\"id\":7,\"good_id\":\"002\"}]").get(7).getGood_id());
        assertTrue(AssetReader.jsonToMap("{\"id\":7}").isEmpty());
        assertTrue(AssetReader.jsonToMap("[{\"id\":").isEmpty());
    }
}
