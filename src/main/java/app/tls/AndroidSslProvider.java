/*
 * Android-specific subclass of e_2 that routes socket operations to device-supported adapters and
 * uses platform APIs for trust and cleartext decisions. The constructor builds the providers list
 * once. d and f each pick the first adapter in that list whose a(socket) is true and hand the
 * socket to it, doing nothing or returning null when none matches. b prefers an m9.b_2 built over
 * X509TrustManagerExtensions and otherwise falls back to e_2's version. h asks the platform
 * network security policy whether cleartext is allowed for the host.
 */
package app.tls;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import d9.b0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import app.tls.e_2;
import m9.f_2;
import m9.g_2;
import m9.i_2;
import m9.j_2;
import m9.k_2;

import q6.h_2;

public final class AndroidSslProvider extends e_2 {

    public static final AndroidSslProvider DEFAULT = null;

    public final List<k_2> providers;

    /**
     * True only when e_2.c.c() holds and the device runs API 29 (Q) or later; both are evaluated
     * once, when the class loads.
     */
    public static final boolean isAlpnSupported = e_2.c.c()
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    public AndroidSslProvider() {
        // m9.a_2 is added only on a Dalvik VM at API 29 or later; otherwise that slot is null.
        // Array order fixes which adapter d and f try first.
        m9.k_2[] socketAdapters = new m9.k_2[]{
                h_2.a("Dalvik", System.getProperty("java.vm.name")) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                        ? new m9.a_2() : null,
                new j_2(f_2.f),
                new j_2(i_2.a),
                new j_2(g_2.a)
        };
        // keep only the adapters supported on this device
        ArrayList arrayList = new ArrayList();
        for (Object obj : b3.a_2.O(socketAdapters)) {
            if (((k_2) obj).c()) {
                arrayList.add(obj);
            }
        }
        this.providers = (List<k_2>) arrayList;
    }

    @Override
    public o9.c_2 b(X509TrustManager trustManager) {
        o9.c_2 chainCleaner = null;
        X509TrustManagerExtensions extension = null;
        // The platform constructor rejects trust managers it cannot wrap with
        // IllegalArgumentException, which leaves extension null and sends the call to super.b.
        try {
            extension = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
            // falls back to the default implementation below
        }
        if (extension != null) {
            chainCleaner = new m9.b_2(trustManager, extension);
        }
        if (chainCleaner != null) {
            return chainCleaner;
        } else {
            return super.b(trustManager);
        }
    }

    @Override
    public void d(SSLSocket socket, String str, List<? extends b0_2> protocols) throws IOException, NoSuchMethodException {
        Object obj = null;
        h_2.e(protocols, "protocols");
        Iterator<k_2> it = this.providers.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((k_2) next).a(socket)) {
                obj = next;
                break;
            }
        }
        k_2 adapter = (k_2) obj;
        // With no matching adapter, the protocols are not applied to the socket and no error is
        // raised.
        if (adapter != null) {
            adapter.d(socket, str, protocols);
        }
    }

    @Override
    public String f(SSLSocket socket) throws NoSuchMethodException {
        Object obj;
        Iterator<k_2> it = this.providers.iterator();
        while (true) {
            obj = null;
            if (it.hasNext()) {
                obj = it.next();
                if (((k_2) obj).a(socket)) {
                    break;
                }
            } else {
                break;
            }
        }
        k_2 adapter = (k_2) obj;
        if (adapter != null) {
            return adapter.b(socket);
        }
        // Reached when no adapter in providers claims the socket.
        return null;
    }

    @Override
    @SuppressLint("NewApi")
    public boolean h(String hostname) {
        h_2.e(hostname, "hostname");
        boolean isCleartextTrafficPermitted = NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
        return isCleartextTrafficPermitted;
    }
}
