/*
 * Builds key managers over one SKF device created at construction. The KeyStore form of engineInit
 * ignores the key store and opens the device with the password bytes. The parameters form accepts
 * only SkfManagerParameters and keeps their certificates. engineGetKeyManagers returns a single
 * SkfKeyManager sharing that device and those certificates, which stay null unless the parameters
 * form ran.
 */
package app.brisato;

import cn.telrorix.jce.skf.SKF;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactorySpi;
import javax.net.ssl.ManagerFactoryParameters;

public class SkfKeyManagerFactorySpi extends KeyManagerFactorySpi {
	private SkfDevice skf = null;
	private X509Certificate[] certificates = null;

	public SkfKeyManagerFactorySpi() {
			skf = new SKF();
	}


	protected KeyManager[] engineGetKeyManagers() {
		KeyManager[] managers = new KeyManager[1];

		managers[0] = new SkfKeyManager(skf, certificates);
		return managers;
	}

	protected void engineInit(KeyStore ks, char[] password) throws KeyStoreException {
		String pwd = new String(password);
		// The cast holds because the constructor always assigns an SKF instance; a nonzero return
		// aborts with the code in hex.
		int ret = ((SKF) skf).open(pwd.getBytes());
		if (ret != 0) {
			throw new KeyStoreException("SKF device open failed(0x" + Integer.toHexString(ret) + ")");
		}
	}

	protected void engineInit(ManagerFactoryParameters spec) {
		if (!(spec instanceof SkfManagerParameters))
			throw new UnsupportedOperationException();

		SkfManagerParameters params = (SkfManagerParameters) spec;
		this.certificates = params.get();

	}
}
