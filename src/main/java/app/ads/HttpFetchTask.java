/*
 * Fetches one URL on the executor's worker thread and hands the response code, headers, body or
 * IOException to a FetchResultTask posted back to the same executor. The connection is
 * disconnected on every path before the result is reported.
 */
package app.ads;

import com.google.android.gms.internal.measurement.zzcv;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class HttpFetchTask implements Runnable {
    public final HttpClient owner;
    public final URL url;
    public final UploadCallback callback;

    public HttpFetchTask(HttpClient httpClient, String appId, URL url, UploadCallback uploadCallback) {
        this.owner = httpClient;
        // appId is only validated here and is never stored.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
        this.url = url;
        this.callback = uploadCallback;
    }

    /**
     * Packs one outcome with this task as its source and posts it, so results reach the callback
     * side only through the executor.
     */
    public final void notifyResult(int responseCode, IOException error, byte[] body, Map map) {
        TaskExecutor taskExecutor = this.owner.getTaskExecutor();
        FetchResultTask result = new FetchResultTask();
        result.task = this;
        result.responseCode = responseCode;
        result.error = error;
        result.body = body;
        result.headers = map;
        taskExecutor.post(result);
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskExecutor taskExecutor = ((ServiceState) this.owner.component).taskExecutor;
        ServiceState.ensureActive(taskExecutor);
        // run must be called on the executor's worker thread; checkWorkerThread enforces this
        // before any connection is opened.
        taskExecutor.checkWorkerThread();
        // Code and headers start at 0 and null so that a failure before they are read still
        // reports something; for example, a connect timeout reports code 0 with null headers.
        int i = 0;
        Map<String, List<String>> map = null;
        HttpURLConnection httpURLConnection = null;
        byte[] body;
        try {
            URL url = this.url;
            URLConnection connection = zzcv.zza().zza(url, "client-measurement");
            // Any connection that is not an HttpURLConnection becomes an IOException, so it takes
            // the ordinary failure path.
            if (!(connection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            httpURLConnection = (HttpURLConnection) connection;
            httpURLConnection.setDefaultUseCaches(false);
            httpURLConnection.setConnectTimeout(60000);
            httpURLConnection.setReadTimeout(61000);
            // Redirects are not followed, so a 3xx code reaches the result unchanged.
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoInput(true);
            i = httpURLConnection.getResponseCode();
            map = httpURLConnection.getHeaderFields();
            body = HttpClient.readBody(httpURLConnection);
        } catch (IOException e) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            notifyResult(i, e, null, map);
            return;
        } catch (Throwable th) {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            notifyResult(i, null, null, map);
            throw th;
        }
        httpURLConnection.disconnect();
        notifyResult(i, null, body, map);
    }
}
