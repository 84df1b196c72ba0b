package com.evtevex.utils.widget.bitmaptransformation

/** Reads a private field of Glide's GIF internals, searching the class and its parents. */
object GlideGifUtil {
    fun getValue(obj: Any, name: String): Any? {
        var cls: Class<*>? = obj.javaClass
        while (cls != null) {
            try {
                return cls.getDeclaredField(name).apply { isAccessible = true }.get(obj)
            } catch (_: NoSuchFieldException) {
                cls = cls.superclass
            }
        }
        return null
    }
}
