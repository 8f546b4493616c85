// Stand-in for Mod Menu's ModMenuApi: the "modmenu" entrypoint, which may offer a config screen.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    /** A mod with no config screen offers a factory that makes none. */
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
