/*
 * On a background thread started by the constructor, checks which URLs in a list point to content
 * no larger than a size limit, then reports the result through UrlProbeCallback. URLs are removed
 * from the end of the caller's list. Each URL that answers 200 or 304 gets a HEAD request, and its
 * Content-Length is compared with the limit. The last one left, the list's first element, is never
 * probed; it is added to found and also passed separately to onProbeFinished, along with the flag
 * and group.
 */
package o;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public final class UrlSizeProbe {
    private ArrayList<String> found;
    private boolean flag;
    private int group;
    private int maxSize;
    private UrlProbeCallback callback;
    private ArrayList<String> urls;

    public UrlSizeProbe(boolean flag, int group, ArrayList<String> urls, int maxSizeMb, UrlProbeCallback callback) {
        super();
        this.maxSize = 0;
        this.flag = false;
        this.group = 0;
        this.flag = flag;
        this.group = group;
        this.urls = urls;
        // megabytes to bytes
        this.maxSize = maxSizeMb << 10;
        // The two 10-bit shifts multiply by 1024 * 1024 in total, so a limit of 5 MB becomes
        // 5242880 bytes.
        this.maxSize <<= 10;
        this.callback = callback;
        this.found = new ArrayList<>();
        final UrlSizeProbe self = this;
        new Thread() {
            @Override
            public final void run() {
                self.process();
            }
        }.start();
    }

    final void process() {
        while(this.urls.size() != 1) {
            try {
                ArrayList<String> pending = this.urls;
                // Each URL is removed before it is requested, so a URL whose request throws is
                // dropped and not retried; the catch below lets the loop move on.
                String url = pending.remove(pending.size() - 1);
                HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
                int responseCode = connection.getResponseCode();
                if(responseCode != 200 && responseCode != 304) {
                    try {
                        connection.disconnect();
                    }
                    catch(Exception ignored) {
                    }

                    // After a status other than 200 or 304, the probe waits 3 seconds and then
                    // continues with the next URL; the failed one was already removed.
                    Thread.sleep(3000L);
                    this.process();
                    return;
                }

                UrlConnectionRequest request = new UrlConnectionRequest();
                request.setUrl(url);
                // A second, HEAD request is sent for the size, separate from the status check made
                // on the connection above.
                String contentLength = request.send(HttpRequest.Method.HEAD).headers().value("Content-Length");
                try {
                    // A missing or non-numeric Content-Length makes parseInt throw, and the URL is
                    // then left out of found.
                    if(Integer.parseInt(contentLength) <= this.maxSize) {
                        this.found.add(url);
                    }
                }
                catch(Exception ignored) {
                }

                connection.disconnect();
                this.process();
                return;
            }
            catch(Exception ignored) {
            }
        }

        ArrayList<String> pending = this.urls;
        String lastUrl = pending.remove(pending.size() - 1);
        this.found.add(lastUrl);
        // The callback runs on the probe thread, not on the thread that built the probe.
        this.callback.onProbeFinished(this.flag, this.group, this.found, lastUrl);
    }
}
