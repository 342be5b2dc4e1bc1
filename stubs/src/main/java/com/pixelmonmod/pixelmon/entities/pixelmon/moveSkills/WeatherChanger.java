// Stand-in for the host's Pixelmon weather move skill, not the host itself.
package com.pixelmonmod.pixelmon.entities.pixelmon.moveSkills;

public class WeatherChanger {
    /** Whether a Pokemon may change the weather on a server with several players. */
    public static boolean allowMultiplayerWeather = false;
}
