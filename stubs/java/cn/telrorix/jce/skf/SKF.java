package cn.telrorix.jce.skf;

import app.brisato.SkfDevice;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

/**
 * Stand-in for the SKF USB key (a device, reached through the vendor's native driver). The token
 * is a PKCS#12 file: entry "0" is the encryption slot, entry "1" the signature slot, each a
 * certificate and its private key, and the file's password is the PIN. The file is named by the
 * system property skf.token (default: data/skf-token.p12 under the stubs.dir property).
 */
public class SKF implements SkfDevice {
    public static final int OK = 0;
    public static final int DEVICE_NOT_FOUND = 1;
    public static final int PIN_INCORRECT = 2;

    private KeyStore token;
    private char[] pin;

    /** Opens the device with its PIN; 0 when it opened. */
    public int open(byte[] pin) {
        String path = System.getProperty("skf.token",
                System.getProperty("stubs.dir", "stubs") + "/data/skf-token.p12");
        char[] chars = new String(pin).toCharArray();
        try (InputStream in = new FileInputStream(path)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(in, chars);
            token = store;
            this.pin = chars;
            return OK;
        } catch (IOException e) {
            // PKCS#12 reports a wrong password as an IOException caused by an
            // UnrecoverableKeyException; a missing file is a device that is not plugged in
            return e.getCause() != null ? PIN_INCORRECT : DEVICE_NOT_FOUND;
        } catch (GeneralSecurityException e) {
            return PIN_INCORRECT;
        }
    }

    @Override
    public X509Certificate getCert(int slot) throws CertificateException {
        if (token == null) {
            throw new CertificateException("SKF device not open");
        }
        try {
            return (X509Certificate) token.getCertificate(String.valueOf(slot));
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
    }

    @Override
    public Key getPrivateKey(int slot) {
        if (token == null) {
            return null;
        }
        try {
            return token.getKey(String.valueOf(slot), pin);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
