package com.zalmezo.device_manger.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/** Addresses of the terminal's interfaces, and the zip files it sends to and gets from the platform. */
public class CommonUtils {

    /** The IPv4 address of the named interface (eth0, wlan0), or "" when it has none. */
    public static String getIpAddress(String interfaceName) {
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            if (networkInterface != null) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The address the terminal has on the outer network: the first IPv4 address of an interface
     * that is up, neither loopback nor the link-local one of the direct cable (169.254.x.x); ""
     * when there is none.
     */
    public static String getOutNetIP() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLinkLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Zips a file, or a folder with what it holds, into zipPath. keepDirStructure keeps the
     * folders' paths in the entry names; otherwise every file is stored under its own name.
     */
    public static void toZip(String srcPath, String zipPath, boolean keepDirStructure) {
        File source = new File(srcPath);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            addToZip(zip, source, source.getName(), keepDirStructure);
        } catch (IOException e) {
            throw new RuntimeException("Failed to create zip " + zipPath, e);
        }
    }

    private static void addToZip(ZipOutputStream zip, File file, String name, boolean keepDirStructure) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children == null) {
                return;
            }
            for (File child : children) {
                addToZip(zip, child, keepDirStructure ? name + "/" + child.getName() : child.getName(), keepDirStructure);
            }
            return;
        }
        zip.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            copy(in, zip);
        }
        zip.closeEntry();
    }

    /** Unpacks the zip file into destDir, making the folders its entries name. */
    public static void decompressFile(String destDir, String zipPath) {
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = zipFile.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
