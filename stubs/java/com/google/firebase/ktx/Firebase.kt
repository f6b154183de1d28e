// Stand-in for Firebase's ktx entry point (com.google.firebase.ktx.Firebase): the receiver of the
// analytics accessor; see FirebaseAnalytics for why Firebase is a stand-in here.
package com.google.firebase.ktx

object Firebase
