package com.lanrivel.phoneloc.bean.dj

import com.google.gson.annotations.SerializedName

/**
 * The app's config from the backend; Gson reads it under the backend's snake_case keys.
 */
data class NBStartRet(
    @SerializedName("app_id") val appId: String?
)
