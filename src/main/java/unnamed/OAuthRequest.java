/*
 * Keeps the state and scope of one authorization request and checks a response against them.
 * generateState stores a fresh random UUID and returns it. verifyState compares a received value
 * with the stored state through jBa.throw_. verifyResponse compares the scope and then the
 * configurator's client id, throwing IllegalStateException on the first mismatch. generateState
 * must run before verifyState, and each call replaces the previous state.
 */
package unnamed;

import java.util.UUID;

public final class OAuthRequest {

    public String state;
    public String scope;

    public final KloudlessConfigurator configurator;

    public OAuthRequest(KloudlessConfigurator configurator) {
        jBa.byte_(configurator, "configurator");
        this.configurator = configurator;
        this.state = "";
        this.scope = "";
    }

    public final String generateState() {
        String generatedState = UUID.randomUUID().toString();
        jBa.try_(generatedState, "UUID.randomUUID().toString()");
        this.state = generatedState;
        return this.state;
    }

    public final void setScope(String scope) {
        jBa.byte_(scope, "scope");
        this.scope = scope;
    }

    public final void verifyResponse(VerifyData data) {
        jBa.byte_(data, "data");
        if (!jBa.throw_(this.scope, data.getScope())) {
            throw new IllegalStateException("Verifying scope differs from received scope");
        } else if (!jBa.throw_(this.configurator.getClientId(), data.getClientId())) {
            throw new IllegalStateException("Verifying client id differs from received client id");
        }
    }

    public final void verifyState(String state) {
        jBa.byte_(state, "state");
        if (!jBa.throw_(this.state, state)) {
            throw new IllegalStateException("Received state differs from generated state");
        }
    }
}
