/*
 * Contract for a provider that signs messages and hands out a certificate and a private key, each
 * selected by the sig flag.
 */
package cn.telrorix.jce.cm;

import java.security.PrivateKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public interface ICryptoProvider4CM {

	public abstract byte[] doSign(byte[] message, int alg, int paddingMode);

	public abstract X509Certificate getCert(boolean sig) throws CertificateException;

	public abstract PrivateKey getPrivateKey(final boolean sig);

}
