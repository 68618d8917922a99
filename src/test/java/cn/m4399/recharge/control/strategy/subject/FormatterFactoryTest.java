package cn.m4399.recharge.control.strategy.subject;

import static org.junit.Assert.*;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.model.GameCurrency;
import cn.m4399.recharge.model.order.RechargeInfo;

import org.junit.Test;

public class FormatterFactoryTest {
    @Test
    public void picksAndFormats() {
        RechargeSettings settings = RechargeSettings.getSettings();
        settings.setGameCurrency(new GameCurrency(10, "金币"));
        RechargeInfo info = RechargeInfo.getInstance();
        info.setMoney("10");

        info.setSubject("100金币");
        settings.setSupportExcess(true);
        FormatterFactory.Formatter excess = FormatterFactory.create();
        assertTrue(excess instanceof ExcessFormatter);
        assertEquals("100金币+20金币", excess.format("12"));
        assertEquals("100金币", excess.format("10"));

        settings.setSupportExcess(false);
        FormatterFactory.Formatter subject = FormatterFactory.create();
        assertTrue(subject instanceof SubjectFormatter);
        assertEquals("100金币", subject.format("12"));

        info.setSubject("");
        FormatterFactory.Formatter currency = FormatterFactory.create();
        assertTrue(currency instanceof CurrencyFormatter);
        assertEquals("120金币", currency.format("12"));
    }
}
