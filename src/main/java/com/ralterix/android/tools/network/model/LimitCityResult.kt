package com.ralterix.android.tools.network.model

import a4.c

//受限城市列表
class LimitCityResult{
    /**
     * The annotation pins the key; an absent list leaves it empty, never null.
     */
    @c("list")
    var list: MutableList<LimitCity> = mutableListOf()//列表
}
