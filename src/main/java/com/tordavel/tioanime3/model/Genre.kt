/*
 * A genre's display title plus its slug, both non-null strings.
 */
package com.tordavel.tioanime3.model

data class Genre(
    val title: String,
    val slug: String
)
