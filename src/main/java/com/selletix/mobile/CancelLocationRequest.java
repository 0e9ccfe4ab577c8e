/*
 * A no-argument function that abandons a location permission request: it clears the shared
 * in-flight flag, then has the prompt complete whatever requests are waiting, and returns Unit.
 */
package com.selletix.mobile;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class CancelLocationRequest extends Lambda implements Function0 {

    public final LocationPrompt prompt;

    public CancelLocationRequest(final LocationPrompt prompt) {
        super(0);
        this.prompt = prompt;
    }

    @Override
    public Object invoke() {
        // Cleared before answering, so the in-flight check does not treat the request as still
        // running.
        LocationPromptKt.requestInFlight = false;
        prompt.completePendingRequests();
        return Unit.INSTANCE;
    }
}
