/*
 * Holds one process-wide SettingsHolder created once at class load.
 */
package app.elrivia.util;

import wrappers.SettingsHolder;

public abstract class ConfigHolder {
    public static final SettingsHolder config = new SettingsHolder(15);
}
