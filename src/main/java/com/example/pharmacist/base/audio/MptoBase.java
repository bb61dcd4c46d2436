/*
 * Reads a whole file into memory and returns its bytes as one line of base64 text, with no line
 * breaks.
 */
package com.example.pharmacist.base.audio;

import android.util.Base64;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * 录音文件转 base64
 */
public class MptoBase {

    /**
     * The file's bytes as base64 without line breaks; a missing file throws.
     */
    public static String encodeBase64File(String path) throws Exception {
        return Base64.encodeToString(Files.readAllBytes(Paths.get(path)), Base64.NO_WRAP);
    }
}
