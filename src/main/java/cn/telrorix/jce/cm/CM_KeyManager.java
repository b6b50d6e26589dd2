package cn.telrorix.jce.cm;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.X509KeyManager;

/**
 * Offers the provider's two key pairs under the aliases "sig" (signature) and "enc"
 * (encryption); a chain is the provider's certificate followed by the CA certificates.
 */
public class CM_KeyManager implements X509KeyManager {
    public static final String SIG = "sig";
    public static final String ENC = "enc";

    private final ICryptoProvider4CM cryptoProvider;
    private final X509Certificate[] ca;

    public CM_KeyManager(ICryptoProvider4CM cryptoProvider, X509Certificate[] ca) {
        this.cryptoProvider = cryptoProvider;
        this.ca = ca;
    }

    private X509Certificate cert(String alias) {
        if (!SIG.equals(alias) && !ENC.equals(alias)) {
            return null;
        }
        try {
            return cryptoProvider.getCert(SIG.equals(alias));
        } catch (CertificateException e) {
            return null;
        }
    }

    /** The aliases whose certificate holds a key of this type ("EC", ...). */
    private String[] aliases(String keyType) {
        List<String> list = new ArrayList<>();
        for (String alias : new String[]{SIG, ENC}) {
            X509Certificate cert = cert(alias);
            if (cert != null && cert.getPublicKey().getAlgorithm().equals(keyType)) {
                list.add(alias);
            }
        }
        return list.isEmpty() ? null : list.toArray(new String[0]);
    }

    private String choose(String[] keyTypes) {
        for (String keyType : keyTypes) {
            String[] aliases = aliases(keyType);
            if (aliases != null) {
                return aliases[0];
            }
        }
        return null;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        return aliases(keyType);
    }

    @Override
    public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        return choose(keyTypes);
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return aliases(keyType);
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        return choose(new String[]{keyType});
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        X509Certificate cert = cert(alias);
        if (cert == null) {
            return null;
        }
        int caCount = ca == null ? 0 : ca.length;
        X509Certificate[] chain = new X509Certificate[1 + caCount];
        chain[0] = cert;
        if (caCount > 0) {
            System.arraycopy(ca, 0, chain, 1, caCount);
        }
        return chain;
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {
        if (!SIG.equals(alias) && !ENC.equals(alias)) {
            return null;
        }
        return cryptoProvider.getPrivateKey(SIG.equals(alias));
    }
}
