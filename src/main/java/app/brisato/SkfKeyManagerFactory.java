/*
 * Wraps the given spi as a KeyManagerFactory with null provider and algorithm.
 */
package app.brisato;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.KeyManagerFactorySpi;

public class SkfKeyManagerFactory extends KeyManagerFactory {

	public SkfKeyManagerFactory(KeyManagerFactorySpi factorySpi) {
		super(factorySpi, null, null);
	}
}
