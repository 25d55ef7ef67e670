package com.galvino.hardhittercharge;

public final class BuildConfig {}
