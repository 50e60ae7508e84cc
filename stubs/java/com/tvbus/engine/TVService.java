/*
 * Stand-in for the TVBus P2P engine's Android service. The real engine is native code that no
 * registry serves; this plain Service only lets the app start and stop it.
 */
package com.tvbus.engine;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TVService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
