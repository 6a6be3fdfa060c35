// Stand-in of the uni-app x runtime (io.dcloud.uniapp.vue.shared, served by no registry): class and text normalising.
package io.dcloud.uniapp.vue.shared

fun _nC(value: Any?): String = when (value) {
    is Map<*, *> -> value.filterValues { it == true }.keys.joinToString(" ")
    else -> value?.toString() ?: ""
}

fun _tD(value: Any?): String = value?.toString() ?: ""
