/*
 * Generates 16-byte secret keys labelled "SM4" from random bytes. Any init call except the
 * parameter-spec form stores the random source used by generation. If no source was stored, or a
 * null one was passed, a SHA1PRNG instance is created on the first generation and reused
 * afterwards.
 */
package app.sm4;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class Sm4KeyGenerator extends KeyGeneratorSpi {

    private final static int keySize = 16;
    private SecureRandom random = null;

    protected SecretKey engineGenerateKey() {
        // Covers both a generator that was never initialised and one initialised with a null
        // source.
        if (random == null) {
            try {
                random = SecureRandom.getInstance("SHA1PRNG");
            } catch (Exception e) {
                // Only the message is kept, so the original exception type is lost in the
                // RuntimeException.
                throw new RuntimeException(e.getMessage());
            }
        }
        byte[] keyBytes = new byte[keySize];
        random.nextBytes(keyBytes);

        try {
            return new SecretKeySpec(keyBytes, "SM4");
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }

    }

    protected void engineInit(int keysize, SecureRandom random) {
        // The size is given in bits and must match the 16-byte key, that is 128.
        if (keysize != keySize * 8) {
            throw new InvalidParameterException("Wrong keysize: must be equal to 128");
        }
        engineInit(random);
    }

    protected void engineInit(SecureRandom random) {
        this.random = random;
    }

    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        // Every parameter spec is rejected, whatever its contents.
        throw new InvalidAlgorithmParameterException("Triple DES key generation does not take any parameters");
    }

}
