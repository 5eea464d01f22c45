// Stand-in for Firebase's FirebaseInstanceId: a token made on the device (a random UUID, once per process), no network.
package com.google.firebase.iid;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final InstanceIdResult result = new InstanceIdResult(UUID.randomUUID().toString());

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return new CompletedTask(result);
    }

    /** A task that already has its result and hands it to each success listener on the main looper. */
    private static class CompletedTask extends Task<InstanceIdResult> {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final InstanceIdResult result;

        CompletedTask(InstanceIdResult result) {
            this.result = result;
        }

        @Override
        public Task<InstanceIdResult> addOnSuccessListener(Activity activity,
                final OnSuccessListener<? super InstanceIdResult> listener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
            return this;
        }
    }
}
