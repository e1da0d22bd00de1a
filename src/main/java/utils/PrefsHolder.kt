package utils

import android.content.SharedPreferences
import app.elrivia.util.ConfigHolder

/** HomeFragment's name for the app's plain preferences, ConfigHolder.config's. */
object PrefsHolder {
    val myPrefs = MyPrefs

    object MyPrefs {
        fun getPrefs(): SharedPreferences = ConfigHolder.config.preferences()
    }
}
