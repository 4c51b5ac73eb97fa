/*
 * Passes each handled thread object to the SdkComponent delegate, after casting that delegate to
 * ObjectConsumer.
 */
package app;

final class ThreadForwarder extends SdkComponent implements ThreadHandler
{
	ThreadForwarder(OpenSDK openSDK)
	{
		super(openSDK);
	}
	
	@Override
	public final void handleThread(BackgroundThread parcelable)
	{
		((ObjectConsumer) getDelegate()).accept((Object) parcelable);
	}
}
