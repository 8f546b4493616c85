/*
 * Hands WeatherConfigScreen.create to Mod Menu as this mod's settings-screen factory.
 */
package dev.norvivan.client.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class WeatherModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return WeatherConfigScreen::create;
    }
}
