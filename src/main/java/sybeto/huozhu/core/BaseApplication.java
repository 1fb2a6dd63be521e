package sybeto.huozhu.core;

import android.app.Application;

/**
 * The app's application class. The libraries that the module uses need no setup at start here:
 * Glide, EventBus and the requests set themselves up on first use.
 */
public class BaseApplication extends Application {
}
