/*
 * A closed set of two lookup kinds, so a when over it can be exhaustive.
 */
package bean

/**
 * What IpActivity looks up, passed to it as its "type" extra: the location of an IP address or
 * of a mobile number.
 */
enum class CheckEnum {
    IP_INFO,
    MOBILE_ATTRIBUTION
}
