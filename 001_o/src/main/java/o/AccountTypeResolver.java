/*
 * Maps each installed account-authenticator service's declared account type to its package name,
 * and holds two shared executors. getAccountTypes asks the package manager for services that
 * handle the authenticator intent, then opens each one's authenticator XML metadata. It passes the
 * parser to findAccountType, which scans to the first account-authenticator element and reads its
 * attributes through readAccountType, using that package's own resources. MAIN_THREAD posts work
 * to the main looper and DEFAULT_EXECUTOR hands it to a cached background pool; neither shares
 * state with the account lookup.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParserException;

public final class AccountTypeResolver
{
    public static final Executor DEFAULT_EXECUTOR;
    public static final Executor MAIN_THREAD;
    
    static {
        MAIN_THREAD = new MainThreadExecutor();
        DEFAULT_EXECUTOR = new DefaultExecutor();
    }
    
    /**
     * Returns null when the attribute is absent or its type is not the one checked below. A
     * non-zero resource id is resolved through the given resources; otherwise the inline string is
     * used. The typed array is recycled in finally, even when the lookup throws.
     */
    private static String readAccountType(final Resources resources, final AttributeSet set) {
        final TypedArray obtainAttributes = resources.obtainAttributes(set, new int[] { android.R.attr.accountType });
        try {
            final TypedValue peekValue = obtainAttributes.peekValue(0);
            String s2;
            final String s = s2 = null;
            if (peekValue != null) {
                s2 = s;
                CharSequence charSequence;
                if (peekValue.type == 3) {
                    if (peekValue.resourceId != 0) {
                        charSequence = resources.getString(peekValue.resourceId);
                    }
                    else {
                        charSequence = peekValue.string;
                    }
                    s2 = s;
                    if (charSequence != null) {
                        s2 = charSequence.toString();
                    }
                }
            }
            return s2;
        }
        finally {
            obtainAttributes.recycle();
        }
    }
    
    /**
     * Stops at the first account-authenticator start tag, so any later elements are ignored, and
     * returns null if the document ends first. The service package's resources are used because
     * the attribute may name a string resource of that package.
     */
    private static String findAccountType(final PackageManager packageManager, final XmlResourceParser xmlResourceParser, final String s) throws PackageManager.NameNotFoundException, IOException, XmlPullParserException {
        while (xmlResourceParser.next() != 1) {
            if (xmlResourceParser.getEventType() == 2 && xmlResourceParser.getName().equals("account-authenticator")) {
                return readAccountType(packageManager.getResourcesForApplication(s), Xml.asAttributeSet(xmlResourceParser));
            }
        }
        return null;
    }
    
    public static Map<String, String> getAccountTypes(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(new Intent("android.accounts.AccountAuthenticator"), 128);
        // A null query result gives an immutable empty map; otherwise a new mutable HashMap is
        // returned.
        if (queryIntentServices == null) {
            return Collections.emptyMap();
        }
        final HashMap<String, String> hashMap = new HashMap<>();
        // A service with no metadata is skipped, and so is one whose parse or package lookup
        // throws. A service without an account type is stored under a null key. When two services
        // declare the same type, the later one's package overwrites the earlier one.
        for (final ResolveInfo resolveInfo : queryIntentServices) {
            final XmlResourceParser loadXmlMetaData = resolveInfo.serviceInfo.loadXmlMetaData(packageManager, "android.accounts.AccountAuthenticator");
            if (loadXmlMetaData != null) {
                try {
                    final String packageName = resolveInfo.serviceInfo.packageName;
                    hashMap.put(findAccountType(packageManager, loadXmlMetaData, packageName), packageName);
                }
                catch (IOException | XmlPullParserException | PackageManager.NameNotFoundException ex) {}
                finally {
                    // Closed in finally so each parser is released whether parsing returned
                    // normally or threw.
                    loadXmlMetaData.close();
                }
            }
        }
        return hashMap;
    }
    
    static final class MainThreadExecutor implements Executor
    {
        /**
         * Bound to the main looper when the executor is built, so execute can be called from any
         * thread and the runnable runs later on the main thread.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        
        public MainThreadExecutor() {
        }
        
        @Override
        public final void execute(final Runnable runnable) {
            handler.post(runnable);
        }
    }

    /** Runs each task on a shared pool of background threads. */
    static final class DefaultExecutor implements Executor {
        private final Executor pool = java.util.concurrent.Executors.newCachedThreadPool();

        @Override
        public final void execute(final Runnable runnable) {
            pool.execute(runnable);
        }
    }
}
