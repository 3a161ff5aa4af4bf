/*
 * Plain value type carrying one record's ids, name, picNum and url.
 */
package com.ralterix.android.tools.widget.wallpaper

data class GRecord(val groupClassId : Int,val id : Int,val name : String,val picNum : Int,val url : String)
