package com.evtevex.utils.bean;

/** The chat card on sale in a chat: its text and price in coins. */
public class ChatcardGoldcateDataBean {
    /**
     * These fields are private with no setters, so only reflection-based parsing by key name fills
     * them.
     */
    private String title;
    private String chatcard_price;

    public String getTitle() { return title; }
    public String getChatcard_price() { return chatcard_price; }
}
