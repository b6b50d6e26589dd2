/*
 * Represents an SM2 private key as a Sm2KeyData handle instead of a raw scalar. It can be created
 * empty, from a key index and password, or by decoding bytes. getS and getParams return null.
 * getEncoded rebuilds a standard encoding through a KeyFactory from the "GMJCE" provider.
 */
package app.sm2key;

import cn.telrorix.jce.provider.GMUtil;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.interfaces.ECPrivateKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPrivateKeySpec;

public class Sm2PrivateKey implements ECPrivateKey {

    private static final long serialVersionUID = 4165752956339128734L;
    private Sm2KeyData sdfKey = null;

    public Sm2PrivateKey() {
        sdfKey = new Sm2KeyData();
    }

    public Sm2PrivateKey(int keyIndex, String pwd) {
        this();
        sdfKey.set(keyIndex, pwd);
    }

    public Sm2PrivateKey(byte[] k) {
        this();
        sdfKey.decode(k);
    }

    @Override
    public BigInteger getS() {
        return null;
    }

    @Override
    public String getAlgorithm() {
        return "SM2";
    }

    @Override
    public byte[] getEncoded() {
        try {
            // The handle's encoded value becomes the private scalar, paired with curve parameters
            // from GMUtil.get().
            ECPrivateKeySpec ecPrivateKeySpec = new ECPrivateKeySpec(sdfKey.encode(), GMUtil.get());

            KeyFactory keyFactory = KeyFactory.getInstance("SM2", "GMJCE");
            PrivateKey priKey = keyFactory.generatePrivate(ecPrivateKeySpec);
            return priKey.getEncoded();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public String getFormat() {
        return "PKCS#8";
    }

    @Override
    public ECParameterSpec getParams() {
        return null;
    }

    /**
     * Fixed at 32 whatever the handle holds.
     */
    public int getKeyLength() {
        return 32;
    }

    public Sm2KeyData getSDFKey() {
        return sdfKey;
    }

    public String toString() {
        return "SDF SM2 Pri";
    }
}
