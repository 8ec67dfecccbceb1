/*
 * Pairs a Boolean data result with an AuthMeta as its meta.
 */
package com.tordavel.tioanime3.model

data class PostMyListResponse(
    val data: Boolean,
    val meta: AuthMeta
)
