package language

import app.elrivia.util.ElriViaUtils

/** The language the user picked, as ElriViaUtils keeps it (pref "selectedLanguage", "ro" by default). */
class LanguageManager {
    fun getSelectedLanguage(): String = ElriViaUtils.getSelectedLanguage()
}
