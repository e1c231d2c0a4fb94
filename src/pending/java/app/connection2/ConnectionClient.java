/*
 * Describes a client's connection lifecycle (connect, disconnect, and connected or connecting
 * queries) together with what the remote side requires: endpoint package, minimum APK version,
 * available features, scopes and sign-in.
 */
package app.connection2;

import app.handler.RemoteServiceCallbacks;

import app.handler.StateListener;

import com.google.android.gms.common.Feature;

import java.util.Set;

import app.firebase2.FirebaseHelper;

/**
 * Interface for connection clients.
 */
public interface ConnectionClient {
    boolean isConnected();
    boolean isConnecting();
    void setTag(String tag);
    boolean requiresSignIn();
    String getEndpointPackageName();
    int getMinApkVersion();
    Feature[] getAvailableFeatures();
    /**
     * The remote service is delivered through the callbacks, not returned; scopes is a raw Set.
     */
    void getRemoteService(RemoteServiceCallbacks callbacks, Set scopes);
    Set getScopes();
    void setSignInCallback(FirebaseHelper callback);
    void connect();
    void disconnect();
    void setStateListener(StateListener listener);
}
