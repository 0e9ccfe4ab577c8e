package com.selletix.mobile;

import C1.Unit;

import K1.Function0;

import K1.Function1;

import L1.Intrinsics;

import L1.Lambda;

final class LocationPrompt$request$2 extends Lambda implements Function1 {

    public final LocationPrompt prompt;

    public LocationPrompt$request$2(final LocationPrompt prompt) {
        super(1);
        this.prompt = prompt;
    }

    @Override
    public Object invoke(final Object finish) {
        Intrinsics.e("finish", (Function0) finish);
        // Kept so completePendingRequests can invoke it after the permission result comes in.
        prompt.finishCallback = (Function0) finish;
        // Asks for both permissions in one request.
        prompt.permissionLauncher.launch(LocationPromptKt.locationPermissions);
        return Unit.INSTANCE;
    }
}
