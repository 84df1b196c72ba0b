// Stand-in for ARouter's @Autowired, kept at run time: BaseActivity fills each such field from the
// intent extra of the field's name (ARouter's generated injectors don't exist here).
package com.alibaba.android.arouter.facade.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Autowired {
}
