/*
 * Mutable Wi-Fi connection details, defaulting to empty strings and zeros.
 */
package bean

data class NetWorkWifiBean(
    var ip: String = "",
    var intensity: Int = 0,
    var linkSpeed: Int = 0,
    var netmask: String = ""
)
