package com.evtevex.utils.bean;

import java.io.Serializable;

/** One sign-in day (list form) and the sign-in result (chat_card_num, typer, countnr). typer "1" means coins. */
public class SignInBean implements Serializable {
    public int dayNumber;
    public int cardNumber;
    public String describe;
    /**
     * typer is text and is compared with "1"; any other value is not coins.
     */
    public String typer;
    public int isSign;
    public int chat_card_num;
    public String countnr;
}
