package com.valretix.common.utils;

import org.junit.Test;

import static org.junit.Assert.*;

public class StringUtilTest {

    @Test
    public void compareVersionByNumberLengthThenTextThenParts() throws Exception {
        assertTrue(StringUtil.compareVersion("1.10", "1.9") > 0);
        assertTrue(StringUtil.compareVersion("2.3.1", "2.4") < 0);
        assertTrue(StringUtil.compareVersion("2.4", "2.4.0") < 0);
        assertEquals(0, StringUtil.compareVersion("2.4.0", "2.4.0"));
    }

    @Test(expected = Exception.class)
    public void compareVersionRefusesNull() throws Exception {
        StringUtil.compareVersion(null, "1");
    }

    @Test
    public void md5IsLowerHexWithLeadingZeros() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringUtil.md5("abc"));
    }
}
