/*
 * Presents a device reached through SKF as a read-only KeyStoreSpi with two fixed aliases: "sig"
 * maps to slot 1 and "enc" maps to slot 0. engineLoad must run first, because it opens the device
 * using the password as the PIN. After that, every lookup queries the device by slot on each call,
 * and nothing is cached. Alias listing and size count only the slots whose certificate read
 * returns non-null. Every write, delete and store operation throws.
 */
package app.brisato;

import cn.telrorix.jce.skf.SKF;
import cn.telrorix.jce.skf.SKF_Debug;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

public class BrisaTo extends KeyStoreSpi {
    private SKF skf = new SKF();

    /**
     * Matching is exact and case-sensitive, so "SIG" gives -1; callers pass that -1 straight to
     * the device, and a null alias throws NullPointerException.
     */
    private static int aliasToSlot(String alias) {
        if (alias.equals("sig")) {
            return 1;
        }

        if (alias.equals("enc")) {
            return 0;
        }

        return -1;
    }

    /**
     * Each slot is read separately, so a failure in one slot is printed and treated as absent
     * while the other alias can still be listed; the result orders "sig" before "enc" and has 0 to
     * 2 entries.
     */
    private Vector<String> availableAliases() {
        X509Certificate sigCert = null;
        X509Certificate encCert = null;
        try {
            sigCert = skf.getCert(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            encCert = skf.getCert(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SKF_Debug.log("SKF: 11111");
        new Exception("skf").printStackTrace();
        Vector<String> v = new Vector<String>();
        if (sigCert != null)
            v.addElement("sig");
        if (encCert != null)
            v.addElement("enc");
        return v;
    }

    public Enumeration<String> engineAliases() {
        return availableAliases().elements();
    }

    /**
     * A null alias never matches, because s.equals(null) is false, so the method returns false
     * rather than throwing.
     */
    public boolean engineContainsAlias(String alias) {
        SKF_Debug.log("engineContainsAlias alias=" + alias);
        Enumeration<String> aliases = engineAliases();
        while (aliases.hasMoreElements()) {
            String s = aliases.nextElement();
            if (s.equals(alias)) {
                SKF_Debug.log("engineContainsAlias true");
                return true;
            }
        }
        SKF_Debug.log("engineContainsAlias false");
        return false;
    }

    public void engineDeleteEntry(String alias) throws KeyStoreException {
        throw new KeyStoreException("Not supported");
    }

    public Certificate engineGetCertificate(String alias) {
        SKF_Debug.log("engineGetCertificate alias=" + alias);
        X509Certificate cert = null;
        try {
            // An unknown alias reaches the device as slot -1; any exception is printed and the
            // method returns null.
            cert = skf.getCert(aliasToSlot(alias));
            SKF_Debug.log("engineGetCertificate crt=" + cert);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cert;
    }

    public String engineGetCertificateAlias(Certificate c) {
        SKF_Debug.log("engineGetCertificateAlias cert=" + c);
        Certificate sigCert = null;
        Certificate encCert = null;
        try {
            sigCert = skf.getCert(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            encCert = skf.getCert(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SKF_Debug.log("engineGetCertificateAlias end");
        // Certificates are compared by equals against fresh device reads, and "sig" is tested
        // first, so if both slots hold an equal certificate the answer is "sig"; null means
        // neither slot matched.
        if (sigCert != null && sigCert.equals(c)) {
            return "sig";
        }
        if (encCert != null && encCert.equals(c)) {
            return "enc";
        }
        return null;
    }

    public Certificate[] engineGetCertificateChain(String alias) {
        SKF_Debug.log("engineGetCertificateChain alias=" + alias);
        X509Certificate cert = null;
        try {
            cert = skf.getCert(aliasToSlot(alias));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SKF_Debug.log("engineGetCertificateChain crt=" + cert);
        if (cert == null) {
            return null;
        } else {
            // The chain holds only the slot's own certificate; no issuer certificates are looked
            // up.
            Certificate[] chain = new Certificate[]{
                    cert
            };
            return chain;
        }
    }

    public Date engineGetCreationDate(String alias) {
        return null;
    }

    /**
     * The password argument is not used, and there is no try block here, so any unchecked
     * exception from the device reaches the caller.
     */
    public Key engineGetKey(String alias, char[] oldPassword) {


        return skf.getPrivateKey(aliasToSlot(alias));
    }

    public boolean engineIsCertificateEntry(String alias) {
        // The answer depends only on the name and never consults the device, so this returns true
        // for "sig" even when engineContainsAlias is false.
        if (alias.equals("sig") || alias.equals("enc")) {
            return true;
        }
        return false;
    }

    public boolean engineIsKeyEntry(String alias) {
        // Both aliases count as key entries and as certificate entries at the same time.
        if (alias.equals("sig") || alias.equals("enc")) {
            return true;
        }
        return false;
    }

    public void engineLoad(InputStream stream, char[] password) throws IOException {
        // The stream is ignored; a null password throws NullPointerException, and the PIN bytes
        // use the platform default charset.
        String pin = new String(password);
        SKF_Debug.log("engineLoad");
        int ret = skf.open(pin.getBytes());
        if (ret != 0) {
            // The device code is shown in hexadecimal, for example a return of 26 produces "0x1a".
            throw new IOException("SKF device open failed(0x" + Integer.toHexString(ret) + ")");
        }
    }

    public void engineSetCertificateEntry(String alias, Certificate arg1) throws KeyStoreException {
        throw new KeyStoreException("Not supported");
    }

    public void engineSetKeyEntry(String alias, Key arg1, char[] arg2, Certificate[] arg3) throws KeyStoreException {
        throw new KeyStoreException("Not supported");
    }

    public void engineSetKeyEntry(String alias, byte[] arg1, Certificate[] arg2) throws KeyStoreException {
        throw new KeyStoreException("Not supported");
    }

    public int engineSize() {
        // Each call re-reads both slots, so the size can change between calls.
        return availableAliases().size();
    }

    public void engineStore(OutputStream arg0, char[] arg1) throws NoSuchAlgorithmException {
        throw new NoSuchAlgorithmException("Not supported");
    }

}
