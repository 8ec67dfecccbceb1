/*
 * Pairs previous and next as non-null Int values.
 */
package com.tordavel.tioanime3.model

data class Links(
    val previous: Int,
    val next: Int
)
