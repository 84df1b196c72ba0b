/*
 * Serializable holder of display texts: one header block, then an input hint and a footer for each
 * of chat, voice and video.
 */
package com.evtevex.utils.bean;

import java.io.Serializable;

/** Texts of the chat/voice/video price dialog. */
public class Get1v1PriceModel implements Serializable {
    public String header_text;
    public String header_title_text1;
    public String header_title_text2;
    public String header_title_text3;
    public String chat_footer_text;
    public String chat_input_text;
    public String vioce_footer_text;
    public String vioce_input_text;
    public String video_footer_text;
    public String video_input_text;
}
