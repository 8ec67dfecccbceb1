/*
 * Describes one MyList item, which MyListResponse carries in a list next to its PageInfo; the
 * three date fields are Strings, while created_at and updated_at are Ints.
 */
package com.tordavel.tioanime3.model

data class MyList(
    val id: Int,
    val title: String,
    val synopsis: String,
    val type: Int,
    val mal_id: Int,
    val status: Int,
    val start_date: String,
    val end_date: String,
    val next_date: String,
    val wait_days: Int,
    val slug: String,
    val created_at: Int,
    val updated_at: Int
)
