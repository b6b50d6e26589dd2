/*
 * Callback giving certificate bytes by flag and signatures over digests.
 */
package cn.telrorix.jce.cm;

public interface PkiCMListener {

	public byte[] getCert(boolean sigCert);

	public byte[] doSign(byte[] digest, int digestLength, int paddingMode);

}
