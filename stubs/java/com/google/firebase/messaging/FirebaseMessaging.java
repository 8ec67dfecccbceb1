// Stand-in for Firebase Messaging (no push servers here): getToken answers with a token made on this install.
// It returns the Task shim j.c.a.c.n.h_2, so MainActivity hands it FcmTokenListener with b(activity, listener).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Tasks;

import j.c.a.c.n.h_2;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public h_2<String> getToken() {
        return new h_2<>(Tasks.forResult(token));
    }
}
