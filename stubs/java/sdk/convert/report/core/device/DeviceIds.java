// Stand-in for the conversion-report SDK's DeviceIds (the SDK is not served): the device ids found so far.
package sdk.convert.report.core.device;

/** Device ids shared by the reports; the open UDID stays null until someone sets it. */
public final class DeviceIds {

    public static String openUdid;

    private DeviceIds() {
    }
}
