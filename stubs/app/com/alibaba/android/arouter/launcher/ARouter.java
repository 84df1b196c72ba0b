// Stand-in for ARouter's launcher (com.alibaba:arouter-api): its injection needs the classes that
// ARouter's annotation processor generates, which this build doesn't run. inject fills each
// @Autowired field from the activity's intent extra of its name; a route's query comes as text and
// is read as the field's type.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;

import java.lang.reflect.Field;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    /**
     * No init check here; ARouter's getInstance throws until ARouter.init has run.
     */
    public static ARouter getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        Bundle extras = target instanceof Activity ? ((Activity) target).getIntent().getExtras() : null;
        if (extras == null) return;
        for (Class<?> c = target.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(Autowired.class) || !extras.containsKey(field.getName())) continue;
                Object value = extras.get(field.getName());
                if (value instanceof String) {
                    String text = (String) value;
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class) value = Integer.valueOf(text);
                    else if (type == long.class || type == Long.class) value = Long.valueOf(text);
                    else if (type == boolean.class || type == Boolean.class) value = Boolean.valueOf(text);
                }
                try {
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
