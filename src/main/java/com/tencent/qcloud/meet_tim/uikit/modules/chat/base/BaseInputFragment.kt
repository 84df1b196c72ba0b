package com.tencent.qcloud.meet_tim.uikit.modules.chat.base

import androidx.fragment.app.Fragment

/** A part of the chat's input (the action row). */
abstract class BaseInputFragment : Fragment()
