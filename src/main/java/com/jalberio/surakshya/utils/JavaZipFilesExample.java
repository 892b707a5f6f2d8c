/*
 * Compresses one file into a ZIP archive with a single entry named after that file, written into a
 * given directory under a fixed prefix plus outFileName. It returns true on success and false
 * after printing an I/O error. main zips the file named by its first argument into the current
 * directory with an empty output name.
 */
package com.jalberio.surakshya.utils;

import android.os.Build;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * This program demonstrates how to compress a file using the JAVA ZIP
 * API.
 */
public class JavaZipFilesExample {

    public static void main(String[] args) {
        JavaZipFilesExample(args[0], "", new File("."));
    }

    /** Zips fileName into filesDir (the app passes its context's getFilesDir()) as JALBERIO_Surakshya_outFileName.zip. */
    public static Boolean JavaZipFilesExample(String fileName, String outFileName, File filesDir) {
        try {
            File objFile;
            FileOutputStream fos;

            /*Reading source file : Start*/
            objFile = new File(fileName);
            // For example, outFileName "report" gives JALBERIO_Surakshya_report.zip inside
            // filesDir; an existing file of that name is overwritten.
            String zipFileName = new File(filesDir, "JALBERIO_Surakshya_" + outFileName + ".zip").getPath();
            fos = new FileOutputStream(zipFileName);
            ZipOutputStream zos = new ZipOutputStream(fos);
            try {
                // Only the base name is stored, so directories in fileName are not reproduced
                // inside the archive.
                ZipEntry ze = new ZipEntry(objFile.getName());
                zos.putNextEntry(ze);

                byte[] data = new byte[0];
                // java.nio.file is available only from API 26, so older devices read the file
                // through a stream into a buffer sized from the file's length.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    data = Files.readAllBytes(Paths.get(fileName));
                } else {
                    data = new byte[(int) objFile.length()];
                    FileInputStream fis = new FileInputStream(objFile);
                    try {
                        new DataInputStream(fis).readFully(data);
                    } finally {
                        fis.close();
                    }
                }

                zos.write(data, 0, data.length);

                zos.closeEntry();
            } finally {
                zos.close();
            }
            return true;

        } catch (FileNotFoundException ex) {
            System.err.format("The file %s does not exist", fileName);
            return false;
        } catch (IOException ex) {
            System.err.println("I/O error: " + ex);
            return false;
        }

    }


}
