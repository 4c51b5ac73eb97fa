package o;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Deletes .apk files in the public Downloads directory that are over a week old, but only when the
 * tabula_rasa extra turned it on.
 */
public final class ApkCleanupSetting implements KioskSetting {

    private boolean tabulaRasa = false;

    @Override
    public final void read(Context context) {

        // tabulaRasa starts false and is changed only by readExtras, so read does nothing until an
        // intent carrying the extra arrives.
        if (tabulaRasa == true) {

        new DocumentsHelper();
        String downloadsPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        File downloadsFile = new File(downloadsPath);
        JSONArray filesList = new JSONArray();
        DocumentsHelper.listFilesToJson(filesList, "", downloadsFile);

        String downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

        // Check files older 7 days, delete 
        long currentTimestamp = System.currentTimeMillis();
        Date currentDate = new Date(currentTimestamp);

        for (int i=0; i<filesList.length(); i++ ){

            // Any failure here skips only the current entry.
            try {

                JSONObject currentFileInfo = filesList.getJSONObject(i);
                String filePath = currentFileInfo.getString("filename");

                // Matches ".apk" only as the extension at the end of the name. For example,
                // "a.apk.txt" does not match.
                if ( filePath.endsWith(".apk")){

                    File apkFile = new File(downloadsFolder+"/"+filePath);

                    if (apkFile.exists()){

                        long lastModifiedTimestamp = apkFile.lastModified();
                        Date lastModifiedDate = new Date(lastModifiedTimestamp);

                        long dateDiff = currentTimestamp-lastModifiedTimestamp;

                        // milliseconds in a week, 60*60*24*7*1000
                        long secsBuffer = (60)*(60)*(24)*(7)*(1000); 

                        // A file must be strictly older than 604,800,000 ms, so one exactly seven
                        // days old is kept.
                        if (dateDiff > secsBuffer){

                            boolean deleted = apkFile.delete();

                        }

                    } else {
                        apkFile.getAbsolutePath();
                    }

                }

            } catch (Exception e) {
            }

        }

        }
    }

    @Override
    public final void readExtras(Intent intent) {
        // Without the extra, the previous tabulaRasa value is kept.
        if (intent != null && intent.hasExtra("tabula_rasa")) {
            tabulaRasa = intent.getBooleanExtra("tabula_rasa", false);
        }
    }
}
