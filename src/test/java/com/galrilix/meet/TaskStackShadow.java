package com.galrilix.meet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.UserHandle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** The device starts a stack of activities (TaskStackBuilder) one by one; Robolectric drops them otherwise. */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class TaskStackShadow {
    @RealObject private Context context;

    /**
     * Starts the intents in order with the same options, so the last one ends up on top; always
     * returns 0.
     */
    @Implementation
    protected int startActivitiesAsUser(Intent[] intents, Bundle options, UserHandle user) {
        for (Intent intent : intents) context.startActivity(intent, options);
        return 0;
    }
}
