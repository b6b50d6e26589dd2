/*
 * Helpers for the upgrade flow: parse a file into a DOM document with external entities disabled,
 * read the text of a direct child element, delete a path recursively, and copy one file. Every
 * method catches its exceptions and logs them or returns a failure value instead of throwing.
 */
package cn.com.garvozo.c9gui.ui.upgrade;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FileUtils {
    /**
     * Returns null when building or parsing fails; `tag` is used only as the log tag.
     */
    public static Document getDomElement(String tag, String upgradeXMLFile) {
        Document doc;
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities from the downloaded file
        try {
            // If the parser lacks these features, only a warning is logged and parsing still goes
            // ahead.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
            Log.w(tag, "External entity features not supported by parser");
        }
        File configFile = new File(upgradeXMLFile);
        try {
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(configFile);
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
            return null;
        }

        return doc;
    }

    /**
     * Scans only the direct children of `root` and returns the full text of the first one whose
     * name equals `tag`, or null if none matches; for `<root><ver>1.0</ver></root>` with tag "ver"
     * it gives "1.0".
     */
    public static String getAttrText(Element root, String tag) {
        NodeList nl = root.getChildNodes();
        int len = nl.getLength();
        for (int i = 0; i < len; i++) {
            Node node = nl.item(i);
            if (node.getNodeName().equals(tag)) {
                return node.getTextContent();
            }
        }
        return null;
    }

    public static void deleteFolderFile(String filePath) {
        // `TextUtils.isEmpty` also treats null as empty, so null and empty paths do nothing.
        if (!TextUtils.isEmpty(filePath))
        {
            try
            {
                File file = new File(filePath);
                // Depth-first: children are removed first, so the directory can then be deleted if
                // it has become empty.
                if (file.isDirectory())
                {
                    File files[] = file.listFiles();
                    int len = files.length;
                    if (len > 0)

                        for (File f : files)
                        {
                            deleteFolderFile(f.getAbsolutePath());
                        }
                }
                if (!file.isDirectory())
                {
                    file.delete();
                }
                else
                {
                    // A directory is deleted only if nothing is left in it after the recursion;
                    // any exception is caught and printed below.
                    if (file.listFiles().length == 0)
                    {
                        file.delete();
                    }
                }
                Log.d("Down", "deleteFolderFile..");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean copyFile(String tag, String src_name, String dst_path, String dst_name) {
        try {
            int byteread = 0;
            InputStream inStream = null;
            FileOutputStream fs = null;
            File file_path = new File(dst_path);
            if (!file_path.exists()) {
                file_path.mkdirs();
            }
            // Joins with exactly one slash, e.g. dst_path "/data/up" and dst_name "a.apk" give
            // "/data/up/a.apk"; an existing file at that path is overwritten.
            String dst_file = (dst_path.endsWith("/") ? dst_path : dst_path + "/") + dst_name;
            inStream = new FileInputStream(src_name);
            try {
                fs = new FileOutputStream(dst_file);
                byte[] buffer = new byte[1024 * 1024];
                Log.i(tag, "Copying " + src_name + " to " + dst_file);
                while ((byteread = inStream.read(buffer)) != -1) {
                    fs.write(buffer, 0, byteread);
                }
                fs.flush();
            } finally {
                inStream.close();
                if (fs != null) {
                    fs.close();
                }
            }
            Log.i(tag, src_name + " has been copied to " + dst_file);
            return true;
        } catch (Exception e) {
            Log.e(tag, "src_name: " + src_name + "; dst_path: " + dst_path + "; dst_name: " + dst_name);
            e.printStackTrace();
            return false;
        }
    }
}
