package com.evtevex.utils.bean;

import java.io.Serializable;

/** Hand-over for the "complete your profile after registering" screen (queue type 8). */
public class RegisterPerfectBean implements Serializable {
}
