package cn.telrorix.jce.provider;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.Security;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

import org.junit.BeforeClass;
import org.junit.Test;

public class GMUtilTest {

    @BeforeClass
    public static void registerProvider() {
        if (Security.getProvider(GMJCE.NAME) == null) {
            Security.addProvider(new GMJCE());
        }
    }

    private static ECPublicKey key(ECPoint point) throws Exception {
        return (ECPublicKey) KeyFactory.getInstance("SM2", GMJCE.NAME)
                .generatePublic(new ECPublicKeySpec(point, GMUtil.get()));
    }

    @Test
    public void sm2PointsRoundTripThroughTheCompressedForm() throws Exception {
        // G has an even y; -G = (x, p - y) is the same x with an odd y
        ECPoint g = new ECPoint(GMUtil.xG, GMUtil.yG);
        ECPoint minusG = new ECPoint(GMUtil.xG, GMUtil.p.subtract(GMUtil.yG));
        // a point whose x has a leading zero byte (x = 2^247 + 1)
        ECPoint small = new ECPoint(BigInteger.ONE.shiftLeft(247).add(BigInteger.ONE),
                new BigInteger("6B4E9FCBD30464864A7CA12F4AC12723ACCDCCD150D095C0A6D9825DEC0FF8D5", 16));
        for (ECPoint point : new ECPoint[]{g, minusG, small}) {
            byte[] compressed = GMUtil.compress(key(point));
            assertEquals(33, compressed.length);
            assertEquals(point.getAffineY().testBit(0) ? 3 : 2, compressed[0]);
            assertEquals(point, GMUtil.decompress(compressed).getW());
        }
    }
}
