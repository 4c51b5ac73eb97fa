/*
 * Performs one HTTP request on whatever thread runs it and hands the outcome to a callback on the
 * fetcher's result executor. run opens a connection through the fetcher, applies the headers and
 * writes the request body if one was given. It then reads the status, the response headers and the
 * response body. An IOException is captured rather than thrown, and the connection is disconnected
 * before the result is posted.
 */
package app;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class FetchTask implements Runnable
{
	private final URL url;
	private final byte[] body;
	private final ResultCallback callback;
	private final String tag;
	private final Map<String, String> headers;
	private final NetworkFetcher fetcher;

	public FetchTask(NetworkFetcher fetcher, String tag, URL url,
					 byte[] body, Map headers,
					 ResultCallback callback)
	{
		this.fetcher = fetcher;
		androidx.appcompat.R.read(tag);
		androidx.appcompat.R.RemoteActionCompatParcelizer(url);
		androidx.appcompat.R.RemoteActionCompatParcelizer(callback);
		this.url = url;
		this.body = body;
		this.callback = callback;
		this.tag = tag;
		this.headers = headers;
	}

	@Override
	public final void run()
	{
		fetcher.beforeRequest();

		int responseCode = 0;
		Map<String, List<String>> responseHeaders = null;
		HttpURLConnection connection = null;
		Exception exception = null;
		// Holds the response body and shadows the request body field, which is why the request
		// body is read as this.body below.
		byte[] body = null;
		try
		{
			connection = fetcher.openConnection(url);
			if (headers != null)
				for (Map.Entry<String, String> header : headers.entrySet())
					connection.setRequestProperty(header.getKey(), header.getValue());
			if (this.body != null)
			{
				// Output must be enabled before getOutputStream is called, so this step comes
				// before the write.
				connection.setDoOutput(true);
				connection.getOutputStream().write(this.body);
			}

			responseCode = connection.getResponseCode();
			responseHeaders = connection.getHeaderFields();
			body = NetworkFetcher.access$2600(fetcher, connection);
		}
		catch (IOException e)
		{
			exception = e;
		}
		finally
		{
			if (connection != null)
				connection.disconnect();

			// Sits in finally so a result is posted after a failure too; responseCode stays 0 if
			// no status was read.
			postResult(responseCode, exception, body, responseHeaders);
		}
	}

	private void postResult(final int i, final Exception exception, final byte[] body, final Map<String, List<String>> headers)
	{
		fetcher.resultExecutor().post(new Runnable()
		{
			@Override
			public final void run()
			{
				deliverResult(i, exception, body, headers);
			}
		});
	}

	final void deliverResult(int responseCode, Exception exception, byte[] body, Map<String, List<String>> headers)
	{
		callback.onResult(tag, responseCode, exception, body, headers);
	}
}
