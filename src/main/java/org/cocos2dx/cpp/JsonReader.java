/*
 * Reads the bundled asset json/admob_ad_id.json into a string, then pulls the list of unit ID
 * strings stored under a given ad type in its "Android" object. readUnitIdFromJson calls readFile
 * first; any read or parse failure is printed and leaves the returned list empty or partly filled
 * rather than throwing.
 */
package org.cocos2dx.cpp;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonReader {
    public ArrayList<String> readUnitIdFromJson(Context context, String adType) {
        ArrayList<String> unitIds = new ArrayList<>();

       String jsonFile = readFile(context);

        try
        {
            JSONObject data = new JSONObject(jsonFile);
            JSONObject android = data.getJSONObject("Android");
            // Expects the "Android" object to map each ad type name to an array of ID strings.
            JSONArray adTypeIds = android.getJSONArray(adType);

            for (int i=0; i<adTypeIds.length(); i++) {
                unitIds.add(adTypeIds.getString(i));
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return unitIds;
    }

    public String readFile(Context context) {
        // Stays null if the asset cannot be opened or read; the JSONObject constructor then fails
        // and the caller returns an empty list.
        String json = null;
        try {
            InputStream is = context.getAssets().open("json/admob_ad_id.json");

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int size;
            while ((size = is.read(buffer)) != -1) {
                // Only the bytes read this pass are copied, so leftover buffer contents from a
                // longer earlier read are never written.
                out.write(buffer, 0, size);
            }
            json = out.toString();

            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return json;
    }
}
