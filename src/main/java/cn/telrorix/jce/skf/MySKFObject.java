package cn.telrorix.jce.skf;

/**
 * decode returns an int whose meaning each implementation defines.
 */
public interface MySKFObject {

    /**
     * 序列化当前对象
     * @return 字节数组
     */
    public byte[] encode();
    
    /**
     * 把字节数组反序列化成当前对象
     * @param buf 字节数组
     */
	public int decode(byte buf[]);
}
