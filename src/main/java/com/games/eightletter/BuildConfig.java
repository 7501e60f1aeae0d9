package com.games.eightletter;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
