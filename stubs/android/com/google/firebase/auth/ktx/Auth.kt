// Stand-in for firebase-auth-ktx's `Firebase.auth` (firebase-auth is not served here): the stand-in
// FirebaseAuth. `Firebase` itself is the real one from firebase-common.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
