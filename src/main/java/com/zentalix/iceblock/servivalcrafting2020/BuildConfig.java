package com.zentalix.iceblock.servivalcrafting2020;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
}
