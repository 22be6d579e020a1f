package com.torrorex.photo.decorate.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip helpers that work on file paths. Every method throws on I/O errors instead of catching them.
 */
public class ZipUtils {

    /**
     * 解压
     * @param zipFileName zip文件路径
     * @param outputDirectory 输出目录
     * @param isDelete 是否删除zip文件
     * @throws Exception
     * @return true成功，false失败
     */
    public static boolean unzip(String zipFileName, String outputDirectory, boolean isDelete) throws Exception{
        ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFileName));
        ZipEntry zipEntry;
        String szName = "";
        while ((zipEntry = inZip.getNextEntry()) != null) {
            szName = zipEntry.getName();
            if (zipEntry.isDirectory()) {
                //获取部件的文件夹名
                szName = szName.substring(0, szName.length()-1);
                File folder = new File(outputDirectory + File.separator + szName);
                // Entries whose canonical path falls outside outputDirectory, such as "../x", stop
                // extraction with false. Entries already written stay on disk.
                if (!isInside(outputDirectory, folder)) {
                    inZip.close();
                    return false;
                }
                // A folder that already exists is used as it is, so a frame can be downloaded
                // again.
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    inZip.close();
                    return false;
                }

            } else {
                File file = new File(outputDirectory + File.separator + szName);
                if (!isInside(outputDirectory, file)) {
                    inZip.close();
                    return false;
                }
                // An existing file is overwritten. A missing parent folder is created first.
                File parent = file.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    inZip.close();
                    return false;
                }
                if (!file.isFile() && !file.createNewFile()) {
                    inZip.close();
                    return false;
                }
                // 获取文件的输出流
                FileOutputStream out = new FileOutputStream(file);
                int len;
                byte[] buffer = new byte[1024];
                // 读取（字节）字节到缓冲区
                while ((len = inZip.read(buffer)) != -1) {
                    // 从缓冲区（0）位置写入（字节）字节
                    out.write(buffer, 0, len);
                    out.flush();
                }
                out.close();
            }
        }
        // The archive is deleted only after every entry has been extracted. The result of delete
        // is ignored.
        if(isDelete){
            File file = new File(zipFileName);
            if(file.exists()){
                file.delete();
            }

        }
        inZip.close();
        return true;
    }

    private static boolean isInside(String outputDirectory, File file) throws IOException {
        // Canonical paths resolve ".." and symlinks, so the prefix test below compares real
        // locations.
        String basePath = new File(outputDirectory + File.separator).getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The output directory itself counts as inside.
        if (filePath.equals(basePath)) {
            return true;
        }
        // The trailing separator keeps a sibling such as "/out2/a" from matching the base "/out".
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }

    public static boolean zip(String filePath,String zipFilePath) throws Exception{
        ZipOutputStream outZip = new ZipOutputStream(new FileOutputStream(zipFilePath));
        File file = new File(filePath);
        // Entry names are relative to the parent of filePath, so the top item keeps its own name.
        // For "/a/b", basepath is "/a/" and entries start with "b".
        String basepath = file.getParent() + File.separator;
        if(!addToZip(basepath, file.getName(), outZip)){
            outZip.finish();
            outZip.close();
            return false;
        }else{
            outZip.finish();
            outZip.close();
            return true;
        }
    }

    /**
     * Recursively writes fileName, relative to basePath, under that same name. It returns false
     * only when outZip is null.
     */
    private static boolean addToZip(String basePath, String fileName, ZipOutputStream outZip) throws Exception {
        if (outZip != null) {
            File file = new File(basePath + fileName);
            if (file.isFile()) {
                ZipEntry zipEntry = new ZipEntry(fileName);
                FileInputStream inputStream = new FileInputStream(file);
                outZip.putNextEntry(zipEntry);
                int len = 0;
                byte[] buffer = new byte[4096];
                while ((len = inputStream.read(buffer)) != -1) {
                    outZip.write(buffer, 0, len);
                }
                inputStream.close();
                outZip.closeEntry();
            } else {
                // 文件夹
                String fileList[] = file.list();
                // 没有子文件和压缩
                if (fileList.length <= 0) {
                    // An empty folder gets its own entry ending in a separator, so it still
                    // appears after unzipping.
                    ZipEntry zipEntry = new ZipEntry(fileName + File.separator);
                    outZip.putNextEntry(zipEntry);
                    outZip.closeEntry();
                }

                // 子文件和递归
                for (int i = 0; i < fileList.length; i++) {
                    if(!addToZip(basePath, fileName + File.separator + fileList[i], outZip)){
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Opens an input stream for reading the given entry of a zip archive.
     * @param zip The path on disk to the Zip archive
     * @param entryname The name of the entry inside the archive
     * @return An input stream for the entry
     * @throws Exception
     */
    public static InputStream getEntryStream(String zip, String entryname) throws Exception{
        ZipFile zipFile = new ZipFile(zip);
        ZipEntry entry = zipFile.getEntry(entryname);
        return zipFile.getInputStream(entry);
    }

    /**
     * Obtains a list of the contents of the given .zip file.
     * @param zipName the path to the zip file to read.
     * @param dirsIncluded whether directories should be included in the output list
     * @param filesIncluded whether files should be included in the output list
     * @return a List of all files and/or directories included in the .zip file.
     */
    public static List<File> listEntries(String zipName, boolean dirsIncluded, boolean filesIncluded)  throws Exception{

        // The returned Files are built from bare entry names and are not tied to any directory.
        // Folder names lose their trailing slash.
        List<File> out = new ArrayList<File>();
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipName));
        ZipEntry entry;
        String s = "";
        File f;

        while ((entry = in.getNextEntry()) != null) {
            s = entry.getName();

            if (entry.isDirectory()) {
                //get the folder name
                s = s.substring(0, s.length() - 1);
                f = new File(s);
                if (dirsIncluded) {
                    out.add(f);
                }

            } else {
                f = new File(s);
                if (filesIncluded) {
                    out.add(f);
                }
            }
        }
        in.close();
        return out;
    }
}
