package com.eltero.sms.urdusmslite.Utilities;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

/**
 * One shared client for the API calls. When the standard http.proxyHost and http.proxyPort
 * properties are set, as Android sets them for a configured proxy, requests go through that proxy.
 */
public class RestApiClient {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
        String proxyHost = System.getProperty("http.proxyHost");
        if (proxyHost != null) {
            client.setProxy(proxyHost, Integer.parseInt(System.getProperty("http.proxyPort", "80")));
        }
        client.post(url, params, handler);
    }
}
