package com.ralterix.android.tools.network.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c

/**
 * The answer of the traffic restriction request for a city: its restriction hours, area and fine,
 * the restricted last plate digits of the day asked and of the next day, and the city's rule table.
 */
@Keep
class TrafficRestrictionResult {
    @c("city")
    var city: String = ""

    @c("time")
    var time: String = ""

    @c("area")
    var area: String = ""

    @c("fine")
    var fine: String = ""

    /** The day asked, then the next day. */
    @c("days")
    var days: MutableList<Day> = mutableListOf()

    /** One row per weekday, or per odd and even date, with the digits restricted then. */
    @c("rules")
    var rules: MutableList<Rule> = mutableListOf()

    /** A day's restricted last digits; an empty list is a day without restriction. */
    @Keep
    class Day {
        @c("date")
        var date: String = ""

        @c("week")
        var week: String = ""

        @c("numbers")
        var numbers: MutableList<String> = mutableListOf()
    }

    @Keep
    class Rule {
        @c("name")
        var name: String = ""

        @c("numbers")
        var numbers: MutableList<String> = mutableListOf()
    }
}
