// Stand-in for the Play services Tasks API's Task: a pending result whose success listeners are called on the main looper.
package com.google.android.gms.tasks;

import android.app.Activity;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(Activity activity,
                                                       OnSuccessListener<? super TResult> listener);
}
