package cn.telrorix.jce.provider;

import java.security.Provider;

/**
 * The "GMJCE" provider that the SM2 code asks for by name (KeyFactory "SM2", CertificateFactory
 * "X.509"). The work is BouncyCastle's (org.bc): SM2 keys are EC keys on the curve of
 * GMUtil.get(). The program that uses the provider registers it (Security.addProvider).
 */
public final class GMJCE extends Provider {
    public static final String NAME = "GMJCE";

    public GMJCE() {
        super(NAME, 1.0, "SM2 keys and X.509 certificates");
        put("KeyFactory.SM2", "org.bc.jcajce.provider.asymmetric.ec.KeyFactorySpi$EC");
        put("CertificateFactory.X.509", "org.bc.jcajce.provider.asymmetric.x509.CertificateFactory");
    }
}
