/*
 * Reads a whole asset through the context's AssetManager and returns it as one string, with lines
 * joined and no separator between them. On an IOException the stack trace is printed and whatever
 * text was read so far is returned.
 */
package com.rennedex.jingkaicar.ui.address.addresspicker;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // Try-with-resources closes the reader, and the asset stream it wraps, even when readLine
        // throws.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
