/*
 * Normalizes the owner's raw URL, parses it and stores the parse result on the owner. In mode 1 it
 * then fetches the page three times over HTTP: once to read the first title element's text, once
 * with nothing kept, and once to process the page content. Each fetch is in its own try block, so
 * one failure does not stop the next. It then calls loadContent. Finally it posts processUrl to
 * the main looper.
 */
package app;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

final class ContentLoader implements Runnable {
    final BrowserActivity owner;

    ContentLoader(BrowserActivity owner_) {
        owner = owner_;
    }

    @Override
    public final void run() {
        String url = BrowserActivity.normalizeUrl(owner.rawUrl);
        // Stored even when null; only a non-null result is passed to saveParsed.
        owner.parsed = BrowserActivity.parseUrl(url);
        if (owner.parsed != null) {
            BrowserActivity.saveParsed(owner, url, owner.parsed);
        }

        if (owner.mode == 1) {
            try {
                PageConnection command = new HttpPageConnection();
                command.setUrl(url);

                HtmlDocument info = command.fetch();
                if ("title".length() == 0) {
                    throw new IllegalArgumentException("String must not be empty");
                }
                String tagName = "title".toLowerCase(Locale.ENGLISH).trim();
                ElementMatcher.ByTag matcher = new ElementMatcher.ByTag(tagName);

                // Reads the text of the first title element; the result is not kept
                ElementList contentInfoList = ElementCollector.collect(matcher, info);
                HtmlElement fileItem = null;
                if (!contentInfoList.isEmpty()) {
                    fileItem = contentInfoList.get(0);
                }

                if (fileItem != null) {
                    StringBuilder sb = TextUtil.obtainBuilder();
                    HtmlElement.TextVisitor parts = new HtmlElement.TextVisitor(sb);
                    NodeWalker.walk(parts, fileItem);
                    TextUtil.normalize(TextUtil.finishBuilder(sb).trim());
                }
                String tag = BrowserActivity.TAG;
                BrowserActivity.logTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                PageConnection command2 = new HttpPageConnection();
                command2.setUrl(url);

                // Second fetch of the same URL. Its result is dropped, and a failure here does not
                // stop the third fetch.
                command2.fetch();
                String tag = BrowserActivity.TAG;
                BrowserActivity.logTrace();
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }

            try {
                PageConnection command3 = new HttpPageConnection();
                command3.setUrl(url);
                // Third fetch: the page content is processed, and any exception is printed and
                // swallowed like the others.
                PageContent content = command3.fetch().getContent();
                String tag = BrowserActivity.TAG;
                content.process();
                BrowserActivity.logTrace();
            } catch (Exception exception3) {
                exception3.printStackTrace();
            }

            // Called even when all three fetches failed.
            BrowserActivity.loadContent(url);
        }

        // Posted in every mode, so processUrl always runs on the main thread after the loading
        // above.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                BrowserActivity.processUrl(owner);
            }
        });
    }
}
