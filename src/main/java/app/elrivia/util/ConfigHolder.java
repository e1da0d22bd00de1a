package app.elrivia.util;

import wrappers.ApiHolder;

public abstract class ConfigHolder {
    /**
     * A single shared instance, created when the class is first loaded.
     */
    public static final ApiHolder config = new ApiHolder(15);

    /** The authentication screen's name for config. */
    public static final ApiHolder apiHolder = config;
}
