/*
 * Static helpers for the upgrade flow: parse a downloaded XML file into a DOM, read a child
 * element's text, delete a file or directory tree, and copy a file into a directory. The parsing,
 * deleting and copying methods catch their own exceptions and either return null or false or only
 * log the error.
 */
package cn.com.garvozo.gui.utils.upgrade;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileUtils {
    /**
     * Returns null when the file is missing or the XML fails to parse; the error is logged under
     * the caller's TAG.
     */
    public static Document getDomElement(String TAG, String xml_name) {
        Document doc = null;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // keep external entities out of the downloaded file
        try {
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
            // not every parser supports these features
        }
        // Entity references are also left unexpanded in the resulting tree.
        dbf.setExpandEntityReferences(false);
        File xml = new File(xml_name);
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(xml);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return null;
        }
        return doc;
    }
    /**
     * Matches direct child nodes (not attributes) by node name and returns the first one's text,
     * e.g. <item><ver>1.0</ver></item> with "ver" gives "1.0"; null if no direct child matches.
     */
    public static String getAttrText(Element item, final String attrName) {
        NodeList child = item.getChildNodes();
        for (int cidx=0; cidx<child.getLength(); cidx++) {
            Node n = child.item(cidx);
            if (n.getNodeName().equals(attrName)) {
                return n.getTextContent();
            }
        }
        return null;
    }
    /**
     * Deletes children first, depth-first, so a directory is already empty when its own delete is
     * tried; a directory that still has entries afterwards is left in place, and an empty or null
     * path does nothing.
     */
    public static void deleteFolderFile(String filePath){
        if (!TextUtils.isEmpty(filePath)){
            try {
                File file = new File(filePath);
                if (file.isDirectory()){ //处理文件夹
                    File[] files = file.listFiles();
                    if (files.length>0){
                        for (File file1 : files){
                            deleteFolderFile(file1.getAbsolutePath());
                        }
                    }
                }
                if (!file.isDirectory()){ //如果是文件，删除
                    file.delete();
                }else { //目录
                    if (file.listFiles().length==0){
                        file.delete();
                    }
                }
                Log.d("Down","deleteFolderFile.." );
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
    public static boolean copyFile(String TAG, String srcFile, String dst_path, String dst_name) {
        try {
            File dstFile = new File(dst_path);
            if (!dstFile.exists())
                dstFile.mkdirs();

            // Adds a separator only when dst_path lacks one, e.g. "/sdcard/up" and "a.apk" give
            // "/sdcard/up/a.apk".
            String dst_file = (dst_path.endsWith("/") ? dst_path : dst_path + "/") + dst_name;

            int size = 0;
            byte[] buf = new byte[Downloader.DOWNLOAD_BUF_SIZE];
            FileInputStream is = new FileInputStream(srcFile);
            FileOutputStream os = new FileOutputStream(dst_file);

            Log.i(TAG, "Copying " + srcFile + " to " + dst_file);

            // Copies in 1 MiB chunks until read returns -1.
            while ((size = is.read(buf)) != -1) {
                os.write(buf, 0, size);
            }

            is.close();
            os.flush();
            os.close();

            Log.i(TAG, srcFile + " has been copied to " + dst_file);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "src_name: " + srcFile + "; dst_path: " + dst_path + "; dst_name: " + dst_name);
            e.printStackTrace();
            // false means the copy failed; all three arguments are logged above to show which file
            // was involved.
            return false;
        }
    }
}
