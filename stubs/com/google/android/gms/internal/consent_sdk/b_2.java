// Stand-in for the UI engine's named channels over a messenger: kind 21 a message channel, kind 22 a method channel; kinds 24 and 25 the sign-in's reCAPTCHA retry step.
package com.google.android.gms.internal.consent_sdk;

import authmessages.NullCodec;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import channel.CallHandler;
import channel.JsonCodec;
import messaging.BinaryMessenger;
import methods.MethodResult;
import recaptchaflow.TokenContinuation;
import services.FirebaseUser;

public class b_2 implements Continuation<Object, Task<Object>> {
    public int kind;
    private BinaryMessenger messenger;
    private String name;
    private Object codec;

    public b_2(BinaryMessenger messenger, String name, Object codec, Object taskQueue, int kind) {
        this.kind = kind;
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    // Kinds 24 and 25: the action, the auth (24) or its reCAPTCHA config (25), the email, and the
    // continuation that runs the guarded call with a token.
    public RecaptchaAction b;
    public FirebaseAuth c;
    public String d;
    public TokenContinuation e_2;
    public FirebaseUser f_2;

    public b_2(int kind, boolean unused) {
        this.kind = kind;
    }

    public b_2(String email, FirebaseUser config, RecaptchaAction action, TokenContinuation continuation, int kind) {
        this.kind = kind;
        d = email;
        f_2 = config;
        b = action;
        e_2 = continuation;
    }

    // Kinds 24 and 25: the guarded call's task ends the chain, unless the call was refused for want of
    // a valid reCAPTCHA token; then it runs once more with a fresh token.
    @Override
    public Task<Object> then(Task<Object> task) {
        Exception e = task.getException();
        if (e == null || e.getMessage() == null || !e.getMessage().contains("RECAPTCHA")) {
            return task;
        }
        FirebaseUser config = kind == 24 ? c.r() : f_2;
        if (config == null) {
            return task;
        }
        return config.requestRecaptchaToken(d, true, b).continueWithTask(e_2);
    }

    // Kind 21: each message is decoded for handler and its answer encoded back; null clears the channel.
    public void v(BinaryMessenger.MessageHandler<Object> handler) {
        NullCodec messageCodec = (NullCodec) codec;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(messageCodec.decodeMessage(message),
                        answer -> reply.accept(messageCodec.encodeMessage(answer))));
    }

    // Kind 22: each message is decoded into a call for handler, whose result is sent back as an envelope.
    public void x(CallHandler handler) {
        JsonCodec methodCodec = (JsonCodec) codec;
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onCall(methodCodec.decodeMethodCall(message), new MethodResult() {
                    @Override
                    public void success(Object result) {
                        reply.accept(methodCodec.encodeSuccessEnvelope(result));
                    }

                    @Override
                    public void error(String code, String message, Object details) {
                        reply.accept(methodCodec.encodeErrorEnvelope(code, message, details));
                    }

                    @Override
                    public void notImplemented() {
                        reply.accept(null);
                    }
                }));
    }
}
