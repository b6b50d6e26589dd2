/*
 * Encodes a signature pair r, s as a DER SEQUENCE of two INTEGERs and decodes such a sequence back
 * into a two-element array. In either direction a failure prints the exception and returns null.
 */
package cn.telrorix.jce.sdf;

import java.math.BigInteger;

import org.bc.asn1.ASN1EncodableVector;
import org.bc.asn1.ASN1Primitive;
import org.bc.asn1.ASN1Sequence;
import org.bc.asn1.DERInteger;
import org.bc.asn1.DERSequence;
import org.bc.jcajce.provider.asymmetric.util.DSAEncoder;

class StdDSAEncoder implements DSAEncoder {

 	public byte[] encode(
 		BigInteger			r,
 		BigInteger			s)
 	{
 		ASN1EncodableVector vec = new ASN1EncodableVector();
 		
 		vec.add(new DERInteger(r));
 		vec.add(new DERInteger(s));
 		
 		try {
 			return new DERSequence(vec).getEncoded("DER");
 		} catch (Exception e) {e.printStackTrace();return null;}
 	}
 	
 	public BigInteger[] decode(
 		byte[]		encoding)
 	{
 		try {
 			ASN1Sequence	s = (ASN1Sequence)ASN1Primitive.fromByteArray(encoding);
 	
 			// Only the first two elements are read; any further elements are ignored.
 			return new BigInteger[]{
                    ((DERInteger)s.getObjectAt(0)).getValue(),
                    ((DERInteger)s.getObjectAt(1)).getValue()};
 		} catch (Exception e) {e.printStackTrace();return null;}
 	}
}
