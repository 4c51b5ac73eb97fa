/*
 * Builds a result from two ints that the selector returns for the context and name, and sets its
 * write field from them. The result is 0 when both ints are 0, 1 when the second is at least the
 * first, and -1 otherwise. Example: 3 and 5 give 1, and 5 and 0 give -1.
 */
package app;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferRemoteVersionPolicy implements DynamiteModule.read
{
	@Override
	public final CustomActionResultReceiver read(Context context, String name, write selector)
	{
		CustomActionResultReceiver result = new CustomActionResultReceiver();
		
		result.IconCompatParcelizer = selector.MediaBrowserCompat$CustomActionResultReceiver(context, name);
		result.RemoteActionCompatParcelizer = selector.IconCompatParcelizer(context, name, true);
		
		if (result.IconCompatParcelizer != 0 || result.RemoteActionCompatParcelizer != 0)
		{
			if (result.RemoteActionCompatParcelizer >= result.IconCompatParcelizer)
			{
				result.write = 1;
			}
			else
			{
				result.write = -1;
			}
		}
		else
		{
			result.write = 0;
		}
		
		return result;
	}
}
