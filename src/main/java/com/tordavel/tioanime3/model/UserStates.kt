/*
 * Groups three nested state records; Gson matches the dotted JSON keys to these camelCase
 * properties.
 */
package com.tordavel.tioanime3.model

import com.google.gson.annotations.SerializedName

data class UserStates(
    @SerializedName("ap.account")
    val apAccount: ApAccount,
    @SerializedName("us.account")
    val usAccount: UsAccount,
    @SerializedName("ap.servers")
    val apServers: ApServers
)
