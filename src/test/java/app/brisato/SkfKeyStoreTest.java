package app.brisato;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Collections;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.X509KeyManager;

import org.junit.Test;

/** The KeyStore and the key-manager factory over the USB key (its stand-in holds stubs/data/skf-token.p12). */
public class SkfKeyStoreTest {
    private static final char[] PIN = "12345678".toCharArray();

    private static KeyStore usbKey() {
        return new KeyStore(new BrisaTo(), null, "SKF") {
        };
    }

    @Test
    public void keyStoreServesBothSlots() throws Exception {
        KeyStore store = usbKey();
        store.load(null, PIN);

        assertEquals(2, store.size());
        assertEquals(java.util.Arrays.asList("sig", "enc"), Collections.list(store.aliases()));
        X509Certificate sig = (X509Certificate) store.getCertificate("sig");
        assertEquals("CN=skf slot 1", sig.getSubjectX500Principal().getName());
        assertEquals("enc", store.getCertificateAlias(store.getCertificate("enc")));
        assertNull(store.getCertificateChain("other"));

        Signature signer = Signature.getInstance("SHA256withECDSA");
        signer.initSign((PrivateKey) store.getKey("sig", null));
        signer.update("hello".getBytes());
        byte[] signature = signer.sign();
        Signature verifier = Signature.getInstance("SHA256withECDSA");
        verifier.initVerify(sig);
        verifier.update("hello".getBytes());
        assertTrue(verifier.verify(signature));
    }

    @Test
    public void wrongPinIsRefused() throws Exception {
        try {
            usbKey().load(null, "0000".toCharArray());
            fail("opened with a wrong PIN");
        } catch (IOException expected) {
            assertTrue(expected.getMessage().startsWith("SKF device open failed"));
        }
    }

    @Test
    public void keyManagerOffersTheSignatureKeyWithItsChain() throws Exception {
        KeyStore store = usbKey();
        store.load(null, PIN);
        X509Certificate ca = (X509Certificate) store.getCertificate("enc");

        KeyManagerFactory factory = new SkfKeyManagerFactory(new SkfKeyManagerFactorySpi());
        factory.init(null, PIN);
        factory.init(new SkfManagerParameters(new X509Certificate[]{ca}));
        X509KeyManager manager = (X509KeyManager) factory.getKeyManagers()[0];

        String alias = manager.chooseClientAlias(new String[]{"RSA", "EC"}, null, null);
        assertEquals("sig", alias);
        assertArrayEquals(new X509Certificate[]{(X509Certificate) store.getCertificate("sig"), ca},
                manager.getCertificateChain(alias));
        assertEquals(store.getKey("sig", null), manager.getPrivateKey(alias));
        assertNull(manager.getClientAliases("RSA", null));
    }
}
