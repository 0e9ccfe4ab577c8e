package com.selletix.mobile;

public final class BuildConfig {
}
