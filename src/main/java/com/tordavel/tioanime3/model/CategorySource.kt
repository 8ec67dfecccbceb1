/*
 * Title and start date may be null; type and status are integers.
 */
package com.tordavel.tioanime3.model

data class CategorySource(
    val main_title: String?,
    val type: Int,
    val start_date: String?,
    val status: Int
)
