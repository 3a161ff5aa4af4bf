// Stand-in for the conversion-report SDK's ConvertClient (the SDK is not served): holds the parameters every report starts from.
package sdk.convert.base.core.client;

import org.json.JSONObject;

/** A conversion client; its base parameters are the JSON object each report's common part grows from. */
public class ConvertClient {

    /** The base parameters, made on first read. */
    public static final class Params {
        private JSONObject value;

        public synchronized Object getValue() {
            if (value == null) value = new JSONObject();
            return value;
        }
    }

    private final ClientConfig config;
    private final Params baseParams = new Params();

    ConvertClient(ClientConfig config) {
        this.config = config;
    }

    public ClientConfig getConfig() {
        return config;
    }

    public Params getBaseParams() {
        return baseParams;
    }
}
