/*
 * Writes bytes to a log file and rotates it once a running byte count passes a limit. Each write
 * forwards to the file stream, adds its length to count, then calls check. When the limit is
 * passed, check moves the file to fileName plus ".1", replacing any older copy, and reopens an
 * empty file. In append mode count starts at the existing file length, so the limit also covers
 * earlier content.
 */
package cn.telrorix.jce.sdf;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class DebugOutputStream extends OutputStream {
 	/**
 	 * Defaults to 10*1024*1024 = 10485760 bytes; setMax changes it.
 	 */
 	private long max = 10*1024*1024;
 	private String fileName=null;
 	private long count=0;
 	private FileOutputStream fout=null;
 	
 	private void check(){
 		// Rotation happens only when count strictly exceeds max, so a file can end up larger than
 		// max by up to the last write's length.
 		if (count <= max) return;
 		String bakFile = fileName +".1";//备份日志文件,可防止被下一次覆盖
 		try {fout.close();} catch(Exception e){}
 		try {new File(bakFile).delete();} catch(Exception e){}
 		try {new File(fileName).renameTo(new File(bakFile));} catch(Exception e){}
 		try {
 			fout = new FileOutputStream(fileName);
 			count=0;
 		}catch(Exception e){e.printStackTrace();}
 	}
 	
 	public DebugOutputStream(String fileName)throws FileNotFoundException{
 		this(fileName,false);
 	}
 	
 	public DebugOutputStream(String fileName,boolean isAppend) throws FileNotFoundException{
 		super();
 		this.fileName=fileName;
 		if(isAppend==false){
			fout = new FileOutputStream(fileName);
 			count=0;
		} else{
 			fout = new FileOutputStream(fileName,true);//定位到末尾
 			File f = new File(fileName);
 			count=f.length();
 		}
 	}

    /**
 	 * 关闭输出流
 	 */
 	public void close(){
 		try { fout.close(); } catch(Exception e){}
 		try { super.close(); } catch(Exception e) {}
 	}

    /**
 	 * 获取日志文件里面最大存储的字节数, 缺省10M
 	 * @return 日志文件里面最大存储的字节数
 	 */
 	public long getMax(){
 		return max;
 	}
 	
 	public void setMax(long max){
 		this.max = max;
 	}
 	
 	synchronized public void write(int b)throws IOException{
 		fout.write(b);
 		count+=1;
 		check();
 	}

    synchronized public void write(byte[] buffer)throws IOException{
 		fout.write(buffer);
 		count+=buffer.length;
 		check();
 	}

    synchronized public void write(byte[] buffer, int offset, int length)throws IOException{
 		fout.write(buffer, offset, length);
 		count+=length;
 		check();
 	}

}
