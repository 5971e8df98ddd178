/*
 * Checks whether a wearable device is reachable through the Play services Wearable API.
 * checkIfWearableConnected starts a background thread that connects a shared GoogleApiClient, asks
 * for connected nodes, sets the static isConnected flag through a Callback, and then disconnects.
 * The method returns the flag as it stands when the method returns; the thread sets it later.
 */
package com.soldavex.android.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ConnectedWear {
    private static final long CONNECTION_TIME_OUT_MS = 1000;
    public static boolean isConnected;
    /**
     * Built once from the first caller's context and reused by every later check.
     */
    private static GoogleApiClient client;
    private static Activity context;

    public static boolean checkIfWearableConnected(Activity activity) {
        retrieveDeviceNode(activity, new Callback() {
            public void success(String nodeId) {
                isConnected = true;
            }

            public void failed(String nodeId) {
                isConnected = false;
            }
        });

        return isConnected;
    }

    private static GoogleApiClient getGoogleApiClient(Context context) {
        if (null == client) {
            client = new GoogleApiClient.Builder(context).addApi(Wearable.API).build();
        }
        return client;
    }

    /**
     * The work runs on a new thread because blockingConnect and await block until they finish,
     * which Play services does not allow on the main thread.
     */
    private static void retrieveDeviceNode(Activity activity, final Callback callback) {
        final GoogleApiClient client = getGoogleApiClient(activity);

        new Thread(new Runnable() {
            public void run() {
                // Locking the shared client keeps overlapping checks from connecting and
                // disconnecting it at the same time.
                synchronized (client) {
                ConnectionResult connectionResult = client.blockingConnect(1000L, TimeUnit.MILLISECONDS);
                if (!connectionResult.isSuccess()) {
                    callback.failed("connection failed");
                    return;
                }

                NodeApi.GetConnectedNodesResult result = Wearable.NodeApi.getConnectedNodes(client).await();


                List<Node> nodes = result.getNodes();

                // Only the first node's id is passed on; with no nodes, failed receives a reason
                // text instead of an id.
                if (nodes.size() > 0) {
                    String nodeId = nodes.get(0).getId();
                    callback.success(nodeId);
                } else {
                    callback.failed("no wearables found");
                }

                client.disconnect();
                }
            }
        }).start();
    }

    private interface Callback {
        void success(String nodeId);

        void failed(String reason);
    }
}
