/*
 * Checks in the background whether ads may play for a token. It fetches a JSON document from the
 * entitlements service and reads its canPlayAds flag. On completion it passes the answer to the
 * listener, unless the task was cancelled. A non-200 status, an I/O failure or a JSON problem,
 * including a missing flag, all yield true.
 */
package net.sydalor.android.ads3;

import android.os.AsyncTask;

import com.lansano.otpublishers.headless.Internal.Helper.f;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsEntitlementTask extends AsyncTask<Void, Void, Boolean> {
  public String token;
  public AdStateNotifier listener;

  @Override
  public final Boolean doInBackground(Void... args) {
    final String endpointUrl =
        "https://entitlements.jwplayer.com/#TOKEN#.json".replace("#TOKEN#", this.token);
    HttpURLConnection connection;
    BufferedReader reader = null;
    try {
      connection = (HttpURLConnection) new URL(endpointUrl).openConnection();
      // Connect and read each time out after one second; a timeout throws an IOException, and the
      // task then answers true.
      connection.setConnectTimeout(1000);
      connection.setReadTimeout(1000);
      final int code = connection.getResponseCode();
      if (code != 200) {
        return true;
      }
      reader = new BufferedReader(
              new InputStreamReader(connection.getInputStream(), "UTF-8"));
      final StringBuilder buf = new StringBuilder();
      String line;
      // Lines are joined without separators, which is enough for parsing a single JSON object.
      while ((line = reader.readLine()) != null) {
        buf.append(line);
      }

      JSONObject properties = new JSONObject(buf.toString());
      return properties.getBoolean("canPlayAds");
    } catch (JSONException | IOException e) {
      e.printStackTrace();
    } finally {
      f.u(reader);
    }
    return true;
  }

  @Override
  public final void onPostExecute(Boolean canPlayAds) {
    if (!isCancelled()) {
      this.listener.onResult(canPlayAds);
    }
  }
}
