/*
 * Mutable speed-test result: numeric fields default to -1, and per-sample download and upload
 * speeds accumulate in two lists.
 */
package bean

data class NetWorkTestSpeedBean(
    var downloading: Long = -1,
    var upload: Long = -1,
    var netType: Int = -1,
    var netDelay: Long = -1,
    val listDownloadingSpeed: ArrayList<Long> = ArrayList(),
    val listUploadSpeed: ArrayList<Long> = ArrayList())
