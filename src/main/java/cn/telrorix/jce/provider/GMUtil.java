/*
 * Helpers for SM2 public keys on the fixed curve held in the static fields. compress turns a key
 * into the 33-byte point form, and decompress parses a 65-byte uncompressed or 33-byte compressed
 * point back into a key. get builds the curve parameters that both rely on. decompress recovers y
 * from x with the curve equation and asks the GMJCE provider's SM2 key factory to build the
 * result.
 */
package cn.telrorix.jce.provider;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;

import org.bc.math.ec.ECFieldElement;

public class GMUtil {
    /**
     * p, a and b define the curve y^2 = x^3 + ax + b over the prime field of size p; (xG, yG) is
     * the generator and n its order, as assembled by get.
     */
    public static BigInteger p = new BigInteger(
        "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFF", 16
    );
    public static BigInteger a = new BigInteger(
        "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF00000000FFFFFFFFFFFFFFFC", 16
        );
    public static BigInteger b = new BigInteger(
        "28E9FA9E9D9F5E344D5A9E4BCF6509A7F39789F515AB8F92DDBCBD414D940E93", 16
        );
    public static BigInteger xG = new BigInteger(
        "32C4AE2C1F1981195F9904466A39C9948FE30BBFF2660BE1715A4589334C74C7", 16
        );
    public static BigInteger yG = new BigInteger(
        "BC3736A2F4F6779C59BDCEE36B692153D0A9877CC62A474002DF32E52139F0A0", 16
        );
    public static BigInteger n = new BigInteger(
        "FFFFFFFEFFFFFFFFFFFFFFFFFFFFFFFF7203DF6B21C6052B53BBF40939D54123", 16
        );
    public static int m = 257;
    public static int k = 12;
    
    public static String OID_SM3WITHSM2   = "1.2.156.10197.1.501";
    public static String OID_SM2_PUBLICKEY = "1.2.840.10045.2.1";
    public static String OID_SM2_256CURVE = "1.2.156.10197.1.301";
    
    /**
     * Returns 02 for even y or 03 for odd y, followed by x in 32 bytes.
     */
    public static byte[] compress(ECPublicKey key) {
        if (key == null)
            return null;
        byte[] x = key.getW().getAffineX().abs().toByteArray();
        byte[] y = key.getW().getAffineY().abs().toByteArray();
        // Only the low bit of y decides the prefix; a negative last byte yields -1 rather than 1,
        // which still counts as odd.
        int b = y[y.length - 1] % 2;
        boolean even = b == 0;
        // toByteArray adds a leading zero when the top bit is set, and that byte is reused for the
        // prefix. Example: x starting 0x80 comes as 33 bytes, while a shorter x is padded in front.
        if (x.length != 33) {
            byte[] b2 = new byte[33];
            System.arraycopy(x, 0, b2, 33 - x.length, x.length);
            x = b2;
        }
        x[0] = (even == true) ? (byte)2 : (byte)3;
        return x;
    }
	
	public static ECPublicKey decompress(byte[] publicKey) throws Exception {
	    if (publicKey == null || publicKey.length == 0)
	        throw new Exception("Bad public key format");
	    BigInteger x, y;
	    // Uncompressed form is 04 followed by x and y as 32-byte unsigned big-endian values.
	    if (publicKey[0] == 4 && publicKey.length == 65) {
		    byte[] xb = new byte[32];
	    	byte[] yb = new byte[32];
	    	System.arraycopy(publicKey, 1, xb, 0, 32);
	    	System.arraycopy(publicKey, 33, yb, 0, 32);
	    	x = new BigInteger(1, xb);
	    	y = new BigInteger(1, yb);
        } else if ((publicKey[0] == 2 || publicKey[0] == 3) && publicKey.length == 33) {
			byte[] xb = new byte[publicKey.length - 1];
			System.arraycopy(publicKey, 1, xb, 0, xb.length);
			x = new BigInteger(1, xb);
			ECFieldElement x1 = new ECFieldElement.Fp(p, new BigInteger(1, xb));
			ECFieldElement.Fp a1 = new ECFieldElement.Fp(p, a);
			ECFieldElement.Fp b1 = new ECFieldElement.Fp(p, b);
			// Evaluates x(x^2 + a) + b, which equals the right side of the curve equation, then
			// takes its square root mod p.
			ECFieldElement y2 = x1.multiply(x1.square().add(a1)).add(b1);
			y2 = y2.sqrt();
			BigInteger root = y2.toBigInteger();
			boolean odd = (publicKey[0] != 2);
			// The root may have either parity, and switching to p - root flips it because p is
			// odd. For example, prefix 03 with an even root gives the odd value p - root.
			if (odd != y2.toBigInteger().testBit(0)) {
				y = p.subtract(root);
			} else {
				y = root;
			}
	    } else {
	    	throw new Exception("Bad public key format");
	    }
		ECPoint ecPoint = new ECPoint(x, y);
		ECParameterSpec spec = get();
		ECPublicKeySpec keySpec = new ECPublicKeySpec(ecPoint, spec);
		// Throws if the GMJCE provider or its SM2 key factory is not registered.
		return (ECPublicKey)KeyFactory.getInstance("SM2", "GMJCE").generatePublic(keySpec);
	}
	
	public static ECParameterSpec get() {
        java.security.spec.EllipticCurve curve = new java.security.spec.EllipticCurve(
            new ECFieldFp(p),
            a,
            b);
        ECPoint g = new ECPoint(xG, yG);
        int h = 1; // cofactor
        return new java.security.spec.ECParameterSpec(curve, g, n, h);
    }
}
