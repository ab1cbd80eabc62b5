// Stand-in for Play services' TaskApiCall.Builder (renamed requests.RequestBuilder): the call, its features and method key.
package requests;

import actions.ClientAction;
import features.ApiFeature;

public final class RequestBuilder {
    public final int kind;
    public ClientAction executor;
    public ApiFeature[] features;
    public int methodKey;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }

    public ClientAction build() {
        if (executor == null) throw new IllegalArgumentException("execute parameter required");
        return executor;
    }
}
