package com.belvaZa.AllvideoDownloader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
