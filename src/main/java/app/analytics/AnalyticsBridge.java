/*
 * Implements b4_2 by forwarding every call to one z0_2 instance. Methods that return nothing wrap
 * their arguments in a task object and hand it to the service's e method. e, g and zza call the
 * service's d, c and a directly and return the result. Each zz getter makes a fresh l0_2 receiver,
 * queues a task holding it, then reads the value back through h and the static i, which converts
 * it to the expected type.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.A0_2;
import com.google.android.gms.internal.measurement.D0_2;
import com.google.android.gms.internal.measurement.I0_2;
import com.google.android.gms.internal.measurement.J0_2;
import com.google.android.gms.internal.measurement.K0_2;
import com.google.android.gms.internal.measurement.L0_2;
import com.google.android.gms.internal.measurement.M0_2;
import com.google.android.gms.internal.measurement.N0_2;
import com.google.android.gms.internal.measurement.P0_2;
import com.google.android.gms.internal.measurement.T0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.z0_2;

import d9.b4_2;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AnalyticsBridge implements b4_2 {
    public final z0_2 service;

    public AnalyticsBridge(z0_2 service) {
        this.service = service;
    }

    @Override
    public final void a(String screenName) {
        z0_2 sdk = service;
        sdk.e(new I0_2(sdk, screenName));
    }

    @Override
    public final void b(Bundle extras) {
        z0_2 sdk = service;
        sdk.e(new A0_2(sdk, extras));
    }

    @Override
    public final void c(String key, String name, Bundle params) {
        z0_2 sdk = service;
        sdk.e(new D0_2(sdk, key, name, params));
    }

    @Override
    public final void d(String value) {
        z0_2 sdk = service;
        sdk.e(new J0_2(sdk, value));
    }

    @Override
    public final Map<String, Object> e(String origin, String name, boolean flag) {
        return service.d(origin, name, flag);
    }

    @Override
    public final void f(String origin, String name, Bundle params) {
        z0_2 sdk = service;
        // Unlike the other queued tasks, T0_2 also gets a trailing true.
        sdk.e(new T0_2(sdk, origin, name, params, true));
    }

    @Override
    public final List<Bundle> g(String origin, String name) {
        return service.c(origin, name);
    }

    @Override
    public final int zza(String name) {
        return service.a(name);
    }

    @Override
    public final long zzf() {
        z0_2 sdk = service;
        l0_2 receiver = new l0_2();
        sdk.e(new N0_2(sdk, receiver));
        // A new receiver is made for each call and shared only by this call's task and this read,
        // so no result crosses between calls.
        Long l = (Long) l0_2.i(receiver.h(500), Long.class);
        long id;
        if (l == null) {
            // No value was returned, so fall back to a locally generated one
            long seed = System.nanoTime() ^ System.currentTimeMillis();
            // The seed XORs two clocks, and the service's counter f is incremented before it is
            // added. Two fallback calls with an identical seed therefore still return different
            // values, since the sum wraps on overflow as long arithmetic does. The increment
            // changes state stored on the service.
            id = new Random(seed).nextLong() + ++sdk.f;
        } else {
            id = l;
        }
        return id;
    }

    @Override
    public final String zzg() {
        z0_2 sdk = service;
        l0_2 receiver = new l0_2();
        sdk.e(new K0_2(sdk, receiver));
        // This getter passes 50 to h, where the other getters pass 500.
        return (String) l0_2.i(receiver.h(50), String.class);
    }

    @Override
    public final String zzh() {
        z0_2 sdk = service;
        l0_2 receiver = new l0_2();
        sdk.e(new P0_2(sdk, receiver));
        return (String) l0_2.i(receiver.h(500), String.class);
    }

    @Override
    public final String zzi() {
        z0_2 sdk = service;
        l0_2 receiver = new l0_2();
        sdk.e(new M0_2(sdk, receiver));
        return (String) l0_2.i(receiver.h(500), String.class);
    }

    @Override
    public final String zzj() {
        z0_2 sdk = service;
        l0_2 receiver = new l0_2();
        sdk.e(new L0_2(sdk, receiver));
        return (String) l0_2.i(receiver.h(500), String.class);
    }
}
