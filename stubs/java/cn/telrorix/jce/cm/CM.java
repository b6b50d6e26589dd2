package cn.telrorix.jce.cm;

import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * Stand-in for the CM crypto middleware (the vendor's native library in front of a crypto
 * device). No such device is attached here: it has no certificates, keys or signatures.
 */
public class CM implements ICryptoProvider4CM {

    @Override
    public byte[] doSign(byte[] message, int alg, int paddingMode) {
        return null;
    }

    @Override
    public X509Certificate getCert(boolean sig) throws CertificateException {
        throw new CertificateException("no CM device");
    }

    @Override
    public PrivateKey getPrivateKey(boolean sig) {
        return null;
    }
}
