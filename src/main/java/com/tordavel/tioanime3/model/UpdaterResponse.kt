/*
 * Pairs a string held in data with an UpdaterMeta record as one immutable value.
 */
package com.tordavel.tioanime3.model

data class UpdaterResponse(
    val `data`: String,
    val meta: UpdaterMeta
)
