// Stand-in for Firebase Messaging (it needs Google's servers): there is no server to subscribe to a
// topic with.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing and returns no Task, unlike Firebase.
     */
    public void subscribeToTopic(String topic) {
    }
}
