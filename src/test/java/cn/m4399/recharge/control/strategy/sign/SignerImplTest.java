package cn.m4399.recharge.control.strategy.sign;

import static org.junit.Assert.*;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.control.strategy.identity.IdentityFactory;
import cn.m4399.recharge.model.IdentityInfo;
import cn.m4399.recharge.model.order.RechargeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignerImplTest {
    @Test
    public void signsAndIdentifies() {
        RechargeSettings.getSettings().setGameUnion("union");
        RechargeInfo info = RechargeInfo.getInstance();
        info.setSignField("role");
        info.setMoney("10");
        info.setExtension(null);
        Signer signer = new SignerImpl();
        String sign = signer.encode("mark", info);
        assertEquals(SignUtils.nativeEncode(new String[]{"mark", "union", "role", "10", ""}), sign);
        info.setMoney("11");
        assertNotEquals(sign, signer.encode("mark", info));
        assertEquals(SignUtils.nativeGetMark(new String[]{"ext", "o1"}), signer.getMark("ext", "o1"));

        info.setExtension("ext");
        IdentityInfo identity = IdentityFactory.createIdentity();
        assertEquals("m4399_rec_identity", identity.name);
        assertEquals("m4399_rec_identity_console", identity.consoleName);
        assertEquals("ext", identity.value);
    }
}
