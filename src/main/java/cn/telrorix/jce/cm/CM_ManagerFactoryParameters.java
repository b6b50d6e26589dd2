package cn.telrorix.jce.cm;

import java.security.cert.X509Certificate;

import javax.net.ssl.ManagerFactoryParameters;

/**
 * The CA certificates that CM_KeyManagerFactorySpi hands to its key managers.
 */
public class CM_ManagerFactoryParameters implements ManagerFactoryParameters {
    private final X509Certificate[] ca;

    public CM_ManagerFactoryParameters(X509Certificate[] ca) {
        this.ca = ca;
    }

    public X509Certificate[] get() {
        return ca;
    }
}
