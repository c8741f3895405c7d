/*
 * Saves the activity's bitmap to public storage as a PNG, in AsyncTask order. onPreExecute shows a
 * blocking progress dialog, doInBackground writes the file off the UI thread, and onPostExecute
 * closes the dialog and reports the outcome. The activity's progressDialog field links the first
 * and last steps, and the background result is non-null on success and null on failure.
 */
package app.ui;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.drameto.sky.view.sky.app.FullScreenPictureOfTheDayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SavePictureTask extends AsyncTask<String, Void, String> {
  public File savedFile;
  public final FullScreenPictureOfTheDayActivity activity;

  public SavePictureTask(FullScreenPictureOfTheDayActivity fullScreenPictureOfTheDayActivity) {
    this.activity = fullScreenPictureOfTheDayActivity;
  }

  @Override
  public final String doInBackground(String... strArr) {
    StringBuilder sb = new StringBuilder();
    // Files go into a SkyView_PictureOfTheDay folder under the shared Downloads directory, which
    // is created with any missing parents on first use.
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), "SkyView_PictureOfTheDay");
    if (!file.exists()) {
      file.mkdirs();
    }
    sb.append(file.getAbsolutePath()).append("/");
    FullScreenPictureOfTheDayActivity fullScreenPictureOfTheDayActivity = this.activity;
    fullScreenPictureOfTheDayActivity.getClass();
    // Fourteen digits: year, month, day, 24-hour hour, minute, second.
    this.savedFile = new File(sb.append("PictureOfTheDay_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".png").toString());
    try {
      if (!this.savedFile.exists()) {
        this.savedFile.createNewFile();
      }
      FileOutputStream fileOutputStream = new FileOutputStream(this.savedFile);
      // PNG is lossless, so the quality argument of 100 has no effect on the output.
      fullScreenPictureOfTheDayActivity.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
      fileOutputStream.close();
      // Scanning adds the new file to the media index so gallery apps can list it; the null
      // callback means no completion notice is received.
      MediaScannerConnection.scanFile(fullScreenPictureOfTheDayActivity.getApplicationContext(), new String[]{this.savedFile.getAbsolutePath()}, new String[]{"image/png"}, null);
    } catch (Exception e) {
      // A failure is logged and returns null, so onPostExecute shows an error instead of "Save".
      e.printStackTrace();
      return null;
    }
    return "";
  }

  @Override
  public final void onPostExecute(String str) {
    FullScreenPictureOfTheDayActivity fullScreenPictureOfTheDayActivity = this.activity;
    super.onPostExecute(str);
    if (fullScreenPictureOfTheDayActivity.progressDialog.isShowing()) {
      fullScreenPictureOfTheDayActivity.progressDialog.dismiss();
    }
    Toast.makeText(fullScreenPictureOfTheDayActivity.getApplicationContext(), str != null ? "Save" : "Something went wrong", Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onPreExecute() {
    FullScreenPictureOfTheDayActivity fullScreenPictureOfTheDayActivity = this.activity;
    super.onPreExecute();
    fullScreenPictureOfTheDayActivity.progressDialog = new ProgressDialog(fullScreenPictureOfTheDayActivity);
    fullScreenPictureOfTheDayActivity.progressDialog.setTitle("Create Image");
    fullScreenPictureOfTheDayActivity.progressDialog.setMessage("Please wait...");
    fullScreenPictureOfTheDayActivity.progressDialog.setCancelable(false);
    fullScreenPictureOfTheDayActivity.progressDialog.show();
  }
}
