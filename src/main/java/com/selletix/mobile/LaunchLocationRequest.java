/*
 * A one-argument function that starts the location permission prompt: it receives a finish
 * function, stores it on the prompt and launches the prompt's permission launcher with the shared
 * permission list.
 */
package com.selletix.mobile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

final class LaunchLocationRequest extends Lambda implements Function1 {

    public final LocationPrompt prompt;

    public LaunchLocationRequest(final LocationPrompt prompt) {
        super(1);
        this.prompt = prompt;
    }

    @Override
    public Object invoke(final Object finish) {
        // A null finish throws here, before the prompt is touched.
        Intrinsics.checkNotNullParameter((Function0) finish, "finish");
        // Kept so completePendingRequests can invoke it after the permission result comes in.
        prompt.finishCallback = (Function0) finish;
        // Asks for both permissions in one request.
        prompt.permissionLauncher.launch(LocationPromptKt.locationPermissions);
        return Unit.INSTANCE;
    }
}
