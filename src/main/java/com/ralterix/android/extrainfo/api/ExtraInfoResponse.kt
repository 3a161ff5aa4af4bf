/*
 * Reply body filled by Gson; a field absent from the reply keeps its default: an empty list or an
 * empty string.
 */
package com.ralterix.android.extrainfo.api

/**
 * The extra-info entries a project shows on its settings and about pages.
 */
class ExtraInfoResponse {
    var list: List<Item> = emptyList()

    /**
     * One entry: pk identifies the record, name is the shown title and link the page it opens,
     * if any.
     */
    class Item {
        var pk: String = ""
        var name: String = ""
        var link: String? = null
    }
}
