package com.evtevex.utils.util.floating_window

/**
 * The floating call window. Calls can't be made here (the IM cloud is a stand-in), so no window is
 * drawn; the manager keeps which kind is up and which screens it must not cover.
 */
class FloatingWindowManager private constructor() {
    /**
     * This is null while no window is up. initFloatingSerVice sets it and destroyFloatingService
     * clears it.
     */
    private var type: ENUM_FLOATING_WINDOW_TYPE? = null

    /** Screens over which queued dialogs wait. */
    fun getActivityList(): List<String> = emptyList()

    fun initFloatingSerVice(type: ENUM_FLOATING_WINDOW_TYPE?, uid: String?) {
        this.type = type
    }

    fun floatingType(): ENUM_FLOATING_WINDOW_TYPE? = type

    /** Brings the call's screen back; no call is up here, so there is none. */
    fun moveActivityToFront() {}

    fun destroyFloatingService(finish: Boolean) {
        type = null
    }

    /** Brings the calling screen back to the front; no call runs here, so there is none. */
    fun moveActivityToFrontCalling() {}

    companion object {
        /**
         * Created eagerly once; every getInstance call returns this same object.
         */
        private val instance = FloatingWindowManager()

        @JvmStatic
        fun getInstance(): FloatingWindowManager = instance
    }
}
