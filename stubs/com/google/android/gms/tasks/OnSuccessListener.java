// Stand-in for the Play services Tasks API's OnSuccessListener: receives the result of a successful Task.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
