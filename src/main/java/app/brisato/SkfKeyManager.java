package app.brisato;

import cn.telrorix.jce.cm.CM_KeyManager;
import cn.telrorix.jce.cm.ICryptoProvider4CM;

import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * Key manager over a USB key: "sig" is slot 1 and "enc" slot 0, as in BrisaTo.
 */
public class SkfKeyManager extends CM_KeyManager {

    public SkfKeyManager(SkfDevice device, X509Certificate[] certificates) {
        super(new ICryptoProvider4CM() {
            @Override
            public byte[] doSign(byte[] message, int alg, int paddingMode) {
                try {
                    Signature signature = Signature.getInstance("SHA256withECDSA");
                    signature.initSign(getPrivateKey(true));
                    signature.update(message);
                    return signature.sign();
                } catch (Exception e) {
                    throw new IllegalStateException("Signing with the device key failed", e);
                }
            }

            @Override
            public X509Certificate getCert(boolean sig) throws CertificateException {
                return device.getCert(sig ? 1 : 0);
            }

            @Override
            public PrivateKey getPrivateKey(boolean sig) {
                return (PrivateKey) device.getPrivateKey(sig ? 1 : 0);
            }
        }, certificates);
    }
}
