// Stand-in for the conversion-report SDK's ClientConfig (the SDK is not served): a client's options and whether it reports.
package sdk.convert.base.core.client;

import sdk.convert.base.core.config.options.ClientOptions;

/** What a conversion client is built from. */
public class ClientConfig {

    public final ClientOptions options;
    public final boolean reportEnabled;

    public ClientConfig(ClientOptions options, boolean reportEnabled) {
        this.options = options;
        this.reportEnabled = reportEnabled;
    }
}
