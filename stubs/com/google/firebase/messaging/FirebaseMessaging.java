// Stand-in for Firebase Messaging (not served), a type that the CleverTap SDK links against: empty.
package com.google.firebase.messaging;

public class FirebaseMessaging {
}
