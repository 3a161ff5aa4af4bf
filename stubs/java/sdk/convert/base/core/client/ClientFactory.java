// Stand-in for the conversion-report SDK's ClientFactory (the SDK is not served): makes conversion clients.
package sdk.convert.base.core.client;

import android.content.Context;

/** Makes conversion clients. */
public final class ClientFactory {

    public static final ClientFactory instance = new ClientFactory();

    private ClientFactory() {
    }

    public ConvertClient create(Context context, ClientConfig config) {
        return new ConvertClient(config);
    }
}
