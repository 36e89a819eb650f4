package com.fendarix.rajmargyatra.maps

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Exposes MapsActivity.onSpeak as a two-argument function; a receiver that is not a MapsActivity
 * fails when invoked.
 */
internal class OnCreateSpeakReference(receiver: Any) :
    FunctionReferenceImpl(2, receiver, MapsActivity::class.java, "onSpeak", "onSpeak(Ljava/lang/String;Landroidx/appcompat/app/AlertDialog;)V", 0),
    Function2<String, AlertDialog, Unit> {
    override fun invoke(p1: String, p2: AlertDialog) {
        (this.receiver as MapsActivity).onSpeak(p1, p2)
    }
}
