// Stand-in for ARouter's @Route. ARouter finds its routes through tables that its annotation
// processor writes and a scan of the app's dex files, neither of which exists here; RouterManager
// reads this annotation from the manifest's activities at run time instead, so it is kept at run time.
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Route {
    String path();
}
