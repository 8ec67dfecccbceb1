/*
 * An id plus an optional CategorySource that holds the title, type and status.
 */
package com.tordavel.tioanime3.model

data class Category(
    val id: Int,
    val source: CategorySource?
)
