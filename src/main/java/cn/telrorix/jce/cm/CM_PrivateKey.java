/*
 * SM2 private key handle that holds no key material: it keeps a crypto provider and a sig flag,
 * and getPub asks the provider for the certificate chosen by that flag and returns its public key.
 */
package cn.telrorix.jce.cm;

import cn.telrorix.jce.provider.GMJCEConf;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;

import org.bc.jce.interfaces.ECPrivateKey;
import org.bc.jce.spec.ECParameterSpec;

public class CM_PrivateKey implements ECPrivateKey {

	private static final long		serialVersionUID	= 4165752956339128733L;

	private ICryptoProvider4CM	cryptoProvider		= null;
	private boolean						sig							= false;

	public CM_PrivateKey(final ICryptoProvider4CM cryptoProvider, final boolean sig) {
		this.cryptoProvider = cryptoProvider;
		this.sig = sig;
	}

	@Override
	public String getAlgorithm() {
		return "SM2";
	}

	public ICryptoProvider4CM getCryptoProvider() {
		return this.cryptoProvider;
	}

	/**
	 * The scalar, encoding, format and parameters all come back null here, so code reading them
	 * gets no key data.
	 */
	@Override
	public BigInteger getD() {
		return null;
	}

	@Override
	public byte[] getEncoded() {
		return null;
	}

	@Override
	public String getFormat() {
		return null;
	}

	public int getKeyLength() {
		return 32;
	}

	@Override
	public ECParameterSpec getParameters() {
		return null;
	}

	/**
	 * Throws CertificateException from getCert, and prints debug output only when
	 * GMJCEConf.cmDebug is set.
	 */
	public PublicKey getPub() throws CertificateException {
		if (GMJCEConf.cmDebug)
			System.out.println("CM_PrivateKey getPub sig=" + this.sig);
		return this.cryptoProvider.getCert(this.sig).getPublicKey();
	}

	@Override
	public String toString() {
		return "SM2 Pri(sig=" + this.sig + ")";
	}

}
