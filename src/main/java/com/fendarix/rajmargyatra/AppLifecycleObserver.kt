/*
 * Calls stopFunction, which may be swapped later, whenever the lifecycle it observes reaches
 * ON_STOP.
 */
package com.fendarix.rajmargyatra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AppLifecycleObserver(var stopFunction: () -> Unit) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        stopFunction.invoke()
    }
}
