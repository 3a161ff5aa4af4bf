package bean

/**
 * One device found on the Wi-Fi network: its address, its hardware address as far as known, and
 * its name; isWifi marks this device itself.
 */
data class DownloadResult(
    val ip: String,
    val mac: String,
    val isWifi: Boolean,
    val name: String
)
