/*
 * Keeps a shared preference flag, net_available, in step with connectivity broadcasts. onReceive
 * first asks the ConnectivityManager whether an active network is connected. If not, it writes
 * false at once. If so, it starts a thread that makes real HTTP requests and writes whether they
 * succeeded. The check runs off the receiving thread because isInternetReachable blocks on network
 * I/O for several seconds.
 */
package cn.telvobex.support.http;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.telvobex.AppInfo;
import cn.telvobex.support.preference.PreferenceHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Returns true only when two GETs to the same public site both return status 200. The first
     * goes through the Apache HttpClient with 5 second connect and read timeouts. The second goes
     * through HttpURLConnection with a 3 second connect timeout. Each caught exception is printed
     * and leaves the result false. It blocks on the network, so it must not run on the main
     * thread.
     */
    public static boolean isInternetReachable() {
        boolean isReachable = false;
        HttpClient httpClient = new DefaultHttpClient();
        HttpParams httpParams = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, 5 * 1000);
        HttpConnectionParams.setSoTimeout(httpParams, 5 * 1000);
        HttpResponse response = null;
        try {
            response = httpClient.execute(new HttpGet("http://www.baidu.com/"));
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The second request is made only if the first returned 200; a null response means the
        // first request threw.
        if (response != null && response.getStatusLine().getStatusCode() == 200) {
            HttpURLConnection httpUrlConnection = null;
            try {
                URL url = new URL("http://www.baidu.com/");
                httpUrlConnection = (HttpURLConnection) url.openConnection();
                httpUrlConnection.setConnectTimeout(3000);//毫秒
                try {
                    httpUrlConnection.setRequestMethod("GET");
                    try {
                        isReachable = httpUrlConnection.getResponseCode() == 200;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (ProtocolException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Disconnecting in finally releases the connection whether or not reading the
                // status succeeded.
                if (httpUrlConnection != null) {
                    httpUrlConnection.disconnect();
                }
            }

        }
        // Shuts down the client's connection manager after both checks, so its connections are
        // released each time.
        httpClient.getConnectionManager().shutdown();
        return isReachable;
    }

    /**
     * Uses the application context from AppInfo rather than the receiver's argument; a null
     * context or a null service counts as not connected.
     */
    private boolean isNetworkConnected() {
        boolean connected = false;
        Context context = AppInfo.getContext();
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager)AppInfo.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivityManager != null) {
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                connected = mNetworkInfo != null && mNetworkInfo.isConnected();
            }
        }
        return connected;
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Each broadcast with a connected network starts its own thread, so overlapping checks can
        // finish in any order, and the last write sets the flag.
        if (isNetworkConnected()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean isReachable = isInternetReachable();
                    PreferenceHelper.getInstance().put("net_available", Boolean.valueOf(isReachable));
                }
            }).start();
        } else {
            PreferenceHelper.getInstance().put("net_available", Boolean.valueOf(false));
        }
    }
}
