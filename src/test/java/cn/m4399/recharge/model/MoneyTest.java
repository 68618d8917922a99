package cn.m4399.recharge.model;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    @Test
    public void listAndRange() {
        Money list = new Money("500, 1000,5000");
        assertFalse(list.hasRange());
        assertEquals(500, list.findCeiling(100));
        assertEquals(1000, list.findCeiling(600));
        assertEquals(-1, list.findCeiling(6000));
        assertEquals(1000, list.findNext(100));
        assertEquals(5000, list.findNext(1001));
        assertEquals(-1, list.findNext(6000));
        assertTrue(list.isAllowed(1000));
        assertFalse(list.isAllowed(600));

        Money range = new Money("10-10000");
        assertTrue(range.hasRange());
        assertEquals(10000, range.getMax());
        assertEquals(600, range.findCeiling(600));
        assertEquals(-1, range.findCeiling(10001));
        assertEquals(600, range.findNext(600));
        assertTrue(range.isAllowed(10000));
        assertFalse(range.isAllowed(5));
        assertFalse(range.isAllowed(10001));
    }

    @Test(expected = IllegalArgumentException.class)
    public void emptyIsRefused() {
        new Money("");
    }
}
