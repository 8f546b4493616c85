/*
 * Weather states; declaration order is the network id, and fromId maps out-of-range ids to CLEAR.
 */
package dev.norvivan;

public enum WeatherType {
    CLEAR,
    RAIN,
    THUNDER;

    public static WeatherType fromId(int id) {
        return id >= 0 && id < values().length ? values()[id] : CLEAR;
    }
}
