package utils

import android.content.SharedPreferences

/**
 * The app's two preference files, opened by ElriViaApplication: the encrypted "secure_pref" and
 * the plain "ElriVia_2_APP_PREFERENCES".
 */
object AppPreferences {
    lateinit var securePreferences: SharedPreferences

    lateinit var sharedPreferences: SharedPreferences
}
