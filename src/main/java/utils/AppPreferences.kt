package utils

import android.content.SharedPreferences

/** The app's two preference stores, opened once by ElriViaApplication.onCreate before anything reads them. */
object AppPreferences {
    /** The EncryptedSharedPreferences "secure_pref". */
    lateinit var securePreferences: SharedPreferences

    /** The plain SharedPreferences "ElriVia_2_APP_PREFERENCES". */
    lateinit var sharedPreferences: SharedPreferences
}
