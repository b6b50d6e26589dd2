package app.brisato;

import java.security.Key;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * A USB key with certificate slots: slot 1 holds the signature pair, slot 0 the encryption pair.
 */
public interface SkfDevice {

    X509Certificate getCert(int slot) throws CertificateException;

    Key getPrivateKey(int slot);
}
