package app.brisato;

import java.security.cert.X509Certificate;

import javax.net.ssl.ManagerFactoryParameters;

/**
 * The certificates that SkfKeyManagerFactorySpi hands to its key managers, sent after the USB
 * key's own certificate.
 */
public class SkfManagerParameters implements ManagerFactoryParameters {
    private final X509Certificate[] certificates;

    public SkfManagerParameters(X509Certificate[] certificates) {
        this.certificates = certificates;
    }

    public X509Certificate[] get() {
        return certificates;
    }
}
