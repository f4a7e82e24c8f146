/*
 * Registers as a Glide module whose builder, option and registry hooks change nothing, so Glide
 * keeps its default settings when this module is loaded.
 */
package com.selradex.isg.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {

    public void configureBuilder(Context context, Glide glide) {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }
}
