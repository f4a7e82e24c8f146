package com.selradex.isg;

import android.app.Application;

public class MainApplication extends Application {
}
