/*
 * Holds an immutable pair of strings, id and url, with generated equals and copy.
 */
package com.tordavel.tioanime3.model

data class Videos(
    val id: String,
    val url: String
)
