/*
 * Immutable record of an IP, optional MAC, facility flag and SSID.
 */
package bean

data class NetWorkWifiRouteBean(
    val ip: String,
    val mac: String?,
    val isFacility: Boolean,
    val ssid: String
)
