/*
 * Builds two Volley request queues when constructed with a context. One trusts the platform's
 * default certificate authorities, and the other trusts only certificates bundled as app assets
 * for the configured host. Both queues are stored in static fields and share a disk cache
 * directory under the app's cache folder. The pinned queue's socket factory loads asset
 * certificates into an empty key store, keeps only those not yet expired, and falls back to
 * default trust when none qualify. The class also serves as a Clock reporting wall-clock
 * milliseconds.
 */
package o;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import repackaged.Clock;

public final class NetworkProvider implements Clock {
    // Default dispatcher and Pinned dispatcher
    public static RequestQueue defaultDispatcher, pinnedDispatcher;

    private static Context appContext;

    /**
     * appContext must be assigned before either queue is built, because createRequestDispatcher
     * reads it for the cache path, package info and assets. Constructing again replaces both
     * static queues.
     */
    public NetworkProvider(Context context) {
        appContext = context;
        defaultDispatcher = createRequestDispatcher(null, false);
        pinnedDispatcher = createRequestDispatcher(null, true);
    }

    /**
     * A non-null httpTransport is used as given, and trustPinned is then ignored. With null, a
     * HurlStack is made with the socket factory matching trustPinned.
     */
    private static RequestQueue createRequestDispatcher(BaseHttpStack httpTransport, boolean trustPinned) {
        File cacheDir = new File(appContext.getCacheDir(), "networkVolleyCache");

        try {
            String packageName = appContext.getPackageName();
            PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo(packageName, 0);
            if (Build.VERSION.SDK_INT < 28) {
                int versionCode = packageInfo.versionCode;
            } else {
                packageInfo.getLongVersionCode();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (httpTransport == null) {
            if (trustPinned) {
                httpTransport = new HurlStack(null, createCertSocketFactory(appContext));
            } else {
                httpTransport = new HurlStack(null, createDefaultSocketFactory());
            }
        }

        // The pool caps recycled buffers at 4096 bytes, and BasicNetwork uses it to reuse byte
        // arrays when reading response bodies.
        ByteArrayPool network = new ByteArrayPool(4096);
        BasicNetwork networkGateway = new BasicNetwork(httpTransport, network);
        RequestQueue requestQueue = new RequestQueue(new DiskBasedCache(cacheDir), networkGateway);
        // start launches the queue's cache and network dispatcher threads; without it, added
        // requests would wait and never be sent.
        requestQueue.start();
        return requestQueue;
    }

    // Uses the platform's default trust managers
    private static SSLSocketFactory createDefaultSocketFactory() {
        SSLSocketFactory sf = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // If TLS is unavailable or init throws, sf stays null and null is returned.
            sslContext.init(null, null, new SecureRandom());
            sf = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException ignored) {
        }
        return sf;
    }

    // Trusts only the bundled certificates that are still valid for the configured host
    private static SSLSocketFactory createCertSocketFactory(Context cxt) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null input creates an empty key store; setCertificateEntry would throw
            // on an uninitialized one.
            keyStore.load(null, null);

            String hostname = PreferenceStore.getString(cxt, "VaultSharedPreferences", "Hostname");
            // Pinning depends on the host name suffix. One suffix gets three bundled certificates,
            // another gets two, and any other or empty host adds none, which leads to the default
            // fallback below.
            if (!TextUtils.isEmpty(hostname)) {
                if (hostname.endsWith(".mdm-vendor.example")) {
                    // readAssetCertificate is outside the inner try blocks, so a missing or
                    // unparsable asset escapes to the outer catch and the whole method returns
                    // null.
                    X509Certificate oldRootCa = readAssetCertificate(cf, cxt, "ssl_certificate.cer");
                    X509Certificate newRootCa = readAssetCertificate(cf, cxt, "STAR_ixlabex_eu.cer");
                    X509Certificate newRootCa2022 = readAssetCertificate(cf, cxt, "STAR_ixlabex_eu_2022.cer");

                    try {
                        // A certificate is added only while its notAfter lies in the future; for
                        // example, one that expired yesterday is skipped and never trusted.
                        if (oldRootCa.getNotAfter().after(new Date(System.currentTimeMillis()))) {
                            keyStore.setCertificateEntry("sslCertificate", oldRootCa);
                        }
                    } catch (Exception ignore) {
                    }
                    try {
                        // Both newer certificates share this try, so a failure on the first check
                        // also skips the second.
                        if (newRootCa.getNotAfter().after(new Date(System.currentTimeMillis())))
                            keyStore.setCertificateEntry("sslNewCertificate", newRootCa);

                        if (newRootCa2022.getNotAfter().after(new Date(System.currentTimeMillis()))) {
                            keyStore.setCertificateEntry("sslNewCertificate2022", newRootCa2022);
                        }
                    } catch (Exception ignore) {
                    }
                } else if (hostname.endsWith(".device-cloud.example")) {
                    X509Certificate rootCa = readAssetCertificate(cf, cxt, "mdmcloud.cer");
                    X509Certificate rootCa2022 = readAssetCertificate(cf, cxt, "mdmcloud2022.crt");

                    try {
                        if (rootCa.getNotAfter().after(new Date(System.currentTimeMillis())))
                            keyStore.setCertificateEntry("mdmCloud", rootCa);
                    } catch (Exception ignore) {
                    }

                    try {
                        if (rootCa2022.getNotAfter().after(new Date(System.currentTimeMillis())))
                            keyStore.setCertificateEntry("mdmCloud2022", rootCa2022);
                    } catch (Exception ignore) {
                    }
                }
            }

            // With no usable certificate, the pinned queue gets ordinary platform trust rather
            // than a factory that trusts nothing.
            if (keyStore.size() == 0) {
                return createDefaultSocketFactory();
            }

            TrustManagerFactory tmf =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);

            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            return context.getSocketFactory();
        } catch (Exception ex) {
            // Any other failure returns null, which is passed straight to HurlStack.
            return null;
        }
    }

    private static X509Certificate readAssetCertificate(CertificateFactory cf, Context cxt, String name)
            throws Exception {
        // The stream is closed in finally whether or not parsing succeeds, and parse errors
        // propagate to the caller.
        InputStream in = cxt.getAssets().open(name);
        try {
            return (X509Certificate) cf.generateCertificate(in);
        } finally {
            in.close();
        }
    }

    /**
     * This constructor assigns no static fields, so the queues stay as a previous context-taking
     * construction left them.
     */
    public NetworkProvider() {
    }

    @Override
    public final long getTime() {
        return System.currentTimeMillis();
    }
}
