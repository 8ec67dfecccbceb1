package app.network.cache

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonArray

/**
 * Reads and writes the app's default SharedPreferences, held in the static sharedPreferences.
 * Lists are stored as JSON strings. Writes commit at once: logout exits the process right after.
 */
class SharedPrefsHelper {
    companion object {
        @JvmField
        var sharedPreferences: SharedPreferences? = null

        @JvmField
        var instance: SharedPrefsHelper? = null

        @JvmStatic
        fun init(context: Context) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        }

        @JvmStatic
        fun getInstance(): SharedPrefsHelper = instance ?: SharedPrefsHelper().also { instance = it }
    }

    private val prefs: SharedPreferences get() = sharedPreferences!!

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).commit()
    }

    fun putInt(key: String, value: Int) {
        prefs.edit().putInt(key, value).commit()
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).commit()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    /** The list stored under key, each element read as type; null when nothing is stored. */
    fun <T> getList(key: String, type: Class<T>): List<T>? {
        val json = prefs.getString(key, null) ?: return null
        val gson = Gson()
        return gson.fromJson(json, JsonArray::class.java).map { gson.fromJson(it, type) }
    }

    fun putIntegerList(key: String, list: List<Int?>) = saveList(key, list)

    fun saveList(key: String, list: List<*>) = putString(key, Gson().toJson(list))
}
