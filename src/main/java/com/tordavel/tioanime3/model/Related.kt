/*
 * Describes one related entry; relation_type is an Int, like type.
 */
package com.tordavel.tioanime3.model

data class Related(
    val id: Int,
    val start_date: String,
    val title: String,
    val type: Int,
    val synopsis: String,
    val slug: String,
    val relation_type: Int
)
