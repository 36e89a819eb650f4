package com.fendarix.rajmargyatra.maps

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Forwards both arguments to onSpeak; a receiver other than MapsActivity fails the cast at invoke
 * time.
 */
internal class OnResumeSpeakReference(receiver: Any) :
    FunctionReferenceImpl(2,receiver, MapsActivity::class.java, "onSpeak", "onSpeak(Ljava/lang/String;Landroidx/appcompat/app/AlertDialog;)V",0),
    Function2<String, AlertDialog, Unit> {
    override fun invoke(p1: String, p2: AlertDialog) {
        (this.receiver as MapsActivity).onSpeak(p1, p2)
    }
}
