/*
 * Key manager factory backend whose only working setup is engineInit with
 * CM_ManagerFactoryParameters, which stores the certificate array. engineGetKeyManagers then wraps
 * the shared crypto provider and that array in one new CM_KeyManager per call. Keystore-based init
 * throws, and calling getKeyManagers before init passes a null array.
 */
package cn.telrorix.jce.cm;

import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactorySpi;
import javax.net.ssl.ManagerFactoryParameters;

public class CM_KeyManagerFactorySpi extends KeyManagerFactorySpi
{

	private ICryptoProvider4CM cryptoProvider = null;
	private X509Certificate[] ca = null;
	
	public CM_KeyManagerFactorySpi()
	{
		super();
		this.cryptoProvider = new CM();
		this.ca = null;
	}
	
	@Override
	protected KeyManager[] engineGetKeyManagers()
	{
		return new KeyManager[] { new CM_KeyManager(this.cryptoProvider, this.ca) };
	}

	@Override
	protected void engineInit(KeyStore ks, char[] password)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	protected void engineInit(ManagerFactoryParameters managerFactoryParameters)
	{
		if (managerFactoryParameters instanceof CM_ManagerFactoryParameters)
			this.ca = ((CM_ManagerFactoryParameters) managerFactoryParameters).get();
		else
			throw new UnsupportedOperationException();
	}

}
