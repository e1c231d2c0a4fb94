/*
 * Implements MeasurementService by forwarding every call to one h1_2 client. Write calls wrap
 * their arguments in a task object and pass it to client.c. Read calls that return one value
 * create an h0_2 holder and pass it to client.c inside a z0 task. They then read the value back
 * with result.b and convert it with h0_2.d to the expected type. The user-property queries and the
 * max-property count call the client's f, a and b directly.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.b1_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.z0;

import java.util.List;
import java.util.Map;
import java.util.Random;

import app.measurement.MeasurementService;

public final class AppMeasurementProxy implements MeasurementService {
    public final h1_2 measurement;

    public AppMeasurementProxy(h1_2 measurement) {
        this.measurement = measurement;
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle eventParams) {
        h1_2 client = this.measurement;
        client.c(new b1_2(client, appId, eventName, eventParams, true));
    }

    @Override
    public String getAppInstanceId() {
        h0_2 result = new h0_2();
        h1_2 client = this.measurement;
        // Each single-value reader passes a different last argument to z0, from 0 to 4, and
        // converts the result to the type it returns.
        client.c(new z0(client, result, 3));
        return (String) h0_2.d(result.b(500L), String.class);
    }

    @Override
    public String getGmpAppId() {
        h0_2 result = new h0_2();
        h1_2 client = this.measurement;
        client.c(new z0(client, result, 4));
        return (String) h0_2.d(result.b(500L), String.class);
    }

    @Override
    public void setDefaultEventParameters(Bundle defaultParameters) {
        h1_2 client = this.measurement;
        client.c(new v0_2(client, defaultParameters));
    }

    @Override
    public void beginSession(String beginString) {
        h1_2 client = this.measurement;
        // beginSession passes 1 and endSession passes 0 as the last x0_2 argument; apart from that
        // the two calls are the same.
        client.c(new x0_2(client, beginString, 1));
    }

    @Override
    public void endSession(String endString) {
        h1_2 client = this.measurement;
        client.c(new x0_2(client, endString, 0));
    }

    @Override
    public long generateEventId() {
        h0_2 result = new h0_2();
        h1_2 client = this.measurement;
        client.c(new z0(client, result, 2));
        Long eventId = (Long) h0_2.d(result.b(500L), Long.class);
        if (eventId == null) {
            // No id arrived in time: derive one locally.
            long seed = System.nanoTime() ^ System.currentTimeMillis();
            // The client's counter d is incremented before it is added, so it changes on every
            // fallback. For example, if nextLong gives 10 and d was 4, d becomes 5 and the result
            // is 15. Long addition wraps on overflow.
            return new Random(seed).nextLong() + ++client.d;
        }
        return eventId.longValue();
    }

    @Override
    public void recordEvent(String origin, String event, Bundle eventParameters) {
        h1_2 client = this.measurement;
        client.c(new w0_2(client, origin, event, eventParameters));
    }

    @Override
    public List getConditionalUserProperties(String conditionsOrigin, String eventName) {
        // This goes straight to the client, with no task or result holder, as do the other two
        // property calls.
        return this.measurement.f(conditionsOrigin, eventName);
    }

    @Override
    public int getMaxUserProperties(String origin) {
        return this.measurement.b(origin);
    }

    @Override
    public String getCurrentScreenClass() {
        h0_2 result = new h0_2();
        h1_2 client = this.measurement;
        client.c(new z0(client, result, 1));
        // This reader passes 50 to result.b, where the other single-value readers pass 500.
        return (String) h0_2.d(result.b(50L), String.class);
    }

    @Override
    public String getCurrentScreenName() {
        h0_2 result = new h0_2();
        h1_2 client = this.measurement;
        client.c(new z0(client, result, 0));
        return (String) h0_2.d(result.b(500L), String.class);
    }

    @Override
    public Map getUserPropertiesWithFlags(String userPropertiesOrigin, String propertiesName, boolean includeErrorUserProperties) {
        return this.measurement.a(userPropertiesOrigin, propertiesName, includeErrorUserProperties);
    }
}
