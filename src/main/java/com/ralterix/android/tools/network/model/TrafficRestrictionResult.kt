/*
 * The class is read by Gson. Each @SerializedName fixes the JSON key, so renaming a Kotlin
 * property does not change what is parsed. Lists default to empty, so a missing days or rules key
 * gives an empty list, not null. Nested types carry their own @Keep.
 */
package com.ralterix.android.tools.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer of the traffic restriction request for a city: its restriction hours, area and fine,
 * the restricted last plate digits of the day asked and of the next day, and the city's rule table.
 */
@Keep
class TrafficRestrictionResult {
    @SerializedName("city")
    var city: String = ""

    @SerializedName("time")
    var time: String = ""

    @SerializedName("area")
    var area: String = ""

    @SerializedName("fine")
    var fine: String = ""

    /** The day asked, then the next day. */
    @SerializedName("days")
    var days: MutableList<Day> = mutableListOf()

    /** One row per weekday, or per odd and even date, with the digits restricted then. */
    @SerializedName("rules")
    var rules: MutableList<Rule> = mutableListOf()

    /** A day's restricted last digits; an empty list is a day without restriction. */
    @Keep
    class Day {
        @SerializedName("date")
        var date: String = ""

        @SerializedName("week")
        var week: String = ""

        // The restricted last digits as text, as the server sends them.
        @SerializedName("numbers")
        var numbers: MutableList<String> = mutableListOf()
    }

    /**
     * One rule row: name labels the weekday or the odd or even dates, and numbers lists the digits
     * restricted then.
     */
    @Keep
    class Rule {
        @SerializedName("name")
        var name: String = ""

        @SerializedName("numbers")
        var numbers: MutableList<String> = mutableListOf()
    }
}
