/*
 * Downloads the page at TleData.pageUrl in the background, then on the UI thread copies the two
 * element lines into the static TleData.line1 and line2. doInBackground returns the body only for
 * status 200; otherwise it sets failed and returns an empty string. onPostExecute exits early when
 * failed is set, or when the marker text is missing or too near the end of the response.
 */
package app.iss.tracker;

import common.RequestBuilder;
import data.TleData;
import httpcall.HttpCall;
import httpclient.HttpResponse;
import httpclient.PictureFetcher;
import httpmodel.HttpRequest;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

public final class TleDownloadTask extends AsyncTask {
    public PictureFetcher client;
    public boolean failed;
    public boolean forceRefresh;

    @Override // android.os.AsyncTask
    public final Object doInBackground(Object[] params) {
        StringBuilder sb = new StringBuilder();
        this.client = new PictureFetcher();
        try {
            RequestBuilder builder = new RequestBuilder(5);
            builder.setUrl(TleData.pageUrl);
            builder.setMethod("GET", null);
            HttpRequest request = builder.build();
            HttpResponse response = new HttpCall(this.client, request, false).execute();
            int code = response.code;
            Log.d("DeleteBulkFromBackEnd", "Code: " + code);
            String respBody = response.body.string();
            System.out.println(respBody);
            if (code == 200) {
                sb.append(respBody);
            } else {
                Log.e(TleDownloadTask.class.toString(), "Failed to download file");
                this.failed = true;
            }
        } catch (IOException e) {
            this.failed = true;
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(Object result) {
        String response = (String) result;
        if (this.failed) {
            return;
        }
        int indexOfTle = response.indexOf("TWO LINE MEAN ELEMENT SET");
        if (indexOfTle < 0 || response.length() < indexOfTle + 180) {
            Log.e(TleDownloadTask.class.toString(), "Unexpected response format");
            return;
        }
        String twoLineElements = response.substring(indexOfTle + 31, indexOfTle + 180);
        TleData.line1 = twoLineElements.substring(7, 76);
        TleData.line2 = twoLineElements.substring(80, 149);
        Log.d("ISSTrackerActivity", twoLineElements);
    }
}
