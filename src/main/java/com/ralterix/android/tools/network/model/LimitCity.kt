package com.ralterix.android.tools.network.model

import a4.c

class LimitCity {
    /**
     * The JSON key is pinned here, but without Keep shrinking may still strip the class.
     */
    @c("name")
    var name: String = ""
}
