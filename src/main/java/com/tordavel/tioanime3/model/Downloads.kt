/*
 * A download link with its title; both fields are required.
 */
package com.tordavel.tioanime3.model

data class Downloads(
    val title: String,
    val url: String
)
