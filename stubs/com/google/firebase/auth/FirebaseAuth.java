// Stand-in for the auth service's entry point: one instance per app, keeping the access group, auth domain and reCAPTCHA config it is given; a custom-token sign-in's task carries that token.
package com.google.firebase.auth;

import apps.AppLookup;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.Map;

import services.FirebaseUser;

public class FirebaseAuth {
    private static final Map<AppLookup, FirebaseAuth> INSTANCES = new HashMap<>();

    public final AppLookup app;
    public String userAccessGroup;
    public String customAuthDomain;
    public FirebaseUser recaptchaConfig;

    private FirebaseAuth(AppLookup app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance(AppLookup app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }

    /** The reCAPTCHA config, null until one is given. */
    public FirebaseUser r() {
        return recaptchaConfig;
    }

    public void g(String accessGroup) {
        userAccessGroup = accessGroup;
    }

    public void f(String domain) {
        customAuthDomain = domain;
    }

    /** Signs in with a custom token; the task's result is that token. */
    public Task<String> k(String token, String tenantId) {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult(token);
        return source.getTask();
    }
}
