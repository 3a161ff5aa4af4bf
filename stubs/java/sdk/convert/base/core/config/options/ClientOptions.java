// Stand-in for the conversion-report SDK's ClientOptions (the SDK is not served): the client's options, all at their defaults.
package sdk.convert.base.core.config.options;

/** Options of a conversion client; the defaults are all the app uses. */
public class ClientOptions {
}
